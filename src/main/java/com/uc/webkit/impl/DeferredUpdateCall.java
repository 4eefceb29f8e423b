package com.uc.webkit.impl;

/**
 * Queued form of l(). Replaying it while still paused queues it again.
 */
final class DeferredUpdateCall
  implements Runnable
{
  final DeferringContentsClient owner;
  
  DeferredUpdateCall(DeferringContentsClient owner)
  {
    this.owner = owner;
  }
  
  /**
   * Takes no arguments, so every replay makes the same call.
   */
  public final void run()
  {
    this.owner.l();
  }
}
