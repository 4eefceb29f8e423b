/* Stand-in for the SDK's state change dispatcher interface: the core implements it. */
package com.uc.webview.browser.interfaces;

public interface IStateChangeDispatcher {
    void notifyStateChanged(int state, Object data);
}
