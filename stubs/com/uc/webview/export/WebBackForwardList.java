/* Stand-in for the SDK's back-forward list: a web view's history. */
package com.uc.webview.export;

public abstract class WebBackForwardList {
    public abstract int getCurrentIndex();

    public abstract WebHistoryItem getCurrentItem();

    public abstract WebHistoryItem getItemAtIndex(int index);

    public abstract int getSize();
}
