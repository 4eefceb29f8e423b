package com.uc.webkit.impl;

/**
 * Queued form of n(). Replaying it while still paused queues it again.
 */
final class DeferredStartCall
  implements Runnable
{
  final DeferringContentsClient owner;
  
  DeferredStartCall(DeferringContentsClient owner)
  {
    this.owner = owner;
  }
  
  /**
   * Takes no arguments, so every replay makes the same call.
   */
  public final void run()
  {
    this.owner.n();
  }
}
