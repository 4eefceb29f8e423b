/*
 * Encodes the splash bitmap to a string with AwShortcutHelper.encodeBitmap off the UI thread. Back
 * on the UI thread, it stores that string as "splash_icon" in the webapp's own preferences, then
 * reports the save to AwShortcutInfoStorage for the webapp id.
 */
package org.chromium.android_webview.webapp;

import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.os.AsyncTask;

final class SplashIconSaveTask extends AsyncTask<Void, Void, String> {

    final Bitmap splashBitmap;
    final WebappData webappData;
    final String webappId;

    SplashIconSaveTask(Bitmap splashBitmap, WebappData webappData, String webappId) {
        this.splashBitmap = splashBitmap;
        this.webappData = webappData;
        this.webappId = webappId;
    }

    @Override
    protected String doInBackground(Void[] voids) {
        return AwShortcutHelper.encodeBitmap(splashBitmap);
    }

    @Override
    protected void onPostExecute(String splashIcon) {
        Editor editor = webappData.preferences.edit();
        editor.putString("splash_icon", splashIcon);
        editor.apply();
        AwShortcutInfoStorage.onSplashIconSaved(webappId);
    }
}
