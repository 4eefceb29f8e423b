package com.uc.sdk_glue;

import com.uc.webview.browser.internal.interfaces.INotificationPermissions;

/**
 * The core's notification permissions, handed to the SDK through CoreFactoryImpl.getNotificationPermissions.
 */
public class NotificationPermissionsImpl implements INotificationPermissions {
    /**
     * Single instance built at class load; the private constructor stops any second one being
     * made.
     */
    private static final NotificationPermissionsImpl INSTANCE = new NotificationPermissionsImpl();

    public static NotificationPermissionsImpl getInstance() {
        return INSTANCE;
    }

    private NotificationPermissionsImpl() {
    }
}
