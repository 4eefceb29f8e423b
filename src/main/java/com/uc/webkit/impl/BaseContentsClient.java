/*
 * Sits between the core and a prefetched page's client: each override passes its arguments, in the
 * same order, to wrappedClient and returns that client's result unchanged. The constructor gives
 * the superclass the UI-thread looper and builds a PrefetchState from the delegate; both fields
 * are fixed for the life of the object. A subclass changes behaviour by overriding a callback and
 * calling super where it wants the call to go through.
 */
package com.uc.webkit.impl;

import android.graphics.Bitmap;
import android.graphics.Picture;
import android.net.http.SslError;
import android.os.Message;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;

import com.uc.webkit.WebChromeClient;
import com.uc.webkit.WebViewDelegate;

import java.security.Principal;
import java.util.HashMap;
import java.util.Vector;

import org.chromium.android_webview.AwContents;
import org.chromium.android_webview.AwContentsClientBridge;
import org.chromium.android_webview.AwHttpAuthHandler;
import org.chromium.android_webview.AwWebResourceResponse;
import org.chromium.android_webview.ad;
import org.chromium.android_webview.av;
import org.chromium.android_webview.cq;
import org.chromium.android_webview.cu;
import org.chromium.android_webview.permission.AwPermissionRequest;
import org.chromium.base.ThreadUtils;

/**
 * Contents client put in front of a prefetched page's own client. Every callback forwards to
 * wrappedClient unchanged; subclasses decide what happens while the page is not shown. The
 * prefetch state belongs to the web view this client serves.
 */
public class BaseContentsClient extends ad {
    /**
     * Package-private so subclasses and other classes in this package can reach the wrapped client
     * directly; it must be non-null, as every override dereferences it without a check.
     */
    final ad wrappedClient;
    /**
     * One per client, built in the constructor and never replaced; reached through
     * prefetchState().
     */
    private final PrefetchState prefetchState;

    /**
     * The delegate is used here only to build the PrefetchState.
     */
    public BaseContentsClient(ad wrappedClient, WebViewDelegate delegate) {
        // The superclass is given the UI-thread looper from ThreadUtils, whichever thread
        // constructs this client.
        super(ThreadUtils.getUiThreadLooper());
        this.wrappedClient = wrappedClient;
        // Each client builds its own PrefetchState, so two wrappers made for the same delegate do
        // not share one.
        this.prefetchState = new PrefetchState(delegate);
    }

    /** Never null. */
    public final PrefetchState prefetchState() {
        // Returns the same object on every call, so callers may keep the reference.
        return prefetchState;
    }

    /**
     * Any method of ad not overridden in this class runs the superclass version and never reaches
     * wrappedClient, so a new callback needs its own forwarding override.
     */
    @Override
    public void a() { wrappedClient.a(); }

    @Override
    public void a(String s1, String s2, int i1, int i2, int i3) { wrappedClient.a(s1, s2, i1, i2, i3); }

    @Override
    public void a(boolean b1, boolean b2, boolean b3) { wrappedClient.a(b1, b2, b3); }

    /**
     * The byte array is handed on as the same object, not copied; DeferredBytesCall queues a call
     * of this shape on a DeferringContentsClient.
     */
    @Override
    public void a(byte[] data, String s, int i1, int i2) { wrappedClient.a(data, s, i1, i2); }

    @Override
    public void b(String key, int value) { wrappedClient.b(key, value); }

    @Override
    public void k(String s) { wrappedClient.k(s); }

    @Override
    public void l(String s) { wrappedClient.l(s); }

    @Override
    public void m(String s) { wrappedClient.m(s); }

    /**
     * The int named isMainFrame is passed on as given; this wrapper never reads it.
     */
    @Override
    public void a(int isMainFrame, int statusCode, String reason, String url) { wrappedClient.a(isMainFrame, statusCode, reason, url); }

    @Override
    public void a(KeyEvent event) { wrappedClient.a(event); }

    @Override
    public void b(String url) { wrappedClient.b(url); }

    @Override
    public void c(String navigationType) { wrappedClient.c(navigationType); }

    @Override
    public void d(String url) { wrappedClient.d(url); }

    /**
     * Returns the wrapped client's result as is, null included; the two link arrays are the
     * caller's own objects.
     */
    @Override
    public org.chromium.content.browser.af a(int depth, int x, int y, String src, String[] linkHrefs, String[] linkUrls, boolean isEditable) { return wrappedClient.a(depth, x, y, src, linkHrefs, linkUrls, isEditable); }

    /**
     * No default answer is added here: whatever boolean the wrapped client returns is what the
     * caller gets.
     */
    @Override
    public boolean b(KeyEvent event) { return wrappedClient.b(event); }

    @Override
    public void a(int isMainFrame, String newOriginUrl, String oldOriginUrl) { wrappedClient.a(isMainFrame, newOriginUrl, oldOriginUrl); }

    /**
     * A different overload from the one-argument a(ad.b request), which returns a response; the
     * method name and parameter types decide which one runs.
     */
    @Override
    public boolean b(ad.b request) { return wrappedClient.b(request); }

    /**
     * Both messages reach the wrapped client untouched; this wrapper sends neither of them.
     */
    @Override
    public void a(Message cancelMsg, Message continueMsg) { wrappedClient.a(cancelMsg, continueMsg); }

    @Override
    public void A() { wrappedClient.A(); }

    @Override
    public boolean u() { return wrappedClient.u(); }

    /**
     * The callback goes on unchanged and is never invoked here, so only the wrapped client's
     * handling decides when it is answered.
     */
    @Override
    public void a(ValueCallback<Boolean> callback, SslError error) { wrappedClient.a(callback, error); }

    /**
     * The handler is passed on with host and realm; nothing is called on it in this class.
     */
    @Override
    public void a(AwHttpAuthHandler handler, String host, String realm) { wrappedClient.a(handler, host, realm); }

    @Override
    public boolean a(boolean isDialog, boolean isUserGesture) { return wrappedClient.a(isDialog, isUserGesture); }

    @Override
    public void e() { wrappedClient.e(); }

    @Override
    public void f() { wrappedClient.f(); }

    /**
     * Unlike the overload that also takes ad.c details, this one passes only the callback.
     */
    @Override
    public void a(ValueCallback<String[]> callback) { wrappedClient.a(callback); }

    @Override
    public void a(com.uc.webkit.PageItem item) { wrappedClient.a(item); }

    @Override
    public void a(com.uc.webkit.PageItem item, int type) { wrappedClient.a(item, type); }

    @Override
    public void i() { wrappedClient.i(); }

    @Override
    public void a(float xdpi, float ydpi) { wrappedClient.a(xdpi, ydpi); }

    @Override
    public void g() { wrappedClient.g(); }

    @Override
    public void g(String url) { wrappedClient.g(url); }

    @Override
    public void i(String url) { wrappedClient.i(url); }

    @Override
    public void h(String url) { wrappedClient.h(url); }

    /**
     * Returns the wrapped client's bitmap as is; a null from it reaches the caller as null.
     */
    @Override
    public Bitmap k() { return wrappedClient.k(); }

    /**
     * The four view edges keep their left, top, right, bottom order.
     */
    @Override
    public void a(int viewLeft, int viewTop, int viewRight, int viewBottom) { wrappedClient.a(viewLeft, viewTop, viewRight, viewBottom); }

    @Override
    public boolean h() { return wrappedClient.h(); }

    @Override
    public void n() { wrappedClient.n(); }

    @Override
    public void p() { wrappedClient.p(); }

    @Override
    public void l() { wrappedClient.l(); }

    @Override
    public void m() { wrappedClient.m(); }

    @Override
    public void o() { wrappedClient.o(); }

    @Override
    public void q() { wrappedClient.q(); }

    @Override
    public void r() { wrappedClient.r(); }

    @Override
    public void t() { wrappedClient.t(); }

    @Override
    public void n(String url) { wrappedClient.n(url); }

    @Override
    public void o(String url) { wrappedClient.o(url); }

    @Override
    public void p(String url) { wrappedClient.p(url); }

    @Override
    public boolean j(String url) { return wrappedClient.j(url); }

    @Override
    public void c() { wrappedClient.c(); }

    @Override
    public void d() { wrappedClient.d(); }

    @Override
    public void e(String url) { wrappedClient.e(url); }

    @Override
    public void B() { wrappedClient.B(); }

    @Override
    public void a(int progress) { wrappedClient.a(progress); }

    @Override
    public void C() { wrappedClient.C(); }

    @Override
    public void D() { wrappedClient.D(); }

    @Override
    public void a(int x, int y) { wrappedClient.a(x, y); }

    @Override
    public void b(int x, int y) { wrappedClient.b(x, y); }

    @Override
    public void a(Bitmap bmp) { wrappedClient.a(bmp); }

    @Override
    public void c(int x, int y) { wrappedClient.c(x, y); }

    /**
     * The names array is shared with the caller, so changes the wrapped client makes to it are
     * visible there.
     */
    @Override
    public void a(String[] oldNames, long oldBytes, long bytes) { wrappedClient.a(oldNames, oldBytes, bytes); }

    @Override
    public String q(String methodName) { return wrappedClient.q(methodName); }

    @Override
    public boolean a(av details) { return wrappedClient.a(details); }

    @Override
    public void a(Picture picture) { wrappedClient.a(picture); }

    @Override
    public boolean v() { return wrappedClient.v(); }

    @Override
    public void y() { wrappedClient.y(); }

    /**
     * The raw Vector is passed on with no check of its element types.
     */
    @Override
    public void a(Vector items) { wrappedClient.a(items); }

    @Override
    public void r(String url) { wrappedClient.r(url); }

    @Override
    public void x() { wrappedClient.x(); }

    @Override
    public void z() { wrappedClient.z(); }

    @Override
    public void s(String url) { wrappedClient.s(url); }

    @Override
    public int s() { return wrappedClient.s(); }

    /**
     * The id first, then the three longs in their original order.
     */
    @Override
    public void a(int id, long first, long second, long third) { wrappedClient.a(id, first, second, third); }

    @Override
    public void a(int key, String value) { wrappedClient.a(key, value); }

    /**
     * Same map object as the caller's; entries the wrapped client adds or removes show up there.
     */
    @Override
    public void a(int key, HashMap<String, String> headers) { wrappedClient.a(key, headers); }

    @Override
    public void a(int key, int flag, boolean b) { wrappedClient.a(key, flag, b); }

    @Override
    public String b(int userScriptId) { return wrappedClient.b(userScriptId); }

    /**
     * The returned boolean comes from the wrapped client, and cb is left for that client to call.
     */
    @Override
    public boolean a(int userScriptId, boolean inMainFrame, ValueCallback<Integer> cb) { return wrappedClient.a(userScriptId, inMainFrame, cb); }

    @Override
    public boolean c(String type, boolean headers) { return wrappedClient.c(type, headers); }

    @Override
    public void d(int key) { wrappedClient.d(key); }

    @Override
    public boolean d(HashMap<String, String> paramMap) { return wrappedClient.d(paramMap); }

    @Override
    public void a(HashMap<String, String> paramMap) { wrappedClient.a(paramMap); }

    @Override
    public void b(HashMap<String, String> paramMap) { wrappedClient.b(paramMap); }

    @Override
    public void c(HashMap<String, String> paramMap) { wrappedClient.c(paramMap); }

    /**
     * a, b and c share the three-String shape, so each must call its own letter on wrappedClient;
     * a swap would compile unnoticed.
     */
    @Override
    public void a(String s1, String s2, String s3) { wrappedClient.a(s1, s2, s3); }

    @Override
    public void b(String s1, String s2, String s3) { wrappedClient.b(s1, s2, s3); }

    @Override
    public void c(String s1, String s2, String s3) { wrappedClient.c(s1, s2, s3); }

    /**
     * The cq result callback is passed on; this class never completes it.
     */
    @Override
    public void a(String methodName, String arguments, String callback, cq resultCallback) { wrappedClient.a(methodName, arguments, callback, resultCallback); }

    @Override
    public void b(String type, String id, cu cb) { wrappedClient.b(type, id, cb); }

    /**
     * Three-argument overload with the boolean and the int gesture passed on as given; its result
     * is the wrapped client's.
     */
    @Override
    public boolean a(ad.b request, boolean b, int gesture) { return wrappedClient.a(request, b, gesture); }

    @Override
    public void a(AwPermissionRequest request) { wrappedClient.a(request); }

    @Override
    public void b(AwPermissionRequest request) { wrappedClient.b(request); }

    @Override
    public void a(ValueCallback<Boolean> callback, boolean wantsToQuit) { wrappedClient.a(callback, wantsToQuit); }

    @Override
    public void a(ValueCallback<String[]> callback, ad.c details) { wrappedClient.a(callback, details); }

    @Override
    public void a(String event, String type, cu cb) { wrappedClient.a(event, type, cb); }

    @Override
    public void c(String str, String asset, cu cb) { wrappedClient.c(str, asset, cb); }

    /**
     * Several String parameters sit side by side, so the forwarded argument order must match the
     * declared order exactly; a swap still compiles.
     */
    @Override
    public void a(String type, String uid, String pid, String source, long oldIndex, boolean timeShift, boolean seekable, String duration, String host, String type2, String[] options) { wrappedClient.a(type, uid, pid, source, oldIndex, timeShift, seekable, duration, host, type2, options); }

    @Override
    public void a(String type, int id) { wrappedClient.a(type, id); }

    @Override
    public void a(String type, long value) { wrappedClient.a(type, value); }

    /**
     * The PrereadManager.Client goes to the wrapped client; this class keeps no reference to it.
     */
    @Override
    public void a(String path, com.uc.webkit.PrereadManager.Client client) { wrappedClient.a(path, client); }

    /**
     * Key types and principals stay the caller's arrays, and the callback is left for the wrapped
     * client.
     */
    @Override
    public void a(AwContentsClientBridge.a callback, String[] keyTypes, Principal[] principals, String host, int port) { wrappedClient.a(callback, keyTypes, principals, host, port); }

    @Override
    public void a(String uaString, boolean go) { wrappedClient.a(uaString, go); }

    /**
     * The response, or null if the wrapped client returns null, goes back to the core untouched.
     */
    @Override
    public AwWebResourceResponse a(ad.b request) { return wrappedClient.a(request); }

    @Override
    public void a(ad.b request, ad.a error) { wrappedClient.a(request, error); }

    @Override
    public void a(ad.b request, AwWebResourceResponse response) { wrappedClient.a(request, response); }

    @Override
    public String a(String type, String value, String[] options) { return wrappedClient.a(type, value, options); }

    @Override
    public void a(long id) { wrappedClient.a(id); }

    /**
     * The custom view and its callback are handed on without being attached or called here.
     */
    @Override
    public void a(View view, WebChromeClient.CustomViewCallback callback) { wrappedClient.a(view, callback); }

    @Override
    public void a(String url) { wrappedClient.a(url); }

    @Override
    public void a(String origin, com.uc.webkit.OriginPermissions.Callback callback) { wrappedClient.a(origin, callback); }

    @Override
    public void a(String key, String value) { wrappedClient.a(key, value); }

    @Override
    public void a(String[] names) { wrappedClient.a(names); }

    @Override
    public boolean a(ConsoleMessage consoleMessage) { return wrappedClient.a(consoleMessage); }

    @Override
    public boolean a(AwContents contents) { return wrappedClient.a(contents); }

    @Override
    public boolean a(ad.b request, int code) { return wrappedClient.a(request, code); }

    /**
     * Items, item types and selection arrays are passed by reference, and this class never calls
     * the SparseBooleanArray callback.
     */
    @Override
    public boolean a(String[] items, int[] itemTypes, boolean multiple, int[] selected, ValueCallback<SparseBooleanArray> callback) { return wrappedClient.a(items, itemTypes, multiple, selected, callback); }

    @Override
    public void b(String type, long value) { wrappedClient.b(type, value); }

    @Override
    public void b(String key, String value) { wrappedClient.b(key, value); }

    @Override
    public void b(String url, boolean flag) { wrappedClient.b(url, flag); }

    /**
     * c(int) is distinct from c() and c(int x, int y); Java picks among them by the argument list.
     */
    @Override
    public void c(int code) { wrappedClient.c(code); }

    @Override
    public void f(String url) { wrappedClient.f(url); }
}
