/*
 * Supplies a do-nothing implementation of the ad client, bound to the UI thread looper taken from
 * ThreadUtils. Most overrides have empty bodies or return a fixed default: null, false, 0 or an
 * empty string. Where the caller passes something that expects an answer, the override usually
 * settles it at once. It sends the cancel message, reports false for an SSL error, answers auth
 * handlers, permission requests and cq/cu callbacks, hands null to file choosers, and schedules
 * the client-certificate reply on the UI thread. The callback in a(ValueCallback<Boolean>,
 * boolean) and the request in b(AwPermissionRequest) are left untouched.
 */
package com.uc.webkit.impl;

import android.graphics.Bitmap;
import android.graphics.Picture;
import android.net.http.SslError;
import android.os.Looper;
import android.os.Message;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;

import com.uc.webkit.WebChromeClient;

import java.security.Principal;
import java.util.HashMap;
import java.util.Vector;

import org.chromium.android_webview.AwContents;
import org.chromium.android_webview.AwContentsClientBridge;
import org.chromium.android_webview.AwHttpAuthHandler;
import org.chromium.android_webview.AwWebResourceResponse;
import org.chromium.android_webview.permission.AwPermissionRequest;
import org.chromium.base.ThreadUtils;

final class NoopContentsClient extends org.chromium.android_webview.ad {
    /**
     * Always binds to the UI thread looper, because the only public constructor gives callers no
     * other choice.
     */
    public NoopContentsClient() {
        this(ThreadUtils.getUiThreadLooper());
    }

    private NoopContentsClient(Looper uiThreadLooper) {
        super(uiThreadLooper);
    }

    @Override
    public void a(int isMainFrame, int statusCode, String reason, String url) {
    }

    @Override
    public void a(KeyEvent event) {
    }

    @Override
    public void b(String url) {
    }

    @Override
    public void c(String navigationType) {
    }

    @Override
    public void d(String url) {
    }

    @Override
    public org.chromium.content.browser.af
    a(int depth,
    int x,
    int y,
    String src,
    String[] linkHrefs,
    String[] linkUrls,
    boolean isEditable) {
        // Returns null for every combination of arguments.
        return null;
    }

    @Override
    public boolean b(KeyEvent event) {
        return false;
    }

    @Override
    public void a(int isMainFrame, String newOriginUrl, String oldOriginUrl) {
    }

    @Override
    public boolean b(org.chromium.android_webview.ad.b request) {
        return false;
    }

    @Override
    public void a(Message cancelMsg, Message continueMsg) {
        // Only cancelMsg is sent to its target. continueMsg is never delivered, so the waiting
        // side receives only the cancel message.
        cancelMsg.sendToTarget();
    }

    @Override
    protected View j() {
        return null;
    }

    @Override
    public void A() {
    }

    @Override
    public boolean u() {
        return false;
    }

    @Override
    public void a(ValueCallback<Boolean> callback, SslError error) {
        // Answers false at once; the error details are ignored.
        callback.onReceiveValue(false);
    }

    @Override
    public void a(AwHttpAuthHandler handler, String host, String realm) {
        // Answers the handler through a() immediately; host and realm are ignored.
        handler.a();
    }

    @Override
    public boolean a(boolean isDialog, boolean isUserGesture) {
        return false;
    }

    @Override
    public void e() {
    }

    @Override
    public void f() {
    }

    @Override
    public void a(ValueCallback<String[]> callback) {
        // Hands null to the callback, not an empty array.
        callback.onReceiveValue(null);
    }

    @Override
    public void a(com.uc.webkit.PageItem title) {
    }

    @Override
    public void a(com.uc.webkit.PageItem icon, int type) {
    }

    @Override
    public void i() {
    }

    @Override
    public void a(float xdpi, float ydpi) {
    }

    @Override
    public void g() {}

    @Override
    public void g(String url) {}

    @Override
    public void i(String url) {}

    @Override
    public void h(String url) {}

    @Override
    public Bitmap k() {
        return null;
    }

    @Override
    public void a(int viewLeft, int viewTop, int viewRight, int viewBottom) {}

    @Override
    public boolean h() { return false; }

    @Override
    public void n() {}

    @Override
    public void p() {}

    @Override
    public void l() {}

    @Override
    public void m() {}

    @Override
    public void o() {}

    @Override
    public void q() {}

    @Override
    public void r() {}

    @Override
    public void t() {}

    @Override
    public void n(String url) {}

    @Override
    public void o(String url) {}

    @Override
    public void p(String url) {}

    @Override
    public boolean j(String url) { return false; }

    @Override
    public void c() {}

    @Override
    public void d() {}

    @Override
    public void e(String url) {}

    @Override
    public void B() {}

    @Override
    public void a(int progress) {} 

    @Override
    public void C() {}

    @Override
    public void D() {}

    @Override
    public void a(int viewLeft, int viewTop) {}

    @Override
    public void b(int viewLeft, int viewTop) {}

    @Override
    public void a(Bitmap bmp) {}

    @Override
    public void c(int viewLeft, int viewTop) {}

    @Override
    public void a(String[] oldNames, long oldBytes, long bytes) {}

    @Override
    public String q(String methodName) {
        // Returns an empty string rather than null for any method name.
        return "";
    }

    @Override
    public boolean a(org.chromium.android_webview.av details) {
        return false;
    }

    @Override
    public void a(Picture picture) {}

    @Override
    public boolean v() { return false; }

    @Override
    public void y() {}

    @Override
    public void a(Vector items) {}

    @Override
    public void r(String url) {}

    @Override
    public void x() {}

    @Override
    public void z() {}

    @Override
    public void s(String url) {}

    /**
     * Returns 0 as the fixed answer.
     */
    @Override
    public int s() { return 0; }

    @Override
    public void a(int id, long first, long second, long third) {}

    @Override
    public void a(int key, String value) {}

    @Override
    public void a(int key, HashMap<String, String> headers) {}

    @Override
    public void a(int key, int flag, boolean b) {}

    @Override
    public String b(int userScriptId) {
        // Empty string for any script id, matching q(String).
        return "";
    }

    @Override
    public boolean a(int userScriptId, boolean inMainFrame, ValueCallback<Integer> cb) {
        return false;
    }

    @Override
    public boolean c(String type, boolean headers) {
    	return  false;
    }
    @Override
    public void d(int key) {}

    @Override
    public boolean d(HashMap<String, String> paramMap) {
        return false;
    }

    @Override
    public void a(HashMap<String, String> paramMap) {}
    @Override
    public void b(HashMap<String, String> paramMap) {}
    @Override
    public void c(HashMap paramMap) {}

    @Override
    public void a(String renderCrashInfo, String infoType, String errorType) {
    }

    @Override
    public void b (String eventName, String downVelocity, String upVelocity) {
    }

    @Override
    public void c (String downVelocity, String upVelocity, String eventName) {
    }

    @Override
    public void a(String methodName ,String arguments, String callback, org.chromium.android_webview.cq resultCallback) {
        // Completes the result callback at once with a(); the method name, arguments and callback
        // string are ignored.
        resultCallback.a();
    }

    @Override
    public void b (String type, String id, org.chromium.android_webview.cu cb) {
        // Uses cb.b(), whereas the a and c overloads that take a cu callback call cb.a().
        cb.b();
    }

    @Override
    public boolean a(org.chromium.android_webview.ad.b request, boolean b, int gesture) {
        // A request whose e field equals "POST", or any nonzero gesture, returns false right away.
        // For example, e = "GET" with gesture 0 falls through to b(request).
        if (request.e.equals("POST") || gesture != 0) {
            return false;
        }

        // b(request) in this class returns false, so this method never returns true.
        return b(request);
    }

    @Override
    public void a(AwPermissionRequest request) {
        // Answers the permission request with b(); its counterpart b(AwPermissionRequest) below
        // does nothing with the request.
        request.b();
    }

    @Override
    public void b(AwPermissionRequest request) {
    }

    /**
     * The callback is not invoked, unlike the SSL overload above.
     */
    @Override
    public void a(ValueCallback<Boolean> callback, boolean wantsToQuit) { }

    @Override
    public void a(ValueCallback<String[]> callback, org.chromium.android_webview.ad.c details) {
        // Same null answer as the single-argument file chooser; details are ignored.
        callback.onReceiveValue(null);
    }

    @Override
    public void a(String event, String type, org.chromium.android_webview.cu cb) {
        cb.a();
    }

    @Override
    public void c(String str, String asset, org.chromium.android_webview.cu cb) {
        cb.a();
    }

    @Override
    public void a(String type, String uid, String pid, String source, long oldIndex, boolean timeShift, boolean seekable, String duration, String host, String type2, String[] options) { }

    @Override
    public void a(String type, int id) {}
    @Override
    public void a(String type, long value) {}

    @Override
    public void a(String path, com.uc.webkit.PrereadManager.Client preReadClient) {}

    @Override
    public void a(AwContentsClientBridge.a callback, String[] keyTypes, Principal[] principals, String host, int port) {
        // Wraps callback in ag and hands it to ThreadUtils.runOnUiThread, so the certificate
        // answer runs on the UI thread even when this is called from another thread.
        ThreadUtils.runOnUiThread(new org.chromium.android_webview.ag(callback));
    }

    @Override
    public void a(String uaString, boolean go) {}

    @Override
    public AwWebResourceResponse a(org.chromium.android_webview.ad.b request) {
        // A null response for every request.
        return null;
    }

    @Override
    public void a(org.chromium.android_webview.ad.b request, org.chromium.android_webview.ad.a error) {}

    @Override
    public void a(org.chromium.android_webview.ad.b request, AwWebResourceResponse response) {
    }

    @Override
    public String a(String type, String value, String[] options) {
        return "";
    }

    @Override
    public void a(long id) {}

    @Override
    public void a(View view, WebChromeClient.CustomViewCallback callback) {}

    @Override
    public void a(String url) {}

    @Override
    public void a(String origin, com.uc.webkit.OriginPermissions.Callback callback) {}

    @Override
    public void a(String key, String value) {}

    @Override
    public void a(String[] names) {}

    @Override
    public boolean a(ConsoleMessage consoleMessage) {
        return false;
    }

    @Override
    public boolean a(AwContents contents) {
        // The only boolean override in this class that returns true.
        return true;
    }

    @Override
    public boolean a(org.chromium.android_webview.ad.b request, int code) {
        return false;
    }

    @Override
    public boolean a(String[] items, int[] itemTypes, boolean multiple, int[] selected, ValueCallback<SparseBooleanArray> callback) {
        // Returns false and does not invoke the selection callback.
        return false;
    }

    @Override
    public void b(String type, long value) {}

    @Override
    public void b(String key, String value) {}

    @Override
    public void b(String url, boolean flag) {}

    @Override
    public void c(int code) {}

    @Override
    public void f(String url) {}

}
