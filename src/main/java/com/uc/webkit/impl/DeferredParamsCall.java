package com.uc.webkit.impl;

import java.util.HashMap;

/**
 * Queued form of b(HashMap). Replaying it while still paused queues it again.
 */
final class DeferredParamsCall
  implements Runnable
{
  final DeferringContentsClient owner;
  /**
   * Kept as passed, not copied, so later changes to the map reach the replay.
   */
  final HashMap<String, String> dataMap;
  
  DeferredParamsCall(DeferringContentsClient owner, HashMap<String, String> dataMap)
  {
    this.owner = owner;
    this.dataMap = dataMap;
  }
  
  public final void run()
  {
    this.owner.b(this.dataMap);
  }
}
