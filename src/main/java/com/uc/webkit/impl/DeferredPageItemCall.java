package com.uc.webkit.impl;

/**
 * Queued form of a(PageItem). Replaying it while still paused queues it again.
 */
final class DeferredPageItemCall
  implements Runnable
{
  final DeferringContentsClient owner;
  /**
   * The item is kept as passed, so the replay sees the same instance.
   */
  final com.uc.webkit.PageItem item;
  
  DeferredPageItemCall(DeferringContentsClient owner, com.uc.webkit.PageItem item)
  {
    this.owner = owner;
    this.item = item;
  }
  
  public final void run()
  {
    this.owner.a(this.item);
  }
}
