package com.uc.webkit.sdk;

import android.content.Context;

/**
 * The context that CoreFactoryImpl.initSDK stores; a later initSDK call replaces it.
 */
public class ContextManager {
    /**
     * Null until set, and readers such as Connectivity fail before then.
     */
    public static Context context;
}
