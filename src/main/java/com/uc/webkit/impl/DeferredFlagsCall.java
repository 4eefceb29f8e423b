package com.uc.webkit.impl;

/**
 * Queued form of a(boolean, boolean, boolean). Replaying it while still paused queues it again.
 */
final class DeferredFlagsCall
  implements Runnable
{
  final DeferringContentsClient owner;
  /**
   * Captured at queue time and passed back in the same order: b1, b2, b3.
   */
  final boolean b1;
  final boolean b2;
  final boolean b3;
  
  DeferredFlagsCall(DeferringContentsClient owner, boolean b1, boolean b2, boolean b3)
  {
    this.owner = owner;
    this.b1 = b1;
    this.b2 = b2;
    this.b3 = b3;
  }
  
  public final void run()
  {
    this.owner.a(this.b1, this.b2, this.b3);
  }
}
