/* Stand-in for the SDK's access control interface: the core implements it. */
package com.uc.webview.browser.interfaces;

public interface IAccessControl {
}
