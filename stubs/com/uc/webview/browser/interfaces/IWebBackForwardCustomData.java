/* Stand-in for the SDK's back-forward custom data interface: the items an app keeps with a web view. */
package com.uc.webview.browser.interfaces;

public interface IWebBackForwardCustomData {
    Object getCurrentItem();

    Object getPreviousItem();

    Object getNextItem();

    void setCurrentItem(Object currentItem);

    void setPreviousItem(Object previousItem);

    void setNextItem(Object nextItem);
}
