/*
 * Exposes a core HistoryItem through the SDK's WebHistoryItem type, forwarding URL, title, favicon
 * and original-URL reads to it. Each getter returns null when the wrapped item is null, so a null
 * item never throws here.
 */
package com.uc.sdk_glue;

import android.graphics.Bitmap;

import com.uc.webkit.HistoryItem;
import com.uc.webview.export.WebHistoryItem;

public class HistoryItemAdapter extends WebHistoryItem {
    private HistoryItem historyItem;

    public HistoryItemAdapter(HistoryItem item) {
        this.historyItem = item;
    }

    public String getUrl() {
        return this.historyItem != null ? this.historyItem.getUrl() : null;
    }

    public String getTitle() {
        return this.historyItem != null ? this.historyItem.getTitle() : null;
    }

    public Bitmap getFavicon() {
        return this.historyItem != null ? this.historyItem.getFavicon() : null;
    }

    public String getOriginalUrl() {
        return this.historyItem != null ? this.historyItem.getOriginalUrl() : null;
    }
}
