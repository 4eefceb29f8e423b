package com.uc.webkit.impl;

/**
 * Queued form of k(String). Replaying it while still paused queues it again.
 */
final class DeferredLabelCall
  implements Runnable
{
  final DeferringContentsClient owner;
  final String value;
  
  DeferredLabelCall(DeferringContentsClient paramDeferringContentsClientWrapper, String value)
  {
    this.owner = paramDeferringContentsClientWrapper;
    this.value = value;
  }
  
  public final void run()
  {
    this.owner.k(this.value);
  }
}
