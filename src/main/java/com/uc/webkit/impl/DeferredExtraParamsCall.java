package com.uc.webkit.impl;

import java.util.HashMap;

/**
 * Queued form of c(HashMap). Replaying it while still paused queues it again.
 */
final class DeferredExtraParamsCall
  implements Runnable
{
  final DeferringContentsClient owner;
  final HashMap<String, String> paramHashMap;
  
  DeferredExtraParamsCall(DeferringContentsClient paramDeferringContentsClientWrapper, HashMap<String, String> paramHashMap)
  {
    this.owner = paramDeferringContentsClientWrapper;
    this.paramHashMap = paramHashMap;
  }
  
  public final void run()
  {
    this.owner.c(this.paramHashMap);
  }
}
