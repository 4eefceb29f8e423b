package com.uc.webkit.impl;

/**
 * Queued form of b(String, boolean). Replaying it while still paused queues it again.
 */
final class DeferredStringOptionCall
  implements Runnable
{
  final DeferringContentsClient owner;
  /**
   * The url and the flag are captured when queued and replayed together, in this order.
   */
  final String url;
  final boolean flag;
  
  DeferredStringOptionCall(DeferringContentsClient owner, String url, boolean flag)
  {
    this.owner = owner;
    this.url = url;
    this.flag = flag;
  }
  
  public final void run()
  {
    this.owner.b(this.url, this.flag);
  }
}
