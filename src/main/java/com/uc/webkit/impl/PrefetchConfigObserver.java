/*
 * Forwards global config changes to a static PrefetchBridge through a lazily created singleton
 * CDObserver. setListener must run before any change is acted on. It stores the bridge and posts a
 * PrefetchQueueDrainer through it, and that drainer reads the same static listener later.
 */
package com.uc.webkit.impl;

import android.util.Pair;

import java.util.AbstractQueue;

import org.chromium.base.global_settings.CDObserver;

public class PrefetchConfigObserver implements CDObserver{

	private static PrefetchConfigObserver instance = null;
	/**
	 * Lazily creates the single instance, checking again inside the class lock.
	 */
	public static PrefetchConfigObserver getInstance(){
		if (instance == null) {
			synchronized (PrefetchConfigObserver.class) {
				if(instance == null)
					instance = new PrefetchConfigObserver();
			}
		}
		return instance;
	}
	
	static PrefetchBridge listener = null;
		
	public static void setListener(PrefetchBridge bridge)
	{
		listener = bridge;
		// bridge is dereferenced at once, so it must not be null.
		listener.post(new PrefetchQueueDrainer());
	}

	public void onCDChanged(String key, String val)
	{
		// Ignores any null or blank key or value; for example, "   " trims to length 0 and is
		// skipped.
		if (listener == null || val == null || val.trim().length() == 0 || key == null || key.trim().length() == 0) 
			return;

		if(key.equals("sir_prefetch"))
		{
			// Both the prefetch and delete keys pass the fixed type "common", while the two video
			// keys pass the key itself as the type.
			listener.prefetch("common", val);
		}
		else if(key.equals("sir_delete"))
		{
			listener.delete("common", val);
		}
		else if(key.equals("sir_prefetch_video"))
		{
			listener.prefetchVideo(key, val);
		}
		else if(key.equals("sir_prefetch_video_stat"))
		{
			listener.prefetchVideo(key, val);
		}
	}

	public interface PrefetchBridge {
		void prefetch(String type, String urls);
		void prefetchVideo(String type, String params);
		void delete(String type, String urls);
		void post(Runnable r);
		AbstractQueue<Pair<Integer, Object>> takeQueue();
	};
}
