/* Stand-in for the SDK's browser extension interface of a web view: the core's web view
 * implements it. */
package com.uc.webview.browser.internal.interfaces;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.webkit.ValueCallback;

import com.uc.webview.browser.interfaces.BrowserClient;
import com.uc.webview.browser.interfaces.BrowserExtension;
import com.uc.webview.browser.interfaces.DownloadListener;
import com.uc.webview.browser.interfaces.PictureViewer;
import com.uc.webview.export.internal.interfaces.ICommonExtension;

public interface IBrowserExtension extends ICommonExtension {
    void notifyVisibleRectChanged();

    BrowserExtension.SnapshotRequestResult requestSnapshot(int type, boolean reserved, boolean snapshotFlag, Rect rect, Bitmap bitmap, ValueCallback<Bundle> callback);

    void saveAllImage(String path, ValueCallback<Integer> callback);

    void savePagePicture(String path, String name, String format, ValueCallback<Bundle> callback);

    void savePage(String path, String name, int type, ValueCallback<Boolean> callback);

    void saveWebArchive(String filename);

    void saveWebArchive(String filename, boolean autoname, ValueCallback<String> callback);

    void setTopControlsListener(BrowserExtension.TopControlsListener listener);

    void setTextSelectionClient(BrowserExtension.TextSelectionClient client);

    void setClient(BrowserClient client);

    void setDownloadListener(DownloadListener listener);

    void setPictureViewerListener(PictureViewer.Listener listener);
}
