package com.uc.webkit.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Connectivity {
    /**
     * The active network of the context stored in ContextManager.context, or null when there is none.
     */
    public static NetworkInfo getActiveNetworkInfo() {
        // ContextManager.context must be set first, or this throws NullPointerException; the
        // result itself may be null.
        return ((ConnectivityManager) ContextManager.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }
}
