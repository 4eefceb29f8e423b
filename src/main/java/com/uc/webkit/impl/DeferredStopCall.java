package com.uc.webkit.impl;

/**
 * Queued form of o(). Replaying it while still paused queues it again.
 */
final class DeferredStopCall
  implements Runnable
{
  final DeferringContentsClient owner;
  
  DeferredStopCall(DeferringContentsClient owner)
  {
    this.owner = owner;
  }
  
  /**
   * Takes no arguments, so every replay makes the same call.
   */
  public final void run()
  {
    this.owner.o();
  }
}
