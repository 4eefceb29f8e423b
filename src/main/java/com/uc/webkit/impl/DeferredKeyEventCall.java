package com.uc.webkit.impl;

import android.view.KeyEvent;

/**
 * Queued form of a(KeyEvent). Replaying it while still paused queues it again.
 */
final class DeferredKeyEventCall
  implements Runnable
{
  final DeferringContentsClient owner;
  /**
   * The event object is kept as passed, so the replay sees the same instance.
   */
  final KeyEvent event;
  
  DeferredKeyEventCall(DeferringContentsClient owner, KeyEvent event)
  {
    this.owner = owner;
    this.event = event;
  }
  
  public final void run()
  {
    this.owner.a(this.event);
  }
}
