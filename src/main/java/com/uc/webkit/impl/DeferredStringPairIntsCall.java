package com.uc.webkit.impl;

/**
 * Queued form of a(String, String, int, int, int). Replaying it while still paused queues it again.
 */
final class DeferredStringPairIntsCall
  implements Runnable
{
  final DeferringContentsClient owner;
  /**
   * Two strings, then three ints, all captured when queued; the replay passes all five in this
   * same order.
   */
  final String s1;
  final String s2;
  final int i1;
  final int i2;
  final int i3;
  
  DeferredStringPairIntsCall(DeferringContentsClient owner, String s1, String s2, int i1, int i2, int i3)
  {
    this.owner = owner;
    this.s1 = s1;
    this.s2 = s2;
    this.i1 = i1;
    this.i2 = i2;
    this.i3 = i3;
  }
  
  public final void run()
  {
    this.owner.a(this.s1, this.s2, this.i1, this.i2, this.i3);
  }
}
