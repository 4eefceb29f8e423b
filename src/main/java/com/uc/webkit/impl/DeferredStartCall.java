package com.uc.webkit.impl;

/**
 * Queued form of n(). Replaying it while still paused queues it again.
 */
final class DeferredStartCall
  implements Runnable
{
  final DeferringContentsClient owner;
  
  DeferredStartCall(DeferringContentsClient paramDeferringContentsClientWrapper)
  {
    this.owner = paramDeferringContentsClientWrapper;
  }
  
  public final void run()
  {
    this.owner.n();
  }
}
