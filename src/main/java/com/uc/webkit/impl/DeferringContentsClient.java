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

/**
 * Wraps another client. While paused, each callback is queued for replay, dropped, answered at
 * once, or cancels the prefetch. When not paused, each callback passes through to the superclass.
 */
public final class DeferringContentsClient
  extends BaseContentsClient
{
  /**
   * Package-private. A deferring client starts paused; only a() writes it, and it sets it to false.
   */
  boolean paused = true;
  
  CallQueue deferredQueue = null;
  
  public DeferringContentsClient(org.chromium.android_webview.ad paramWrappedClient, com.uc.webkit.WebViewDelegate paramDelegate)
  {
    super(paramWrappedClient, paramDelegate);
    this.deferredQueue = new CallQueue();
  }
  
  /**
   * Call this only after paused is cleared. Each replay re-enters the public method, which while
   * paused queues the call again, so this loop would never empty the queue. Calls run in FIFO
   * order, and calls queued during the drain run in the same pass.
   */
  public final void drainDeferred()
  {
    CallQueue localCallQueue = this.deferredQueue;
    if ((localCallQueue.queue == null) || (localCallQueue.queue.isEmpty())) {
      return;
    }
    while (true)
    {
      Runnable localRunnable = localCallQueue.queue.poll();
      if (localRunnable == null) {
        break;
      }
      localRunnable.run();
    }
  }
  
  public final void a()
  {
    // super.a() runs while paused is still true, so callbacks it triggers are still deferred.
    super.a();
    this.paused = false;
  }
  
  public final void a(float paramFloat1, float paramFloat2)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredScrollCall(this, paramFloat1, paramFloat2));
    }
    else {
      super.a(paramFloat1, paramFloat2);
    }
  }
  
  public final void a(int progress)
  {
    // Progress updates while paused are dropped, not queued, so they are lost after resuming.
    if (this.paused) {
      return;
    }
    super.a(progress);
  }
  
  public final void a(int paramInt1, int paramInt2, boolean paramBoolean)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredFindResultCall(this, paramInt1, paramInt2, paramBoolean));
    }
    else {
      super.a(paramInt1, paramInt2, paramBoolean);
    }
  }
  
  public final void a(int paramInt, String paramString1, String paramString2)
  {
    if (this.paused) {
      // While paused this callback is never delivered; the prefetch is cancelled instead.
      prefetchState().cancel();
    }
    else {
      super.a(paramInt, paramString1, paramString2);
    }
  }
  
  public final void a(Bitmap paramBitmap)
  {
    if (this.paused) {
      return;
    }
    super.a(paramBitmap);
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
  
  public final void a(Message paramMessage1, Message paramMessage2)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredMessageCall(this, paramMessage1, paramMessage2));
    }
    else {
      super.a(paramMessage1, paramMessage2);
    }
  }
  
  public final void a(KeyEvent paramKeyEvent)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredKeyEventCall(this, paramKeyEvent));
    }
    else {
      super.a(paramKeyEvent);
    }
  }
  
  public final void a(View paramView, WebChromeClient.CustomViewCallback paramCustomViewCallbackWrapper)
  {
    if (this.paused) {
      prefetchState().cancel();
    }
    else {
      super.a(paramView, paramCustomViewCallbackWrapper);
    }
  }
  
  public final void a(ValueCallback<Boolean> paramValueCallback, SslError paramSslError)
  {
    if (this.paused) {
      prefetchState().cancel();
    }
    else {
      super.a(paramValueCallback, paramSslError);
    }
  }
  
  public final void a(com.uc.webkit.PageItem paramJsCallFrameWrapper)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredPageItemCall(this, paramJsCallFrameWrapper));
    }
    else {
      super.a(paramJsCallFrameWrapper);
    }
  }
  
  public final void a(com.uc.webkit.PageItem paramJsCallFrameWrapper, int paramInt)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredPageItemIndexCall(this, paramJsCallFrameWrapper, paramInt));
    }
    else {
      super.a(paramJsCallFrameWrapper, paramInt);
    }
  }
  
  public final void a(String paramString)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredStringCall(this, paramString));
    }
    else {
      super.a(paramString);
    }
  }
  
  public final void a(String paramString, com.uc.webkit.OriginPermissions.Callback paramGlobalData)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredPermissionPromptCall(this, paramString, paramGlobalData));
    }
    else {
      super.a(paramString, paramGlobalData);
    }
  }
  
  public final void a(String paramString1, String paramString2, int paramInt1, int paramInt2, int paramInt3)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredStringPairIntsCall(this, paramString1, paramString2, paramInt1, paramInt2, paramInt3));
    }
    else {
      super.a(paramString1, paramString2, paramInt1, paramInt2, paramInt3);
    }
  }
  
  public final void a(String paramString1, String paramString2, String paramString3)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredTripleStringCall(this, paramString1, paramString2, paramString3));
    }
    else {
      super.a(paramString1, paramString2, paramString3);
    }
  }
  
  public final void a(String paramString1, String paramString2, String paramString3, String paramString4, long paramLong, boolean paramBoolean1, boolean paramBoolean2, String paramString5, String paramString6, String paramString7, String[] paramArrayOfString)
  {
    if (this.paused) {
      prefetchState().cancel();
    }
    else {
      super.a(paramString1, paramString2, paramString3, paramString4, paramLong, paramBoolean1, paramBoolean2, paramString5, paramString6, paramString7, paramArrayOfString);
    }
  }
  
  public final void a(String paramString1, String paramString2, String paramString3, org.chromium.android_webview.cq paramJsPromptResultReceiverWrapper)
  {
    if (this.paused) {
      // While paused the receiver is answered here and is neither forwarded nor queued.
      paramJsPromptResultReceiverWrapper.a();
    }
    else {
      super.a(paramString1, paramString2, paramString3, paramJsPromptResultReceiverWrapper);
    }
  }
  
  public final void a(String paramString1, String paramString2, org.chromium.android_webview.cu paramJsResultReceiverWrapper)
  {
    if (this.paused) {
      paramJsResultReceiverWrapper.a();
    }
    else {
      super.a(paramString1, paramString2, paramJsResultReceiverWrapper);
    }
  }
  
  public final void a(String paramString, boolean paramBoolean)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredStringFlagCall(this, paramString, paramBoolean));
    }
    else {
      super.a(paramString, paramBoolean);
    }
  }
  
  public final void a(HashMap<String, String> dataMap)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredStatsCall(this, dataMap));
    }
    else {
      // This mutates the caller's map, then bypasses super and goes straight to wrappedClient.
      dataMap.put("preread", "1");
      wrappedClient.a(dataMap);
    }
  }
  
  public final void a(AwContentsClientBridge.a paramScCallbackProxy, String[] paramArrayOfString, Principal[] paramArrayOfPrincipal, String paramString, int paramInt)
  {
    if (this.paused)
    {
      // The callback is answered before the prefetch is cancelled, so it does not stay pending.
      paramScCallbackProxy.a();
      prefetchState().cancel();
    }
    else
    {
      super.a(paramScCallbackProxy, paramArrayOfString, paramArrayOfPrincipal, paramString, paramInt);
    }
  }
  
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
  
  public final void a(AwPermissionRequest paramAwPermissionRequestWrapper)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredPermissionGrant(this, paramAwPermissionRequestWrapper));
    }
    else {
      super.a(paramAwPermissionRequestWrapper);
    }
  }
  
  public final void a(boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredFlagsCall(this, paramBoolean1, paramBoolean2, paramBoolean3));
    }
    else {
      super.a(paramBoolean1, paramBoolean2, paramBoolean3);
    }
  }
  
  public final void a(byte[] paramArrayOfByte, String paramString1, int paramInt1, int paramInt2)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredBytesCall(this, paramArrayOfByte, paramString1, paramInt1, paramInt2));
    }
    else {
      super.a(paramArrayOfByte, paramString1, paramInt1, paramInt2);
    }
  }
  
  public final boolean a(boolean paramBoolean1, boolean paramBoolean2)
  {
    if ((this.paused) && ((paramBoolean1) || (paramBoolean2)))
    {
      prefetchState().cancel();
      return false;
    }
    return super.a(paramBoolean1, paramBoolean2);
  }
  
  public final void b(String paramString)
  {
    if (this.paused) {
      return;
    }
    super.b(paramString);
  }
  
  public final void b(String key, int paramInt)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredStringIntCall(this, key, paramInt));
    }
    else {
      super.b(key, paramInt);
    }
  }
  
  public final void b(String paramString1, String paramString2, org.chromium.android_webview.cu paramJsResultReceiverWrapper)
  {
    if (this.paused) {
      paramJsResultReceiverWrapper.a();
    }
    else {
      super.b(paramString1, paramString2, paramJsResultReceiverWrapper);
    }
  }
  
  public final void b(String key, boolean paramBoolean)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredStringOptionCall(this, key, paramBoolean));
    }
    else {
      super.b(key, paramBoolean);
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
  
  public final void b(AwPermissionRequest paramAwPermissionRequestWrapper)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredPermissionDeny(this, paramAwPermissionRequestWrapper));
    }
    else {
      super.b(paramAwPermissionRequestWrapper);
    }
  }
  
  public final void c()
  {
    if (this.paused)
    {
      PrefetchState prefetchStateWrapper = prefetchState();
      // Detaches the contents client from the prefetch webView unless it was already released or
      // has no webView.
      if ((!prefetchStateWrapper.released) && (prefetchStateWrapper.webView != null)) {
        prefetchStateWrapper.webView.setContentsClient((org.chromium.android_webview.ad) null);
      }
    }
    else
    {
      super.c();
    }
  }
  
  public final void c(int paramInt)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredIntCall(this, paramInt));
    }
    else {
      super.c(paramInt);
    }
  }
  
  public final void c(String url)
  {
    if (this.paused)
    {
      PrefetchState localPrefetchState = prefetchState();
      if (localPrefetchState.webView != null) {
        AwContents localContents = localPrefetchState.webView.contents;
        // The native suspend is skipped when b(1) holds, but suspended is set to true either way.
        if (!localContents.b(1)) {
          localContents.nativeSuspendPage(localContents.g);
        }
        localPrefetchState.suspended = true;
      }
    }
    else
    {
      super.c(url);
    }
  }
  
  public final void c(String paramString1, String paramString2, org.chromium.android_webview.cu paramJsResultReceiverWrapper)
  {
    if (this.paused) {
      paramJsResultReceiverWrapper.a();
    }
    else {
      super.c(paramString1, paramString2, paramJsResultReceiverWrapper);
    }
  }
  
  public final void c(HashMap<String, String> paramHashMap)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredExtraParamsCall(this, paramHashMap));
    }
    else {
      super.c(paramHashMap);
    }
  }
  
  public final void d()
  {
    if (this.paused) {
      prefetchState().cancel();
    }
    else {
      super.d();
    }
  }
  
  public final void d(String paramString)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredTextCall(this, paramString));
    }
    else {
      super.d(paramString);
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
  
  public final void i(String url)
  {
    if (this.paused)
    {
      // Queued first, so the call is replayed later even when the steps below return early.
      this.deferredQueue.enqueue(new DeferredUrlCall(this, url));
      PrefetchState localPrefetchState = prefetchState();
      if ((localPrefetchState.released) || (localPrefetchState.webView == null)) {
        return;
      }
      // state becomes 2 before the prereadContents null check, so it stays 2 even when there are
      // no contents.
      localPrefetchState.state = 2;
      AwContents localContents = localPrefetchState.webView.prereadContents;
      int localInt = localPrefetchState.prereadId;
      if (localContents == null) {
        return;
      }
      if (!localContents.b(1)) {
        localContents.nativeDidPrereadFinished(localContents.g, localInt);
      }
      localContents.p.g(localPrefetchState.prereadInfo);
      PrefetchMetrics.getInstance();
      // The second argument is true only when mode is 2.
      PrefetchMetrics.record(2, localPrefetchState.mode == 2);
    }
    else
    {
      super.i(url);
    }
  }
  
  public final void k(String paramString)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredLabelCall(this, paramString));
    }
    else {
      super.k(paramString);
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
  
  public final void l(String paramString)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredLinkCall(this, paramString));
    }
    else {
      super.l(paramString);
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
  
  public final void m(String paramString)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredValueCall(this, paramString));
    }
    else {
      super.m(paramString);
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
  
  public final void p(String paramString)
  {
    if (this.paused) {
      this.deferredQueue.enqueue(new DeferredPathCall(this, paramString));
    }
    else {
      super.p(paramString);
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
   * FIFO queue of deferred calls. The deque has no explicit bound, so add does not block. add
   * rejects null.
   */
  static final class CallQueue
  {
    BlockingQueue<Runnable> queue = null;
    
    public CallQueue()
    {
      this.queue = new LinkedBlockingDeque<>();
    }
    
    public final void enqueue(Runnable paramRunnable)
    {
      this.queue.add(paramRunnable);
    }
  }
}
