package com.uc.webkit.impl;

import java.util.HashMap;

/**
 * Queued form of a(HashMap). Replaying it while still paused queues it again.
 */
final class DeferredStatsCall
  implements Runnable
{
  final DeferringContentsClient owner;
  /**
   * Kept as passed, not copied, so later changes to the map reach the replay.
   */
  final HashMap<String, String> dataMap;
  
  DeferredStatsCall(DeferringContentsClient owner, HashMap<String, String> dataMap)
  {
    this.owner = owner;
    this.dataMap = dataMap;
  }
  
  public final void run()
  {
    this.owner.a(this.dataMap);
  }
}
