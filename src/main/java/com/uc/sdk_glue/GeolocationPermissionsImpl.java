package com.uc.sdk_glue;

import com.uc.webview.export.internal.interfaces.IGeolocationPermissions;

/**
 * The core's geolocation permissions, handed to the SDK through CoreFactoryImpl.getGeolocationPermissions.
 */
public class GeolocationPermissionsImpl implements IGeolocationPermissions {
    /**
     * Built eagerly at class load; with the private constructor, getInstance is the only way to
     * reach one.
     */
    private static final GeolocationPermissionsImpl INSTANCE = new GeolocationPermissionsImpl();

    public static GeolocationPermissionsImpl getInstance() {
        return INSTANCE;
    }

    private GeolocationPermissionsImpl() {
    }
}
