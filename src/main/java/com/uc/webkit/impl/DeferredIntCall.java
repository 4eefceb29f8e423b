package com.uc.webkit.impl;

/**
 * Queued form of c(int). Replaying it while still paused queues it again.
 */
final class DeferredIntCall
  implements Runnable
{
  final DeferringContentsClient owner;
  final int paramInt;
  
  DeferredIntCall(DeferringContentsClient paramDeferringContentsClientWrapper, int paramInt)
  {
    this.owner = paramDeferringContentsClientWrapper;
    this.paramInt = paramInt;
  }
  
  public final void run()
  {
    this.owner.c(this.paramInt);
  }
}
