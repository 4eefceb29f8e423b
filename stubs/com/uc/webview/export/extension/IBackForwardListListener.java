/* Stand-in for the SDK's back-forward list listener: an app gives it to a web view. */
package com.uc.webview.export.extension;

import com.uc.webview.export.WebBackForwardList;

public interface IBackForwardListListener {
    void onBackForwardListChanged(WebBackForwardList list);
}
