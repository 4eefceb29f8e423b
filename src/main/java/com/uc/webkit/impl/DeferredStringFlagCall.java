/*
 * Runnable that replays a deferred a(String, boolean) call on its owner with the stored uaString
 * and go values.
 */
package com.uc.webkit.impl;

final class DeferredStringFlagCall
  implements Runnable
{
  final String uaString;
  final DeferringContentsClient owner;
  final boolean go;
  
  DeferredStringFlagCall(DeferringContentsClient owner, String uaString, boolean go)
  {
    this.owner = owner;
    this.uaString = uaString;
    this.go = go;
  }
  
  public final void run()
  {
    this.owner.a(this.uaString, this.go);
  }
}
