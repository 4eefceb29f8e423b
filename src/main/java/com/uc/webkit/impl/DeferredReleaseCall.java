/*
 * Runnable that replays a deferred no-argument g() call on its owner client.
 */
package com.uc.webkit.impl;

final class DeferredReleaseCall
  implements Runnable
{
  final DeferringContentsClient owner;
  
  DeferredReleaseCall(DeferringContentsClient owner)
  {
    this.owner = owner;
  }
  
  public final void run()
  {
    this.owner.g();
  }
}
