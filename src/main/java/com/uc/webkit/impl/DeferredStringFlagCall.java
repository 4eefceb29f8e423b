package com.uc.webkit.impl;

/**
 * Queued form of a(String, boolean). run() replays it on the owner, which queues it again if still
 * paused.
 */
final class DeferredStringFlagCall
  implements Runnable
{
  final String key;
  final DeferringContentsClient owner;
  final boolean paramBoolean;
  
  DeferredStringFlagCall(DeferringContentsClient paramDeferringContentsClientWrapper, String key, boolean paramBoolean)
  {
    this.owner = paramDeferringContentsClientWrapper;
    this.key = key;
    this.paramBoolean = paramBoolean;
  }
  
  public final void run()
  {
    this.owner.a(this.key, this.paramBoolean);
  }
}
