/*
 * Runnable that replays a deferred no-argument i() call on its owner client.
 */
package com.uc.webkit.impl;

final class DeferredIdleCall
  implements Runnable
{
  final DeferringContentsClient owner;
  
  DeferredIdleCall(DeferringContentsClient owner)
  {
    this.owner = owner;
  }
  
  public final void run()
  {
    this.owner.i();
  }
}
