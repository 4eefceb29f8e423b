package com.uc.sdk_glue;

import com.uc.webview.export.internal.interfaces.IGeolocationPermissions;

/**
 * The core's geolocation permissions, handed to the SDK through CoreFactoryImpl.getGeolocationPermissions.
 */
public class s implements IGeolocationPermissions {
    private static final s INSTANCE = new s();

    public static s a() {
        return INSTANCE;
    }

    private s() {
    }
}
