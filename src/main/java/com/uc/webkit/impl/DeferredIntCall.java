package com.uc.webkit.impl;

/**
 * Queued form of c(int). Replaying it while still paused queues it again.
 */
final class DeferredIntCall
  implements Runnable
{
  final DeferringContentsClient owner;
  /**
   * Captured when queued; a replay passes the value as it was then.
   */
  final int code;
  
  DeferredIntCall(DeferringContentsClient owner, int code)
  {
    this.owner = owner;
    this.code = code;
  }
  
  public final void run()
  {
    this.owner.c(this.code);
  }
}
