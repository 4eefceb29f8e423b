package com.uc.webkit.impl;

/**
 * Queued form of a(PageItem, int). Replaying it while still paused queues it again.
 */
final class DeferredPageItemIndexCall
  implements Runnable
{
  final DeferringContentsClient owner;
  /**
   * The item reference and the index are captured together and replayed as one call, in this
   * order.
   */
  final com.uc.webkit.PageItem item;
  final int index;
  
  DeferredPageItemIndexCall(DeferringContentsClient owner, com.uc.webkit.PageItem item, int index)
  {
    this.owner = owner;
    this.item = item;
    this.index = index;
  }
  
  public final void run()
  {
    this.owner.a(this.item, this.index);
  }
}
