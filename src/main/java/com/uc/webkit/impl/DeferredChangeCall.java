package com.uc.webkit.impl;

/**
 * Queued form of m(). Replaying it while still paused queues it again.
 */
final class DeferredChangeCall
  implements Runnable
{
  /**
   * Only the owner is kept, since m() takes no arguments.
   */
  final DeferringContentsClient owner;
  
  DeferredChangeCall(DeferringContentsClient owner)
  {
    this.owner = owner;
  }
  
  public final void run()
  {
    this.owner.m();
  }
}
