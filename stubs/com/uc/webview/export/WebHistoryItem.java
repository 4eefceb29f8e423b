/* Stand-in for the SDK's history item: one entry of a web view's back-forward list. */
package com.uc.webview.export;

import android.graphics.Bitmap;

public abstract class WebHistoryItem {
    public abstract String getUrl();

    public abstract String getOriginalUrl();

    public abstract String getTitle();

    public abstract Bitmap getFavicon();
}
