package com.uc.webkit.impl;

/**
 * Queued form of p(). Replaying it while still paused queues it again.
 */
final class DeferredShowCall
  implements Runnable
{
  final DeferringContentsClient owner;
  
  DeferredShowCall(DeferringContentsClient paramDeferringContentsClientWrapper)
  {
    this.owner = paramDeferringContentsClientWrapper;
  }
  
  public final void run()
  {
    this.owner.p();
  }
}
