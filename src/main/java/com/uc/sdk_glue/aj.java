package com.uc.sdk_glue;

import com.uc.webview.browser.internal.interfaces.INotificationPermissions;

/**
 * The core's notification permissions, handed to the SDK through CoreFactoryImpl.getNotificationPermissions.
 */
public class aj implements INotificationPermissions {
    private static final aj INSTANCE = new aj();

    public static aj a() {
        return INSTANCE;
    }

    private aj() {
    }
}
