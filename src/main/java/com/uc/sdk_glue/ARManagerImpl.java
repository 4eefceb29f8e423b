package com.uc.sdk_glue;

import com.uc.webview.export.extension.ARManager;

/**
 * The core's AR manager, handed to the SDK through CoreFactoryImpl.getARManager.
 */
public class ARManagerImpl implements ARManager {
    /**
     * Built once at class load; the private constructor allows no second instance.
     */
    private static final ARManagerImpl INSTANCE = new ARManagerImpl();

    public static ARManagerImpl getInstance() {
        return INSTANCE;
    }

    private ARManagerImpl() {
    }
}
