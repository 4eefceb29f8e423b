/* Stand-in for the engine's history entry: the url, title and icon of a visited page. */
package com.uc.webkit;

import android.graphics.Bitmap;

public class HistoryItem {
    final String url;
    final String originalUrl;
    String title;
    Bitmap favicon;
    /** The page's source when it came from the call, not from its url. */
    String data;

    HistoryItem(String url, String originalUrl, String title) {
        this.url = url;
        this.originalUrl = originalUrl;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public Bitmap getFavicon() {
        return favicon;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }
}
