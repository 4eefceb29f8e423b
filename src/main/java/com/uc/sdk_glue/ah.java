package com.uc.sdk_glue;

import com.uc.webview.export.internal.interfaces.IMimeTypeMap;

/**
 * The core's MIME type map, handed to the SDK through CoreFactoryImpl.getMimeTypeMap.
 */
public class ah implements IMimeTypeMap {
    private static final ah INSTANCE = new ah();

    public static ah a() {
        return INSTANCE;
    }

    private ah() {
    }
}
