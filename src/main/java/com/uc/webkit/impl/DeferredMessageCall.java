package com.uc.webkit.impl;

import android.os.Message;

/**
 * Queued form of a(Message, Message). message is passed first and replyTo second, matching the
 * original argument order.
 */
final class DeferredMessageCall
  implements Runnable
{
  final Message message;
  final DeferringContentsClient owner;
  final Message replyTo;
  
  DeferredMessageCall(DeferringContentsClient paramDeferringContentsClientWrapper, Message message, Message paramMessage2)
  {
    this.owner = paramDeferringContentsClientWrapper;
    this.message = message;
    this.replyTo = paramMessage2;
  }
  
  public final void run()
  {
    this.owner.a(this.message, this.replyTo);
  }
}
