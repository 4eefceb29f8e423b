package com.uc.webkit.impl;

/**
 * Queued form of b(String, int). Replaying it while still paused queues it again.
 */
final class DeferredStringIntCall
  implements Runnable
{
  final DeferringContentsClient owner;
  final String key;
  final int paramInt;
  
  DeferredStringIntCall(DeferringContentsClient paramDeferringContentsClientWrapper, String key, int paramInt)
  {
    this.owner = paramDeferringContentsClientWrapper;
    this.key = key;
    this.paramInt = paramInt;
  }
  
  public final void run()
  {
    this.owner.b(this.key, this.paramInt);
  }
}
