package com.uc.webkit.impl;

import android.os.Message;

/**
 * Queued form of a(Message, Message). cancelMsg is passed first and continueMsg second, matching the
 * original argument order.
 */
final class DeferredMessageCall
  implements Runnable
{
  final Message cancelMsg;
  final DeferringContentsClient owner;
  final Message continueMsg;
  
  DeferredMessageCall(DeferringContentsClient owner, Message cancelMsg, Message continueMsg)
  {
    this.owner = owner;
    this.cancelMsg = cancelMsg;
    this.continueMsg = continueMsg;
  }
  
  public final void run()
  {
    this.owner.a(this.cancelMsg, this.continueMsg);
  }
}
