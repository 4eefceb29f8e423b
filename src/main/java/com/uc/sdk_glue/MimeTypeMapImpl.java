package com.uc.sdk_glue;

import com.uc.webview.export.internal.interfaces.IMimeTypeMap;

/**
 * The core's MIME type map, handed to the SDK through CoreFactoryImpl.getMimeTypeMap.
 */
public class MimeTypeMapImpl implements IMimeTypeMap {
    /**
     * Created eagerly at class load; getInstance always returns this same object.
     */
    private static final MimeTypeMapImpl INSTANCE = new MimeTypeMapImpl();

    public static MimeTypeMapImpl getInstance() {
        return INSTANCE;
    }

    private MimeTypeMapImpl() {
    }
}
