/*
 * Runnable that keeps the three string arguments of a deferred a(String, String, String) call and
 * replays them on the owner in their original order.
 */
package com.uc.webkit.impl;

final class DeferredTripleStringCall
  implements Runnable
{
  final DeferringContentsClient owner;
  final String first;
  final String second;
  final String third;
  
  DeferredTripleStringCall(DeferringContentsClient owner, String first, String second, String third)
  {
    this.owner = owner;
    this.first = first;
    this.second = second;
    this.third = third;
  }
  
  public final void run()
  {
    this.owner.a(this.first, this.second, this.third);
  }
}
