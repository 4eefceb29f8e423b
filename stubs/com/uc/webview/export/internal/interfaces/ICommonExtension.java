/* Stand-in for the SDK's common extension interface of a web view: the core's web view
 * implements it. */
package com.uc.webview.export.internal.interfaces;

import android.webkit.ValueCallback;

import com.uc.webview.export.extension.IBackForwardListListener;
import com.uc.webview.export.extension.UCClient;
import com.uc.webview.export.extension.UCExtension;

public interface ICommonExtension {
    Object invoke(int id, Object[] param);

    void evaluateJavascriptInIsolateContext(String script, ValueCallback<String> resultCallback);

    String getHttpsRemoteCertificate(String url);

    void setClient(UCClient client);

    void setSoftKeyboardListener(UCExtension.OnSoftKeyboardListener listener);

    void setInjectJSProvider(UCExtension.InjectJSProvider provider, int versionNum);

    void setBackForwardListListener(IBackForwardListListener listener);

    void setTextSelectionClient(UCExtension.TextSelectionClient client);
}
