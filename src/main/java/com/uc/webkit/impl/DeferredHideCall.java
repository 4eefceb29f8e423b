package com.uc.webkit.impl;

/**
 * Queued form of q(). Replaying it while still paused queues it again.
 */
final class DeferredHideCall
  implements Runnable
{
  final DeferringContentsClient owner;
  
  DeferredHideCall(DeferringContentsClient owner)
  {
    this.owner = owner;
  }
  
  /**
   * Takes no arguments, so every replay makes the same call.
   */
  public final void run()
  {
    this.owner.q();
  }
}
