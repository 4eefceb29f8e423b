/* Stand-in for the SDK's core-wide object interface: what initUCMobileWebKit returns. */
package com.uc.webview.browser.interfaces;

public interface BrowserMobileWebKit {
    IWebResources getWebResources();

    void setWebResourcesListener(IWebResourcesListener listener);
}
