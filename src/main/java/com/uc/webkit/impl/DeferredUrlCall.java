/*
 * Runnable that replays a deferred i(String) call on its owner with the stored url.
 */
package com.uc.webkit.impl;

final class DeferredUrlCall
  implements Runnable
{
  final DeferringContentsClient owner;
  final String url;
  
  DeferredUrlCall(DeferringContentsClient owner, String url)
  {
    this.owner = owner;
    this.url = url;
  }
  
  public final void run()
  {
    this.owner.i(this.url);
  }
}
