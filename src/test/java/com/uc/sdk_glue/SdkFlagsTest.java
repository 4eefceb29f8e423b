/*
 * Verifies that a rule added to the SdkFlags singleton for the "sir_prefetch" parameter is passed
 * on to the prefetch listener that initSDK wires up. The bridge's post runs each task at once, so
 * the prefetch URLs are recorded synchronously and the assertion can follow the addRule calls
 * directly.
 */
package com.uc.sdk_glue;

import static org.junit.Assert.assertEquals;

import android.util.Pair;

import com.uc.webkit.impl.PrefetchConfigObserver;
import com.uc.webkit.sdk.CoreFactoryImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.AbstractQueue;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

@RunWith(RobolectricTestRunner.class)
public class SdkFlagsTest {
    @Test
    public void aChangedCdParameterReachesThePrefetchObserverThatInitSdkRegistered() {
        final List<String> calls = new ArrayList<>();
        PrefetchConfigObserver.setListener(new PrefetchConfigObserver.PrefetchBridge() {
            public void prefetch(String type, String urls) { calls.add(urls); }
            public void prefetchVideo(String type, String params) { }
            public void delete(String type, String urls) { }
            public void post(Runnable r) { r.run(); }
            public AbstractQueue<Pair<Integer, Object>> takeQueue() { return new ConcurrentLinkedQueue<>(); }
        });
        CoreFactoryImpl.initSDK(RuntimeEnvironment.getApplication());
        // initSDK is called a second time, and each URL still appears only once in the expected
        // list, so repeating init adds no second delivery.
        CoreFactoryImpl.initSDK(RuntimeEnvironment.getApplication());
        SdkFlags flags = SdkFlags.getInstance();
        flags.clearRules(2);
        flags.addRule(2, 1, "sir_prefetch", "http://127.0.0.1/flags-a");
        // The same rule is added again and produces no second prefetch call.
        flags.addRule(2, 1, "sir_prefetch", "http://127.0.0.1/flags-a");
        // A rule added with first argument 1 never reaches the listener. Only the rules added with
        // first argument 2 after clearRules(2), flags-a and flags-c, are delivered.
        flags.clearRules(1);
        flags.addRule(1, 1, "sir_prefetch", "http://127.0.0.1/flags-b");
        flags.clearRules(2);
        flags.addRule(2, 1, "sir_prefetch", "http://127.0.0.1/flags-c");
        assertEquals(Arrays.asList("http://127.0.0.1/flags-a", "http://127.0.0.1/flags-c"), calls);
    }
}
