package com.uc.webkit.impl;

/**
 * Queued form of a(String). Replaying it while still paused queues it again.
 */
final class DeferredStringCall
  implements Runnable
{
  final DeferringContentsClient owner;
  /**
   * Captured when queued and passed back unchanged, null included, on replay.
   */
  final String value;
  
  DeferredStringCall(DeferringContentsClient owner, String value)
  {
    this.owner = owner;
    this.value = value;
  }
  
  public final void run()
  {
    this.owner.a(this.value);
  }
}
