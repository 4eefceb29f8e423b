/*
 * Eagerly created singleton implementing IStateChangeDispatcher. notifyStateChanged accepts a
 * state code and a data object and discards both, so dispatching through it has no effect.
 */
package com.uc.sdk_glue;

import com.uc.webview.browser.interfaces.IStateChangeDispatcher;

public class StateChangeDispatcherImpl implements IStateChangeDispatcher {
    private static final StateChangeDispatcherImpl INSTANCE = new StateChangeDispatcherImpl();

    public static StateChangeDispatcherImpl getInstance() {
        return INSTANCE;
    }

    private StateChangeDispatcherImpl() {
    }

    public void notifyStateChanged(int state, Object data) {
    }
}
