package com.uc.webkit.impl;

/**
 * Queued form of a(byte[], String, int, int). Replaying it while still paused queues it again.
 */
final class DeferredBytesCall
  implements Runnable
{
  final DeferringContentsClient owner;
  /**
   * Held by reference until replay, so changes made to the array before then show up in the
   * replayed call.
   */
  final byte[] data;
  final String value;
  final int i1;
  final int i2;
  
  DeferredBytesCall(DeferringContentsClient owner, byte[] data, String value, int i1, int i2)
  {
    this.owner = owner;
    this.data = data;
    this.value = value;
    this.i1 = i1;
    this.i2 = i2;
  }
  
  public final void run()
  {
    this.owner.a(this.data, this.value, this.i1, this.i2);
  }
}
