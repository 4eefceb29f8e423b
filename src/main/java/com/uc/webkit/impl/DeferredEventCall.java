package com.uc.webkit.impl;

/**
 * Queued form of e(). Replaying it while still paused queues it again.
 */
final class DeferredEventCall
  implements Runnable
{
  final DeferringContentsClient owner;
  
  DeferredEventCall(DeferringContentsClient owner)
  {
    this.owner = owner;
  }
  
  public final void run()
  {
    // Only the owner is kept; e() has no arguments to save.
    this.owner.e();
  }
}
