package com.uc.webkit.impl;

/**
 * Queued form of a(byte[], String, int, int). Replaying it while still paused queues it again.
 */
final class DeferredBytesCall
  implements Runnable
{
  final DeferringContentsClient owner;
  final byte[] data;
  final String value;
  final int paramInt1;
  final int paramInt2;
  
  DeferredBytesCall(DeferringContentsClient paramDeferringContentsClientWrapper, byte[] data, String value, int paramInt1, int paramInt2)
  {
    this.owner = paramDeferringContentsClientWrapper;
    this.data = data;
    this.value = value;
    this.paramInt1 = paramInt1;
    this.paramInt2 = paramInt2;
  }
  
  public final void run()
  {
    this.owner.a(this.data, this.value, this.paramInt1, this.paramInt2);
  }
}
