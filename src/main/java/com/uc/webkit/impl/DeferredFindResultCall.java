package com.uc.webkit.impl;

/**
 * Queued form of a(int, int, boolean). Replaying it while still paused queues it again.
 */
final class DeferredFindResultCall
  implements Runnable
{
  final DeferringContentsClient owner;
  /**
   * The three values are captured when the call is queued, and the replay passes them unchanged in
   * the same order.
   */
  final int activeMatch;
  final int matchCount;
  final boolean doneCounting;
  
  DeferredFindResultCall(DeferringContentsClient owner, int activeMatch, int matchCount, boolean doneCounting)
  {
    this.owner = owner;
    this.activeMatch = activeMatch;
    this.matchCount = matchCount;
    this.doneCounting = doneCounting;
  }
  
  public final void run()
  {
    this.owner.a(this.activeMatch, this.matchCount, this.doneCounting);
  }
}
