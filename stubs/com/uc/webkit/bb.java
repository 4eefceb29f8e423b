/* Stand-in for the engine's core web view under its short name: the Android view (a FrameLayout)
   that the host subclasses; its page work goes to c (the same object as CoreWebView.provider). It
   holds the installed clients, the picture viewer it makes, the embedded title bar and the top
   controls, whose offset it reports as the view scrolls. */
package com.uc.webkit;

import android.content.Context;
import android.net.http.SslCertificate;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;

import com.uc.webkit.picture.CorePictureViewer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

public class bb extends CoreWebView {
    /** Gets find-in-page results: the active match's ordinal, the number of matches, done. */
    public interface a {
        void a(int ordinal, int count, boolean done);
    }

    /** The view's find receiver: hands each result to its a. */
    public class b {
        public a a;

        public b(byte unused) {
        }

        void a(int ordinal, int count, boolean done) {
            if (a != null) {
                a.a(ordinal, count, done);
            }
        }
    }

    /** A hit-test result: type a, extra b, link c, image d, anchor text e, image flags f g h, i j, text k. */
    public static class c {
        public int a;
        public String b;
        public String c;
        public String d;
        public String e;
        public boolean f;
        public boolean g;
        public boolean h;
        public boolean i;
        public boolean j;
        public String k;
    }

    /** Pages the core serves itself, by url. */
    static final HashMap<String, String> internalPages = new HashMap<>();
    static final HashMap<String, Integer> options = new HashMap<>();
    /** The script objects ever bound, by id; null once unbound. */
    public static final ArrayList<Object> jsObjects = new ArrayList<>();
    static long taskStart = -1;

    public bk c;
    public com.uc.webkit.picture.au e_3;
    public CorePictureViewer.ViewerListener g;
    public b d_2;
    public i extensionClient;
    public TextSelectionClient textSelectionClient;
    public ImageViewerListener imageViewerListener;
    public ImageInfoListener imageInfoListener;
    public SslCertificate certificate;
    c hitTestResult;
    boolean imageMode;
    private final ao menu = new ao();
    private View titleBar;
    private int topControlsHeight;
    private float topControlsOffset;

    public bb(Context context) {
        super(context);
        r();
    }

    public bb(Context context, AttributeSet attrs) {
        super(context, attrs);
        r();
    }

    public void r() {
        ensureInitialized();
        c = provider;
    }

    // ---- clients

    public void a(i client) {
        extensionClient = client;
    }

    public void a(CoreWebViewClient client) {
        c.setClient(client);
    }

    public void a(CoreDownloadListener listener) {
        c.downloadListener = listener;
    }

    public void a(TextSelectionClient client) {
        textSelectionClient = client;
    }

    public void a(ImageViewerListener listener) {
        imageViewerListener = listener;
    }

    /** Installs the image-info listener for images of at least the sizes. */
    public void a(ImageInfoListener listener, int width, int height, int cssWidth, int cssHeight, boolean notifyAll) {
        imageInfoListener = listener;
    }

    // ---- page

    public void a(String url) {
        c.a(url);
    }

    public void a(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        c.loadWithBase(baseUrl, data, historyUrl);
    }

    public void f() {
        c.stop();
    }

    public void g() {
        c.b(-1);
    }

    public String j() {
        return c.o();
    }

    public String k() {
        return c.index < 0 ? null : c.history.get(c.index).title;
    }

    public android.graphics.Bitmap l() {
        return c.index < 0 ? null : c.history.get(c.index).favicon;
    }

    public HistoryList n() {
        return c.list();
    }

    public CoreWebSettings p() {
        return c.settings;
    }

    public SslCertificate e() {
        return certificate;
    }

    public int m() {
        return contentHeightCss;
    }

    public float h() {
        return c.scale;
    }

    /** Hands the image at the url (data: or file:) to the image-viewer listener. */
    public void e(String url) {
        try {
            byte[] data = bk.bytes(url);
            android.graphics.Bitmap image = android.graphics.BitmapFactory.decodeByteArray(data, 0, data.length);
            if (image != null && imageViewerListener != null) {
                imageViewerListener.onImageReceived(url, image);
            }
        } catch (java.io.IOException ignored) {
        }
    }

    public void o() {
        c.clearMatches();
    }

    public c i() {
        return hitTestResult;
    }

    public void a(Object object, String name) {
        jsObjects.add(object);
        c.addJavascriptInterface(object, name);
    }

    public void b(String script, ValueCallback<String> callback) {
        c.evaluate(script, callback, false);
    }

    /** Starts selecting text; true when the page has text to select. */
    public boolean z() {
        return c.startSelection();
    }

    public ao A() {
        return menu;
    }

    /** Destroys the view: the load stops and the content view goes. */
    public void a() {
        c.stop();
        c.destroyed = true;
        for (String name : new ArrayList<>(c.jsInterfaces.keySet())) {
            c.f(name);
        }
        b(c.viewId);
        removeAllViews();
    }

    // ---- the engine's hit test on a touch: with no layout here, nothing special is under a point

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            hitTestResult = new c();
        }
        return super.dispatchTouchEvent(event);
    }

    // ---- pictures

    /** Makes the picture viewer, with the listener kept for it. */
    public com.uc.webkit.picture.au B() {
        com.uc.webkit.picture.au viewer = new com.uc.webkit.picture.au(getContext());
        viewer.c = g;
        return viewer;
    }

    /** Opens the picture viewer on this page's pictures; false when it is open already. */
    public boolean c(String url) {
        if (e_3 == null) {
            e_3 = B();
        }
        if (e_3.u) {
            return false;
        }
        e_3.open(new com.uc.webkit.picture.PictureSetLoader(this, null, -1, -1));
        return true;
    }

    public boolean D() {
        return e_3 != null && e_3.h();
    }

    public void E() {
        imageMode = false;
    }

    // ---- saving

    /** Saves the page as a web archive (into the folder filename when autoname); answers the file or null. */
    public void a(String filename, boolean autoname, final ValueCallback<String> callback) {
        String path = filename;
        if (autoname) {
            String name = k() == null ? "page" : k().replaceAll("[^\\w.-]+", "_");
            path = new File(filename, name + ".mht").getPath();
        }
        final String saved = c.saveArchive(path);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    callback.onReceiveValue(saved);
                }
            });
        }
    }

    public void d(String folder) {
        c.saveAllImages(folder);
    }

    /** Saves all of the page's images into the folder and answers how many were saved. */
    public void a(String folder, final ValueCallback<Integer> callback) {
        d(folder);
        final int n = c.getAsyncIntResult();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                callback.onReceiveValue(n);
            }
        });
    }

    public void a(String url, String folder, String name, boolean fromFreeCopy) {
        c.saveImage(url, folder, name);
    }

    public void a(String url, String folder, String name, boolean fromFreeCopy, final ValueCallback<Bundle> callback) {
        a(url, folder, name, fromFreeCopy);
        final Bundle b = new Bundle();
        b.putBoolean("succeed", c.isImageSaved());
        b.putString("image_url", c.getSavedImageUrl());
        b.putString("saved_file_name", c.getSavedImageFileName());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                callback.onReceiveValue(b);
            }
        });
    }

    // ---- title bar, top controls and paging

    public void a(View titleBar) {
        if (this.titleBar != null) {
            removeView(this.titleBar);
        }
        this.titleBar = titleBar;
        if (titleBar != null) {
            addView(titleBar, 0);
        }
    }

    public void a(int height) {
        topControlsHeight = height;
    }

    /** The engine tells the host the top controls' offset for a content view. */
    public void a(float offset, int viewId) {
    }

    /** The engine tells the host a content view is gone. */
    public void b(int viewId) {
    }

    /** Reports the top controls' offset again. */
    public void d(boolean requestBackend) {
        a(topControlsOffset, c.viewId);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (topControlsHeight > 0) {
            topControlsOffset = -Math.min(t, topControlsHeight);
            a(topControlsOffset, c.viewId);
        }
    }

    public boolean a(boolean top) {
        int old = getScrollY();
        scrollTo(0, top ? 0 : Math.max(0, old - getHeight()));
        return old != getScrollY();
    }

    public boolean b(boolean bottom) {
        int old = getScrollY();
        int max = Math.max(0, Math.round(m() * h()) - getHeight());
        scrollTo(0, bottom ? max : Math.min(max, old + getHeight()));
        return old != getScrollY();
    }

    // ---- the core's static calls

    public static WebViewEntry q() {
        return WebViewEntry.get();
    }

    /** Answers the core's status: whether it is up, and whether its task runs. */
    public static void a(final ValueCallback<Object> callback) {
        final HashMap<String, Object> status = new HashMap<>();
        status.put("core_ready", WebViewEntry.coreReady);
        status.put("task_running", taskStart >= 0);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                callback.onReceiveValue(status);
            }
        });
    }

    /** Id 0 reads the core option named by o; other ids are not known. */
    public static Object a(int id, Object o) {
        synchronized (options) {
            return id == 0 ? options.get(String.valueOf(o)) : null;
        }
    }

    public static void a(String key, int value) {
        synchronized (options) {
            options.put(key, value);
        }
    }

    public static void s() {
        synchronized (options) {
            options.clear();
        }
    }

    /** Milliseconds since the core's task started, 0 while it is stopped. */
    public static long t() {
        return taskStart < 0 ? 0 : SystemClock.uptimeMillis() - taskStart;
    }

    public static void u() {
        if (taskStart < 0) {
            taskStart = SystemClock.uptimeMillis();
        }
    }

    public static void v() {
        taskStart = -1;
    }

    public static void w() {
        CoreStats.paused = true;
    }

    public static void x() {
        CoreStats.paused = false;
    }

    public static WebResourceResponse b(String url) {
        String page = internalPages.get(url);
        return page == null ? null : new WebResourceResponse("text/html", "utf-8", new ByteArrayInputStream(page.getBytes(StandardCharsets.UTF_8)));
    }

    public static void y() {
        internalPages.clear();
    }

    /** Whether the script object with that id is still bound to a view. */
    public static Object d(int jsInterfaceId) {
        return jsInterfaceId >= 0 && jsInterfaceId < jsObjects.size() && jsObjects.get(jsInterfaceId) != null;
    }
}
