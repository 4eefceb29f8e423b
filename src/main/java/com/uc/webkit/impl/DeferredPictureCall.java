package com.uc.webkit.impl;

import android.graphics.Picture;

/**
 * Queued form of a(Picture). Replaying it while still paused queues it again.
 */
final class DeferredPictureCall
  implements Runnable
{
  final DeferringContentsClient owner;
  /**
   * The picture object is kept as passed, so the replay sees the same instance.
   */
  final Picture picture;
  
  DeferredPictureCall(DeferringContentsClient owner, Picture picture)
  {
    this.owner = owner;
    this.picture = picture;
  }
  
  public final void run()
  {
    this.owner.a(this.picture);
  }
}
