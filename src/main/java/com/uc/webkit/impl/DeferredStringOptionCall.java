package com.uc.webkit.impl;

/**
 * Queued form of b(String, boolean). Replaying it while still paused queues it again.
 */
final class DeferredStringOptionCall
  implements Runnable
{
  final DeferringContentsClient owner;
  final String key;
  final boolean paramBoolean;
  
  DeferredStringOptionCall(DeferringContentsClient paramDeferringContentsClientWrapper, String key, boolean paramBoolean)
  {
    this.owner = paramDeferringContentsClientWrapper;
    this.key = key;
    this.paramBoolean = paramBoolean;
  }
  
  public final void run()
  {
    this.owner.b(this.key, this.paramBoolean);
  }
}
