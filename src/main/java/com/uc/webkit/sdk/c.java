package com.uc.webkit.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class c {
    /**
     * The active network of the context stored in a.a, or null when there is none.
     */
    public static NetworkInfo a() {
        return ((ConnectivityManager) a.a.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }
}
