package com.uc.webkit.impl;

/**
 * Queued form of a(String, OriginPermissions.Callback).
 * Replaying it while still paused queues it again.
 */
final class DeferredPermissionPromptCall
  implements Runnable
{
  final DeferringContentsClient owner;
  final String origin;
  /**
   * The callback is held, not invoked, while queued; the replay hands it to a(String,
   * OriginPermissions.Callback).
   */
  final com.uc.webkit.OriginPermissions.Callback callback;
  
  DeferredPermissionPromptCall(DeferringContentsClient owner, String origin, com.uc.webkit.OriginPermissions.Callback callback)
  {
    this.owner = owner;
    this.origin = origin;
    this.callback = callback;
  }
  
  public final void run()
  {
    this.owner.a(this.origin, this.callback);
  }
}
