/*
 * Forwards the core's download-start event to whichever public listener the chosen constructor
 * stored; the other field stays null. The WebView listener gets the five classic arguments. The
 * browser listener gets one of two onDownloadStartEx overloads, chosen by reflection according to
 * whether its class declares the eleven-parameter form that adds the referer URL.
 */
package com.uc.sdk_glue;

import com.uc.webkit.CoreDownloadListener;
import com.uc.webview.export.DownloadListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

public final class DownloadListenerAdapter implements CoreDownloadListener {

    private volatile DownloadListener webViewListener;
    private volatile com.uc.webview.browser.interfaces.DownloadListener browserListener;

    public DownloadListenerAdapter(DownloadListener listener) {
        this.webViewListener = listener;
    }

    public DownloadListenerAdapter(com.uc.webview.browser.interfaces.DownloadListener listener) {
        this.browserListener = listener;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long length,
                  boolean fromRecovery, boolean needSelect, String exUseragent, String filename,
                  String refererUrl, String[] headerPairs) {

        // Downloads resumed from recovery are not reported to the WebView listener.
        if (this.webViewListener != null && !fromRecovery) {
            this.webViewListener.onDownloadStart(url, userAgent, contentDisposition, mimetype, length);
        }
        if (this.browserListener != null) {
            // getDeclaredMethod searches only the listener's runtime class, so a subclass that
            // merely inherits the eleven-parameter overload still gets the older ten-parameter
            // call.
            Class pubClassType = browserListener.getClass();
            boolean needOldCall = true;
            try {
                Method m = pubClassType.getDeclaredMethod("onDownloadStartEx", String.class, String.class, String.class, String.class,
                        String.class, long.class, boolean.class, boolean.class, String.class, String.class, ArrayList.class);
                Class methodDeclareClass = m.getDeclaringClass();
                if(methodDeclareClass == pubClassType) {
                    // 判断是否是该类自己声明的,如果是的话,使用新的方法调用
                    // 如果不是,必须进入if,使用老的方法调用
                    needOldCall = false;
                }
            } catch (NoSuchMethodException e) {
                // 无此方法, 调用老方法
                needOldCall = true;
            }
            // Both branches pass exUseragent as the user agent and null in the fifth slot. They
            // copy headerPairs into a new ArrayList, so headerPairs must not be null.
            if (needOldCall) {
                // 老的调法
                this.browserListener.onDownloadStartEx(url
                        , exUseragent
                        , contentDisposition
                        , mimetype
                        , null
                        , length
                        , fromRecovery
                        , needSelect
                        , filename
                        , new ArrayList<String>(Arrays.asList(headerPairs)));
            }
            else {
                // 新的调法
                this.browserListener.onDownloadStartEx(url
                        , exUseragent
                        , contentDisposition
                        , mimetype
                        , null
                        , length
                        , fromRecovery
                        , needSelect
                        , filename
                        , refererUrl
                        , new ArrayList<String>(Arrays.asList(headerPairs)));
            }
        }
    }
}
