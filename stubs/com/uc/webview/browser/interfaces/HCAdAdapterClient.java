/* Stand-in for the SDK's ad adapter client: an app gives it to the picture viewer. */
package com.uc.webview.browser.interfaces;

public interface HCAdAdapterClient {
}
