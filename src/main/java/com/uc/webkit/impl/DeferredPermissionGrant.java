/*
 * Runnable queued by the owner while paused; when run, it replays a(AwPermissionRequest) on the
 * owner with the same request object.
 */
package com.uc.webkit.impl;

import org.chromium.android_webview.permission.AwPermissionRequest;

final class DeferredPermissionGrant
  implements Runnable
{
  final DeferringContentsClient owner;
  final AwPermissionRequest request;
  
  DeferredPermissionGrant(DeferringContentsClient owner, AwPermissionRequest request)
  {
    this.owner = owner;
    this.request = request;
  }
  
  public final void run()
  {
    this.owner.a(this.request);
  }
}
