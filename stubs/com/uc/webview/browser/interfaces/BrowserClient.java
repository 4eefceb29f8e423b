/* Stand-in for the SDK's browser client: the UCClient an app gives a browser web view. */
package com.uc.webview.browser.interfaces;

import com.uc.webview.export.extension.UCClient;

public class BrowserClient extends UCClient {
}
