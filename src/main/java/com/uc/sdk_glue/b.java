package com.uc.sdk_glue;

import com.uc.webview.browser.interfaces.IAccessControl;

/**
 * The core's access control, handed to the SDK through CoreFactoryImpl.getAccessControl.
 */
public class b implements IAccessControl {
    private static final b INSTANCE = new b();

    public static b a() {
        return INSTANCE;
    }

    private b() {
    }
}
