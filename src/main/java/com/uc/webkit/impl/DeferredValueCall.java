package com.uc.webkit.impl;

/**
 * Queued form of m(String). Replaying it while still paused queues it again.
 */
final class DeferredValueCall
  implements Runnable
{
  final DeferringContentsClient owner;
  /**
   * Captured when queued and passed on as is, null included.
   */
  final String value;
  
  DeferredValueCall(DeferringContentsClient owner, String value)
  {
    this.owner = owner;
    this.value = value;
  }
  
  public final void run()
  {
    this.owner.m(this.value);
  }
}
