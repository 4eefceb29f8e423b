/*
 * Runnable that holds the two float arguments of a deferred a(float, float) call and passes them
 * back to the owner in the same order.
 */
package com.uc.webkit.impl;

final class DeferredScrollCall
  implements Runnable
{
  final float xdpi;
  final float ydpi;
  final DeferringContentsClient owner;
  
  DeferredScrollCall(DeferringContentsClient owner, float xdpi, float ydpi)
  {
    this.owner = owner;
    this.xdpi = xdpi;
    this.ydpi = ydpi;
  }
  
  public final void run()
  {
    this.owner.a(this.xdpi, this.ydpi);
  }
}
