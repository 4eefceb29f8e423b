/*
 * Wraps a core HistoryList as the SDK's back/forward list and wraps each returned entry in a
 * HistoryItemAdapter. A missing or empty list yields -1 or null instead of reaching the core list.
 */
package com.uc.sdk_glue;

import com.uc.webkit.HistoryList;
import com.uc.webview.export.WebBackForwardList;
import com.uc.webview.export.WebHistoryItem;

public class BackForwardListAdapter extends WebBackForwardList {
    private HistoryList historyList = null;

    public BackForwardListAdapter(HistoryList list) {
        this.historyList = list;
    }

    public int getCurrentIndex() {
        return (this.historyList == null || this.historyList.getSize() <= 0) ? -1 : this.historyList.getCurrentIndex();
    }

    public WebHistoryItem getCurrentItem() {
        return (this.historyList == null || this.historyList.getSize() <= 0) ? null : new HistoryItemAdapter(this.historyList.getCurrentItem());
    }

    public WebHistoryItem getItemAtIndex(int index) {
        // The index goes to the core list as given; the only guard here is the null-or-empty
        // check.
        return (this.historyList == null || this.historyList.getSize() <= 0) ? null : new HistoryItemAdapter(this.historyList.getItemAtIndex(index));
    }

    public int getSize() {
        // Returns -1 only when no list was given; an empty list reports its own size, such as 0.
        return this.historyList != null ? this.historyList.getSize() : -1;
    }
}
