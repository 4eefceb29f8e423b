package com.uc.webkit.impl;

/**
 * Queued form of b(String, int). Replaying it while still paused queues it again.
 */
final class DeferredStringIntCall
  implements Runnable
{
  final DeferringContentsClient owner;
  /**
   * Both values are captured when queued and replayed together as one call.
   */
  final String key;
  final int value;
  
  DeferredStringIntCall(DeferringContentsClient owner, String key, int value)
  {
    this.owner = owner;
    this.key = key;
    this.value = value;
  }
  
  public final void run()
  {
    this.owner.b(this.key, this.value);
  }
}
