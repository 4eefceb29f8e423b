/*
 * Tests PrefetchConfigObserver against a Bridge that records each prefetch, video-prefetch and
 * delete request as a string, runs posted work at once and hands over its own queue. One test
 * registers the observer's singleton with GlobalSettings and sets cloud keys one after another,
 * checking which reach the bridge and with what type. The other checks that installing the
 * listener empties the queue the bridge hands over, whatever its entries hold.
 */
package com.uc.webkit.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import java.util.AbstractQueue;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.chromium.base.global_settings.GlobalSettings;
import org.junit.Test;

public class PrefetchConfigObserverTest {
    /** Plays the engine's prefetch bridge: runs what it is posted at once. */
    static final class Bridge implements PrefetchConfigObserver.PrefetchBridge {
        final List<String> calls = new ArrayList<>();
        /**
         * Filled before setListener in the drain test; the observer takes it through takeQueue.
         */
        final ConcurrentLinkedQueue<Pair<Integer, Object>> queue = new ConcurrentLinkedQueue<>();

        public void prefetch(String type, String urls) { calls.add("prefetch " + type + " " + urls); }
        public void prefetchVideo(String type, String params) { calls.add("video " + type + " " + params); }
        public void delete(String type, String urls) { calls.add("delete " + type + " " + urls); }
        /**
         * Running the Runnable inline keeps each request on the test thread, so calls can be
         * asserted right after the settings change.
         */
        public void post(Runnable r) { r.run(); }
        public AbstractQueue<Pair<Integer, Object>> takeQueue() { return queue; }
    }

    @Test
    public void observerHandsPrefetchKeysToBridge() {
        Bridge bridge = new Bridge();
        PrefetchConfigObserver.setListener(bridge);
        GlobalSettings settings = GlobalSettings.getInstance();
        settings.addCDObserver(PrefetchConfigObserver.getInstance());
        settings.setCDValue("sir_prefetch", "http://a/");
        settings.setCDValue("sir_delete", "http://b/");
        settings.setCDValue("sir_prefetch_video", "v1");
        settings.setCDValue("sir_prefetch_video_stat", "v2");
        // A blank sir_prefetch value adds no request, and the unknown key sir_other is ignored, so
        // only the four earlier calls are expected.
        settings.setCDValue("sir_prefetch", "  ");
        settings.setCDValue("sir_other", "x");
        // Prefetch and delete go out with the type "common", while each video key passes its own
        // key name as the type.
        assertEquals(Arrays.asList("prefetch common http://a/", "delete common http://b/",
                "video sir_prefetch_video v1", "video sir_prefetch_video_stat v2"), bridge.calls);
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void drainerTakesBridgeQueue() {
        Bridge bridge = new Bridge();
        bridge.queue.add(new Pair<>(1, "a"));
        // A non-Integer key, a null value and a repeated key are mixed in; the queue must still be
        // emptied without an exception.
        bridge.queue.add((Pair) new Pair<>("not a number", "b"));
        bridge.queue.add(new Pair<>(2, null));
        bridge.queue.add(new Pair<>(2, "c"));
        PrefetchConfigObserver.setListener(bridge);
        assertTrue(bridge.queue.isEmpty());
    }
}
