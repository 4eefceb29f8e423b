/* Stand-in for the SDK's web resources listener: told before the core reads a resource. */
package com.uc.webview.browser.interfaces;

public interface IWebResourcesListener {
    void willGetResource(String name, int type);
}
