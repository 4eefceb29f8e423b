package com.uc.sdk_glue;

import com.uc.webview.browser.interfaces.IAccessControl;

/**
 * The core's access control, handed to the SDK through CoreFactoryImpl.getAccessControl.
 */
public class AccessControlImpl implements IAccessControl {
    /**
     * Created when the class loads; the private constructor allows no other instance.
     */
    private static final AccessControlImpl INSTANCE = new AccessControlImpl();

    public static AccessControlImpl getInstance() {
        return INSTANCE;
    }

    private AccessControlImpl() {
    }
}
