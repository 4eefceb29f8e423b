package com.uc.webkit.impl;

import java.util.HashMap;

/**
 * Queued form of c(HashMap). Replaying it while still paused queues it again.
 */
final class DeferredExtraParamsCall
  implements Runnable
{
  final DeferringContentsClient owner;
  /**
   * Kept as passed, not copied, so changes made to the map before replay reach the call.
   */
  final HashMap<String, String> dataMap;
  
  DeferredExtraParamsCall(DeferringContentsClient owner, HashMap<String, String> dataMap)
  {
    this.owner = owner;
    this.dataMap = dataMap;
  }
  
  public final void run()
  {
    this.owner.c(this.dataMap);
  }
}
