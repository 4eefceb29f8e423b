package com.uc.webkit.impl;

/**
 * Queued form of p(). Replaying it while still paused queues it again.
 */
final class DeferredShowCall
  implements Runnable
{
  final DeferringContentsClient owner;
  
  DeferredShowCall(DeferringContentsClient owner)
  {
    this.owner = owner;
  }
  
  /**
   * Takes no arguments, so every replay makes the same call.
   */
  public final void run()
  {
    this.owner.p();
  }
}
