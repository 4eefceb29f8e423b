package com.uc.webkit.impl;

/**
 * Queued form of a(boolean, boolean, boolean). Replaying it while still paused queues it again.
 */
final class DeferredFlagsCall
  implements Runnable
{
  final DeferringContentsClient owner;
  final boolean paramBoolean1;
  final boolean paramBoolean2;
  final boolean paramBoolean3;
  
  DeferredFlagsCall(DeferringContentsClient paramDeferringContentsClientWrapper, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3)
  {
    this.owner = paramDeferringContentsClientWrapper;
    this.paramBoolean1 = paramBoolean1;
    this.paramBoolean2 = paramBoolean2;
    this.paramBoolean3 = paramBoolean3;
  }
  
  public final void run()
  {
    this.owner.a(this.paramBoolean1, this.paramBoolean2, this.paramBoolean3);
  }
}
