package com.uc.webkit.impl;

/**
 * Queued form of l(). Replaying it while still paused queues it again.
 */
final class DeferredUpdateCall
  implements Runnable
{
  final DeferringContentsClient owner;
  
  DeferredUpdateCall(DeferringContentsClient paramDeferringContentsClientWrapper)
  {
    this.owner = paramDeferringContentsClientWrapper;
  }
  
  public final void run()
  {
    this.owner.l();
  }
}
