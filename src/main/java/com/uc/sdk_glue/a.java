package com.uc.sdk_glue;

import com.uc.webview.export.extension.ARManager;

/**
 * The core's AR manager, handed to the SDK through CoreFactoryImpl.getARManager.
 */
public class a implements ARManager {
    private static final a INSTANCE = new a();

    public static a a() {
        return INSTANCE;
    }

    private a() {
    }
}
