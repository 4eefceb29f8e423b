package com.uc.webkit.impl;

/**
 * Queued form of k(String). Replaying it while still paused queues it again.
 */
final class DeferredLabelCall
  implements Runnable
{
  final DeferringContentsClient owner;
  /**
   * Captured when queued and passed on as is, null included.
   */
  final String value;
  
  DeferredLabelCall(DeferringContentsClient owner, String value)
  {
    this.owner = owner;
    this.value = value;
  }
  
  public final void run()
  {
    this.owner.k(this.value);
  }
}
