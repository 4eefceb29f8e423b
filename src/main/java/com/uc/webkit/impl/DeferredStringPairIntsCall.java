package com.uc.webkit.impl;

/**
 * Queued form of a(String, String, int, int, int). Replaying it while still paused queues it again.
 */
final class DeferredStringPairIntsCall
  implements Runnable
{
  final DeferringContentsClient owner;
  final String first;
  final String second;
  final int paramInt1;
  final int paramInt2;
  final int paramInt3;
  
  DeferredStringPairIntsCall(DeferringContentsClient paramDeferringContentsClientWrapper, String first, String second, int paramInt1, int paramInt2, int paramInt3)
  {
    this.owner = paramDeferringContentsClientWrapper;
    this.first = first;
    this.second = second;
    this.paramInt1 = paramInt1;
    this.paramInt2 = paramInt2;
    this.paramInt3 = paramInt3;
  }
  
  public final void run()
  {
    this.owner.a(this.first, this.second, this.paramInt1, this.paramInt2, this.paramInt3);
  }
}
