/* Stand-in for the SDK's web storage interface: the core implements it. */
package com.uc.webview.export.internal.interfaces;

import android.webkit.ValueCallback;

import java.util.Map;

public interface IWebStorage {
    void deleteAllData();

    void deleteOrigin(String origin);

    void getOrigins(ValueCallback<Map> callback);

    void getQuotaForOrigin(String origin, ValueCallback<Long> callback);

    void getUsageForOrigin(String origin, ValueCallback<Long> callback);

    void setQuotaForOrigin(String origin, long quota);
}
