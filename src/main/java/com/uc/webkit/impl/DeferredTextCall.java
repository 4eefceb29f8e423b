package com.uc.webkit.impl;

/**
 * Queued form of d(String). Replaying it while still paused queues it again.
 */
final class DeferredTextCall
  implements Runnable
{
  final DeferringContentsClient owner;
  /**
   * Captured when queued and passed on as is, null included.
   */
  final String value;
  
  DeferredTextCall(DeferringContentsClient owner, String value)
  {
    this.owner = owner;
    this.value = value;
  }
  
  public final void run()
  {
    this.owner.d(this.value);
  }
}
