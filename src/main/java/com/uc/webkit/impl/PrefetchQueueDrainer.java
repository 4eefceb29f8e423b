/*
 * Waits for StatManager to exist, retrying every 10 seconds, then empties the bridge's queue by
 * polling until it is empty.
 */
package com.uc.webkit.impl;

import android.os.Handler;
import android.util.Pair;

import java.util.AbstractQueue;

// This helper drains the message queue
final class PrefetchQueueDrainer implements Runnable
{
	/**
	 * The post-decrement check allows 61 passes, with retry going from 60 down to 0; the 62nd sees
	 * -1 and stops, which is roughly ten minutes of 10-second retries.
	 */
	private int retry = 60;
	public final void run()
	{
	  AbstractQueue queue;
	  try {
	    if (retry-- < 0)
	      return;
	    if (com.uc.core.stat.base.StatManager.getInstance() == null) {
	      // new Handler() binds to the current thread's looper, so retries run on whichever thread
	      // first posted this.
	      new Handler().postDelayed(this, 10000L);
	      return;
	    }
	    queue = PrefetchConfigObserver.listener.takeQueue();
	  }
	  catch (Throwable e) {
	    // Any failure, including a missing listener, ends the run quietly with no retry.
	    return;
	  }
	  if (queue != null) {
	    for (;;) {
	      Pair entry;
	      Object payload;
	      try {
	        if (queue.isEmpty()) {
	          return;
	        }
	        entry = (Pair) queue.poll();
	        payload = entry.second;
	      }
	      catch (Throwable e) {
	        return;
	      }
	      // entries are only taken off the queue; their payloads are not used
	      if (payload != null) {
	        try {
	          // Type 1 entries are skipped explicitly; all other entries are simply dropped as
	          // well.
	          if (((Integer)entry.first).intValue() == 1) {
	            continue;
	          }
	        }
	        catch (Throwable e) {
	        }
	      }
	    }
	  }
	}
}
