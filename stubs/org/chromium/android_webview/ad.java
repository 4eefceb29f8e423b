/* Stand-in for the engine's contents client base class: the callbacks a page's contents send to
   the client installed on them. */
package org.chromium.android_webview;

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

import org.chromium.android_webview.permission.AwPermissionRequest;

public abstract class ad {
    /** A failed load's error. */
    public static class a {
    }

    /** A resource request; e is its method ("GET", "POST" ...). */
    public static class b {
        public String e;
    }

    /** What a file chooser is asked for. */
    public static class c {
    }

    private final Looper mLooper;

    public ad(Looper looper) {
        mLooper = looper;
    }

    /** The view shown while a video loads; none unless a client supplies one. */
    protected View j() {
        return null;
    }

    // Callbacks with a plain default: nothing to do unless a client takes them.
    public void a() {}
    public void a(String s1, String s2, int i1, int i2, int i3) {}
    public void a(boolean b1, boolean b2, boolean b3) {}
    public void a(byte[] data, String s, int i1, int i2) {}
    public void b(String key, int value) {}
    public void k(String s) {}
    public void l(String s) {}
    public void m(String s) {}

    public abstract void a(int isMainFrame, int statusCode, String reason, String url);
    public abstract void a(KeyEvent event);
    public abstract void b(String url);
    public abstract void c(String navigationType);
    public abstract void d(String url);
    public abstract org.chromium.content.browser.af a(int depth, int x, int y, String src, String[] linkHrefs, String[] linkUrls, boolean isEditable);
    public abstract boolean b(KeyEvent event);
    public abstract void a(int isMainFrame, String newOriginUrl, String oldOriginUrl);
    public abstract boolean b(b request);
    public abstract void a(Message cancelMsg, Message continueMsg);
    public abstract void A();
    public abstract boolean u();
    public abstract void a(ValueCallback<Boolean> callback, SslError error);
    public abstract void a(AwHttpAuthHandler handler, String host, String realm);
    public abstract boolean a(boolean isDialog, boolean isUserGesture);
    public abstract void e();
    public abstract void f();
    public abstract void a(ValueCallback<String[]> callback);
    public abstract void a(com.uc.webkit.PageItem item);
    public abstract void a(com.uc.webkit.PageItem item, int type);
    public abstract void i();
    public abstract void a(float xdpi, float ydpi);
    public abstract void g();
    public abstract void g(String url);
    public abstract void i(String url);
    public abstract void h(String url);
    public abstract Bitmap k();
    public abstract void a(int viewLeft, int viewTop, int viewRight, int viewBottom);
    public abstract boolean h();
    public abstract void n();
    public abstract void p();
    public abstract void l();
    public abstract void m();
    public abstract void o();
    public abstract void q();
    public abstract void r();
    public abstract void t();
    public abstract void n(String url);
    public abstract void o(String url);
    public abstract void p(String url);
    public abstract boolean j(String url);
    public abstract void c();
    public abstract void d();
    public abstract void e(String url);
    public abstract void B();
    public abstract void a(int progress);
    public abstract void C();
    public abstract void D();
    public abstract void a(int x, int y);
    public abstract void b(int x, int y);
    public abstract void a(Bitmap bmp);
    public abstract void c(int x, int y);
    public abstract void a(String[] oldNames, long oldBytes, long bytes);
    public abstract String q(String methodName);
    public abstract boolean a(av details);
    public abstract void a(Picture picture);
    public abstract boolean v();
    public abstract void y();
    public abstract void a(Vector items);
    public abstract void r(String url);
    public abstract void x();
    public abstract void z();
    public abstract void s(String url);
    public abstract int s();
    public abstract void a(int id, long first, long second, long third);
    public abstract void a(int key, String value);
    public abstract void a(int key, HashMap<String, String> headers);
    public abstract void a(int key, int flag, boolean b);
    public abstract String b(int userScriptId);
    public abstract boolean a(int userScriptId, boolean inMainFrame, ValueCallback<Integer> cb);
    public abstract boolean c(String type, boolean headers);
    public abstract void d(int key);
    public abstract boolean d(HashMap<String, String> paramMap);
    public abstract void a(HashMap<String, String> paramMap);
    public abstract void b(HashMap<String, String> paramMap);
    public abstract void c(HashMap<String, String> paramMap);
    public abstract void a(String s1, String s2, String s3);
    public abstract void b(String s1, String s2, String s3);
    public abstract void c(String s1, String s2, String s3);
    public abstract void a(String methodName, String arguments, String callback, cq resultCallback);
    public abstract void b(String type, String id, cu cb);
    public abstract boolean a(b request, boolean b, int gesture);
    public abstract void a(AwPermissionRequest request);
    public abstract void b(AwPermissionRequest request);
    public abstract void a(ValueCallback<Boolean> callback, boolean wantsToQuit);
    public abstract void a(ValueCallback<String[]> callback, c details);
    public abstract void a(String event, String type, cu cb);
    public abstract void c(String str, String asset, cu cb);
    public abstract void a(String type, String uid, String pid, String source, long oldIndex, boolean timeShift, boolean seekable, String duration, String host, String type2, String[] options);
    public abstract void a(String type, int id);
    public abstract void a(String type, long value);
    public abstract void a(String path, com.uc.webkit.PrereadManager.Client client);
    public abstract void a(AwContentsClientBridge.a callback, String[] keyTypes, Principal[] principals, String host, int port);
    public abstract void a(String uaString, boolean go);
    public abstract AwWebResourceResponse a(b request);
    public abstract void a(b request, a error);
    public abstract void a(b request, AwWebResourceResponse response);
    public abstract String a(String type, String value, String[] options);
    public abstract void a(long id);
    public abstract void a(View view, WebChromeClient.CustomViewCallback callback);
    public abstract void a(String url);
    public abstract void a(String origin, com.uc.webkit.OriginPermissions.Callback callback);
    public abstract void a(String key, String value);
    public abstract void a(String[] names);
    public abstract boolean a(ConsoleMessage consoleMessage);
    public abstract boolean a(AwContents contents);
    public abstract boolean a(b request, int code);
    public abstract boolean a(String[] items, int[] itemTypes, boolean multiple, int[] selected, ValueCallback<SparseBooleanArray> callback);
    public abstract void b(String type, long value);
    public abstract void b(String key, String value);
    public abstract void b(String url, boolean flag);
    public abstract void c(int code);
    public abstract void f(String url);
}
