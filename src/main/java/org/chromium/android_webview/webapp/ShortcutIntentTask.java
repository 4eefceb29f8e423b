/*
 * Builds a webapp's shortcut intent off the UI thread, then on the UI thread passes it to
 * AwShortcutHelper.Delegate.addShortcut and starts a follow-up chain. WebappLoadTask loads the
 * webapp's WebappData. Its callback, WebappDataStoredCallback, copies the intent's extras into the
 * webapp's preferences and then calls nativeOnWebappDataStored with this task's nativePtr. All
 * inputs are fixed in the constructor; nativePtr and contentView are used only after the
 * background step.
 */
package org.chromium.android_webview.webapp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;

import org.chromium.base.ContextUtils;
import org.chromium.content.browser.ContentViewCore;

final class ShortcutIntentTask extends AsyncTask<Void, Void, Intent> {

    final String url;
    final String scope;
    final String webappId;
    final String name;
    final String shortName;
    final Bitmap icon;
    final int displayMode;
    final int orientation;
    final long themeColor;
    final long backgroundColor;
    final String iconUrl;
    final int source;
    final String pageUrl;
    final long nativePtr;
    final ContentViewCore contentView;

    ShortcutIntentTask(String scope, String url, String webappId, String name, String shortName, Bitmap icon, int displayMode, int orientation, long themeColor, long backgroundColor, String iconUrl, int source, String pageUrl, long nativePtr, ContentViewCore contentView) {
        this.scope = scope;
        this.url = url;
        this.webappId = webappId;
        this.name = name;
        this.shortName = shortName;
        this.icon = icon;
        this.displayMode = displayMode;
        this.orientation = orientation;
        this.themeColor = themeColor;
        this.backgroundColor = backgroundColor;
        this.iconUrl = iconUrl;
        this.source = source;
        this.pageUrl = pageUrl;
        this.nativePtr = nativePtr;
        this.contentView = contentView;
    }

    @Override
    protected Intent doInBackground(Void[] voids) {
        Context context = ContextUtils.getApplicationContext();
        String scope = this.scope;
        // A null or empty scope is derived from the launch url instead.
        if(TextUtils.isEmpty(this.scope)) {
            scope = AwShortcutHelper.getScopeFromUrl(this.url);
        }
        // The last argument is true exactly when iconUrl is empty; iconUrl must be non-null here
        // or isEmpty throws.
        Intent intent = AwShortcutHelper.createShortcutIntent(this.webappId, AwShortcutHelper.Delegate.getShortcutAction(), this.url, scope, this.name, this.shortName, this.icon, this.displayMode, this.orientation, this.themeColor, this.backgroundColor, this.iconUrl.isEmpty());
        String mac = AwShortcutHelper.getMac(context, url);
        intent.putExtra("com.uc.browser.webapp_mac", mac);
        // The source extra is read back under the same key by WebappDataStoredCallback when it
        // stores the webapp's data.
        intent.putExtra("com.uc.browser.webapp_source", source);
        // Limits the intent to this application's own package.
        intent.setPackage(context.getPackageName());
        return intent;
    }

    @Override
    protected void onPostExecute(Intent intent) {
        AwShortcutHelper.Delegate.addShortcut(pageUrl, icon, intent);
        WebappRegistry registry = WebappRegistry.getInstance();
        WebappDataStoredCallback callback = new WebappDataStoredCallback(this, intent);
        // execute returns at once and the load's completion is posted back to this thread, so
        // everything below runs before WebappDataStoredCallback does.
        new WebappLoadTask(registry, webappId, callback).execute(new Void[0]);
        ShortcutEvents.onShortcutAdded();
        contentView.a(AwShortcutHelper.buildAddedNotice(pageUrl));
        AwShortcutInfoStorage.record(webappId, url);
    }
}
