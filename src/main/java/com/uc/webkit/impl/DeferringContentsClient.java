/*
 * Wraps a BaseContentsClient so that, while paused is true, incoming callbacks are not delivered.
 * Each override then does one of four things: it queues a Runnable in deferredQueue, drops the
 * call, answers the supplied callback at once, or calls cancel() on prefetchState(). The
 * no-argument a() clears paused, and from then on every override hands its arguments to the
 * superclass unchanged, except a(HashMap), which goes straight to wrappedClient. drainDeferred
 * runs the queued Runnables oldest first. The shown Deferred* classes call back into this client's
 * matching method, so they reach the superclass only if paused is already false when drainDeferred
 * runs.
 */
package com.uc.webkit.impl;

import android.graphics.Bitmap;
import android.graphics.Picture;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;

import com.uc.webkit.WebChromeClient;

import java.security.Principal;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

import org.chromium.android_webview.AwContents;
import org.chromium.android_webview.AwContentsClientBridge;
import org.chromium.android_webview.AwHttpAuthHandler;
import org.chromium.android_webview.permission.AwPermissionRequest;

public final class DeferringContentsClient
  extends BaseContentsClient
{
  /**
   * Package-private. A deferring client starts paused; only a() writes it, and it sets it to false.
   */
  boolean paused = true;
  
  /**
   * FIFO of deferred calls; the constructor replaces the null with a fresh CallQueue, so it is set
   * once construction finishes.
   */
  CallQueue deferredQueue = null;
  
  public DeferringContentsClient(org.chromium.android_webview.ad wrappedClient, com.uc.webkit.WebViewDelegate delegate)
  {
    super(wrappedClient, delegate);
    this.deferredQueue = new CallQueue();
  }
  
  /**
   * Runs deferred calls oldest first on the calling thread, and returns at once when nothing is
   * queued.
   */
  public final void drainDeferred()
  {
    CallQueue callQueue = this.deferredQueue;
    if ((callQueue.queue == null) || (callQueue.queue.isEmpty())) {
      return;
    }
    while (true)
    {
      // poll() returns null only once the queue is empty, which ends the loop. A Runnable that
      // enqueues another call during run() is picked up in this same pass.
      Runnable call = callQueue.queue.poll();
      if (call == null) {
        break;
      }
      call.run();
    }
  }
  
  /**
   * Resumes delivery. super.a() runs while paused is still true, so any callback it triggers on
   * this client during that call is still deferred or cancelled; paused turns false only
   * afterwards. This method does not drain the queue.
   */
  public final void a()
  {
    super.a();
    this.paused = false;
  }
  
  /**
   * While paused, the two values are queued and later replayed through DeferredScrollCall.
   */
  public final void a(float xdpi, float ydpi)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredScrollCall(this, xdpi, ydpi));
    }
    else {
      super.a(xdpi, ydpi);
    }
  }
  
  /**
   * Progress updates that arrive while paused are discarded, not queued, so the superclass never
   * sees them.
   */
  public final void a(int progress)
  {
    if (this.paused) {
      return;
    }
    super.a(progress);
  }
  
  public final void a(int activeMatch, int matchCount, boolean doneCounting)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredFindResultCall(this, activeMatch, matchCount, doneCounting));
    }
    else {
      super.a(activeMatch, matchCount, doneCounting);
    }
  }
  
  /**
   * While paused, this call is never replayed: the three arguments are dropped and the prefetch
   * state is cancelled instead.
   */
  public final void a(int isMainFrame, String newOriginUrl, String oldOriginUrl)
  {
    if (this.paused) {
      prefetchState().cancel();
    }
    else {
      super.a(isMainFrame, newOriginUrl, oldOriginUrl);
    }
  }
  
  /**
   * Dropped while paused, like progress updates.
   */
  public final void a(Bitmap bmp)
  {
    if (this.paused) {
      return;
    }
    super.a(bmp);
  }
  
  public final void a(Picture picture)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredPictureCall(this, picture));
    }
    else {
      super.a(picture);
    }
  }
  
  /**
   * Both messages are held until replay and are passed back in the same order through
   * DeferredMessageCall.
   */
  public final void a(Message cancelMsg, Message continueMsg)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredMessageCall(this, cancelMsg, continueMsg));
    }
    else {
      super.a(cancelMsg, continueMsg);
    }
  }
  
  public final void a(KeyEvent event)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredKeyEventCall(this, event));
    }
    else {
      super.a(event);
    }
  }
  
  /**
   * While paused, the view and its callback are not used here; only the prefetch is cancelled.
   */
  public final void a(View view, WebChromeClient.CustomViewCallback callback)
  {
    if (this.paused) {
      prefetchState().cancel();
    }
    else {
      super.a(view, callback);
    }
  }
  
  /**
   * The SSL callback receives no value on the paused path; the prefetch is cancelled instead.
   */
  public final void a(ValueCallback<Boolean> callback, SslError error)
  {
    if (this.paused) {
      prefetchState().cancel();
    }
    else {
      super.a(callback, error);
    }
  }
  
  public final void a(com.uc.webkit.PageItem item)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredPageItemCall(this, item));
    }
    else {
      super.a(item);
    }
  }
  
  public final void a(com.uc.webkit.PageItem item, int index)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredPageItemIndexCall(this, item, index));
    }
    else {
      super.a(item, index);
    }
  }
  
  public final void a(String url)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredStringCall(this, url));
    }
    else {
      super.a(url);
    }
  }
  
  public final void a(String origin, com.uc.webkit.OriginPermissions.Callback callback)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredPermissionPromptCall(this, origin, callback));
    }
    else {
      super.a(origin, callback);
    }
  }
  
  public final void a(String s1, String s2, int i1, int i2, int i3)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredStringPairIntsCall(this, s1, s2, i1, i2, i3));
    }
    else {
      super.a(s1, s2, i1, i2, i3);
    }
  }
  
  public final void a(String s1, String s2, String s3)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredTripleStringCall(this, s1, s2, s3));
    }
    else {
      super.a(s1, s2, s3);
    }
  }
  
  public final void a(String type, String uid, String pid, String source, long oldIndex, boolean timeShift, boolean seekable, String duration, String host, String type2, String[] options)
  {
    if (this.paused) {
      prefetchState().cancel();
    }
    else {
      super.a(type, uid, pid, source, oldIndex, timeShift, seekable, duration, host, type2, options);
    }
  }
  
  /**
   * While paused, resultCallback is completed at once through a() instead of being queued, so the
   * request never reaches the superclass.
   */
  public final void a(String methodName, String arguments, String callback, org.chromium.android_webview.cq resultCallback)
  {
    if (this.paused) {
      resultCallback.a();
    }
    else {
      super.a(methodName, arguments, callback, resultCallback);
    }
  }
  
  /**
   * Same pattern as the cq overload: the cu callback is answered with a() at once and nothing is
   * queued.
   */
  public final void a(String event, String type, org.chromium.android_webview.cu cb)
  {
    if (this.paused) {
      cb.a();
    }
    else {
      super.a(event, type, cb);
    }
  }
  
  public final void a(String uaString, boolean go)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredStringFlagCall(this, uaString, go));
    }
    else {
      super.a(uaString, go);
    }
  }
  
  /**
   * On the live path this override skips super. It writes "preread"="1" into the caller's own map,
   * so the caller sees that change, and then passes the map straight to wrappedClient. The paused
   * path queues the same map object without touching it.
   */
  public final void a(HashMap<String, String> dataMap)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredStatsCall(this, dataMap));
    }
    else {
      dataMap.put("preread", "1");
      wrappedClient.a(dataMap);
    }
  }
  
  /**
   * While paused, the callback is answered through a() first and the prefetch is cancelled after
   * it. The request is not replayed.
   */
  public final void a(AwContentsClientBridge.a callback, String[] keyTypes, Principal[] principals, String host, int port)
  {
    if (this.paused)
    {
      callback.a();
      prefetchState().cancel();
    }
    else
    {
      super.a(callback, keyTypes, principals, host, port);
    }
  }
  
  /**
   * The same order applies: the handler is answered with a(), then the prefetch is cancelled. Host
   * and realm are dropped.
   */
  public final void a(AwHttpAuthHandler handler, String host, String realm)
  {
    if (this.paused)
    {
      handler.a();
      prefetchState().cancel();
    }
    else
    {
      super.a(handler, host, realm);
    }
  }
  
  /**
   * Grant and deny requests are queued separately, so their relative order is kept on replay.
   */
  public final void a(AwPermissionRequest request)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredPermissionGrant(this, request));
    }
    else {
      super.a(request);
    }
  }
  
  public final void a(boolean b1, boolean b2, boolean b3)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredFlagsCall(this, b1, b2, b3));
    }
    else {
      super.a(b1, b2, b3);
    }
  }
  
  public final void a(byte[] data, String s, int i1, int i2)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredBytesCall(this, data, s, i1, i2));
    }
    else {
      super.a(data, s, i1, i2);
    }
  }
  
  /**
   * While paused, only a dialog or user-gesture request cancels the prefetch and returns false.
   * With both flags false the call still reaches the superclass during the paused phase; for
   * example, a(false, false) while paused returns super.a(false, false).
   */
  public final boolean a(boolean isDialog, boolean isUserGesture)
  {
    if ((this.paused) && ((isDialog) || (isUserGesture)))
    {
      prefetchState().cancel();
      return false;
    }
    return super.a(isDialog, isUserGesture);
  }
  
  /**
   * Dropped while paused; this url is not queued.
   */
  public final void b(String url)
  {
    if (this.paused) {
      return;
    }
    super.b(url);
  }
  
  public final void b(String key, int value)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredStringIntCall(this, key, value));
    }
    else {
      super.b(key, value);
    }
  }
  
  public final void b(String type, String id, org.chromium.android_webview.cu cb)
  {
    // This client answers with cb.a(), whereas NoopContentsClient answers the same overload with
    // cb.b().
    if (this.paused) {
      cb.a();
    }
    else {
      super.b(type, id, cb);
    }
  }
  
  public final void b(String url, boolean flag)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredStringOptionCall(this, url, flag));
    }
    else {
      super.b(url, flag);
    }
  }
  
  public final void b(HashMap<String, String> dataMap)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredParamsCall(this, dataMap));
    }
    else {
      super.b(dataMap);
    }
  }
  
  public final void b(AwPermissionRequest request)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredPermissionDeny(this, request));
    }
    else {
      super.b(request);
    }
  }
  
  /**
   * While paused, this detaches the contents client from the prefetch web view. It does nothing if
   * the prefetch is released or has no view, and the superclass is not told.
   */
  public final void c()
  {
    if (this.paused)
    {
      PrefetchState prefetch = prefetchState();
      if ((!prefetch.released) && (prefetch.webView != null)) {
        prefetch.webView.setContentsClient(null);
      }
    }
    else
    {
      super.c();
    }
  }
  
  public final void c(int code)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredIntCall(this, code));
    }
    else {
      super.c(code);
    }
  }
  
  /**
   * While paused, this suspends the prefetch page natively unless contents.b(1) is true, yet it
   * sets suspended to true in both cases. With no web view, nothing happens.
   */
  public final void c(String url)
  {
    if (this.paused)
    {
      PrefetchState prefetch = prefetchState();
      if (prefetch.webView != null) {
        AwContents contents = prefetch.webView.contents;
        if (!contents.b(1)) {
          contents.nativeSuspendPage(contents.g);
        }
        prefetch.suspended = true;
      }
    }
    else
    {
      super.c(url);
    }
  }
  
  public final void c(String str, String asset, org.chromium.android_webview.cu cb)
  {
    if (this.paused) {
      cb.a();
    }
    else {
      super.c(str, asset, cb);
    }
  }
  
  public final void c(HashMap<String, String> dataMap)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredExtraParamsCall(this, dataMap));
    }
    else {
      super.c(dataMap);
    }
  }
  
  /**
   * Cancels the prefetch instead of queuing.
   */
  public final void d()
  {
    if (this.paused) {
      prefetchState().cancel();
    }
    else {
      super.d();
    }
  }
  
  public final void d(String url)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredTextCall(this, url));
    }
    else {
      super.d(url);
    }
  }
  
  public final void e()
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredEventCall(this));
    }
    else {
      super.e();
    }
  }
  
  public final void g()
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredReleaseCall(this));
    }
    else {
      super.g();
    }
  }
  
  public final void i()
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredIdleCall(this));
    }
    else {
      super.i();
    }
  }
  
  /**
   * The url is queued before any check, so it is replayed later even when the prefetch is released
   * or has no web view.
   */
  public final void i(String url)
  {
    if (this.paused)
    {
      this.deferredQueue.enqueue(new DeferredUrlCall(this, url));
      PrefetchState prefetch = prefetchState();
      if ((prefetch.released) || (prefetch.webView == null)) {
        return;
      }
      // state is set to 2 before prereadContents is checked for null, so it changes even when
      // there are no contents to notify.
      prefetch.state = 2;
      AwContents contents = prefetch.webView.prereadContents;
      int prereadId = prefetch.prereadId;
      if (contents == null) {
        return;
      }
      if (!contents.b(1)) {
        // The native notice carries prefetch.prereadId and is skipped when b(1) is true. The p.g
        // handoff of prereadInfo and the metric below still run in that case.
        contents.nativeDidPrereadFinished(contents.g, prereadId);
      }
      contents.p.g(prefetch.prereadInfo);
      PrefetchMetrics.getInstance();
      // Records event 2; the flag is true only when prefetch.mode equals 2.
      PrefetchMetrics.record(2, prefetch.mode == 2);
    }
    else
    {
      super.i(url);
    }
  }
  
  public final void k(String s)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredLabelCall(this, s));
    }
    else {
      super.k(s);
    }
  }
  
  public final void l()
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredUpdateCall(this));
    }
    else {
      super.l();
    }
  }
  
  public final void l(String s)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredLinkCall(this, s));
    }
    else {
      super.l(s);
    }
  }
  
  public final void m()
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredChangeCall(this));
    }
    else {
      super.m();
    }
  }
  
  public final void m(String s)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredValueCall(this, s));
    }
    else {
      super.m(s);
    }
  }
  
  public final void n()
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredStartCall(this));
    }
    else {
      super.n();
    }
  }
  
  public final void o()
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredStopCall(this));
    }
    else {
      super.o();
    }
  }
  
  public final void p()
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredShowCall(this));
    }
    else {
      super.p();
    }
  }
  
  public final void p(String url)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredPathCall(this, url));
    }
    else {
      super.p(url);
    }
  }
  
  public final void q()
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredHideCall(this));
    }
    else {
      super.q();
    }
  }
  
  /**
   * Thin wrapper over a LinkedBlockingDeque, whose default capacity is Integer.MAX_VALUE. It is
   * used as a FIFO: enqueue adds at the tail and drainDeferred polls from the head.
   */
  static final class CallQueue
  {
    /**
     * Starts as null, but the constructor always replaces it.
     */
    BlockingQueue<Runnable> queue = null;
    
    public CallQueue()
    {
      this.queue = new LinkedBlockingDeque<>();
    }
    
    public final void enqueue(Runnable call)
    {
      this.queue.add(call);
    }
  }
}
