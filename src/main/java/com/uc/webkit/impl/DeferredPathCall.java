package com.uc.webkit.impl;

/**
 * Queued form of p(String). Replaying it while still paused queues it again.
 */
final class DeferredPathCall
  implements Runnable
{
  final DeferringContentsClient owner;
  /**
   * Captured when queued and passed on as is, null included.
   */
  final String path;
  
  DeferredPathCall(DeferringContentsClient owner, String path)
  {
    this.owner = owner;
    this.path = path;
  }
  
  public final void run()
  {
    this.owner.p(this.path);
  }
}
