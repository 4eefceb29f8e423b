package com.uc.webkit.impl;

/**
 * Queued form of a(float, float). Replaying it while still paused queues it again instead of
 * delivering it.
 */
final class DeferredScrollCall
  implements Runnable
{
  final float paramFloat1;
  final float paramFloat2;
  final DeferringContentsClient owner;
  
  DeferredScrollCall(DeferringContentsClient paramDeferringContentsClientWrapper, float paramFloat1, float paramFloat2)
  {
    this.owner = paramDeferringContentsClientWrapper;
    this.paramFloat1 = paramFloat1;
    this.paramFloat2 = paramFloat2;
  }
  
  public final void run()
  {
    this.owner.a(this.paramFloat1, this.paramFloat2);
  }
}
