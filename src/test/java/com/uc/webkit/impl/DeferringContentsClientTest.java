/*
 * Tests a client wrapper that, before its page is shown, holds back, drops or answers callbacks
 * meant for the page's own client, and afterwards passes them through or replays them in order. A
 * Recorder subclass of BaseContentsClient logs every call it receives as a string, so each test
 * compares that log with the expected sequence. The wrapper is built over the Recorder and a
 * WebViewDelegate. Its prefetchState() exposes a released flag and a cancel step, after which the
 * delegate's contents hold a NoopContentsClient. The preread test also watches a second Recorder
 * and the shared StatManager list.
 */
package com.uc.webkit.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.http.SslError;
import android.webkit.ValueCallback;

import com.uc.core.stat.StatsUtil;
import com.uc.core.stat.base.StatManager;
import com.uc.webkit.WebViewDelegate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.chromium.android_webview.AwContents;
import org.chromium.android_webview.cu;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeferringContentsClientTest {
    /** The page's own client: records what reaches it. */
    static final class Recorder extends BaseContentsClient {
        /**
         * One entry per received callback in arrival order; each override builds its entry from
         * its arguments, so order and argument values compare in one list.
         */
        final List<String> calls = new ArrayList<>();

        Recorder() {
            super(new NoopContentsClient(), null);
        }

        @Override public void a() { calls.add("shown"); }
        @Override public void a(String url) { calls.add("a:" + url); }
        @Override public void a(int progress) { calls.add("progress:" + progress); }
        @Override public void k(String s) { calls.add("k:" + s); }
        @Override public void b(String key, boolean flag) { calls.add("b:" + key + ":" + flag); }
        /**
         * Plain concatenation: the call with "s", "t", 1, 2, 3 is logged as "st123".
         */
        @Override public void a(String s1, String s2, int i1, int i2, int i3) { calls.add(s1 + s2 + i1 + i2 + i3); }
        @Override public void a(HashMap<String, String> map) { calls.add("stats:" + map); }
        @Override public void d() { calls.add("close"); }
        @Override public void g(String info) { calls.add("g:" + info); }
        /**
         * Answers true, which the pass-through test expects to come back out of the wrapper.
         */
        @Override public boolean a(boolean isDialog, boolean isUserGesture) { calls.add("window"); return true; }
    }

    private final WebViewDelegate view = new WebViewDelegate();
    private final Recorder wrapped = new Recorder();
    /**
     * JUnit makes a new test instance per method, so every test gets a fresh view, Recorder and
     * wrapper, and no queue or released state carries over.
     */
    private final DeferringContentsClient client = new DeferringContentsClient(wrapped, view);

    @Test
    public void pausedClientQueuesDropsAnswersAndCancels() {
        view.setContentsClient(client);
        client.a("http://a/");
        client.a(50);
        cu receiver = new cu();
        client.a("msg", "http://a/", receiver);
        // Three calls were made while paused, yet the receiver still reads -1 and only one entry
        // sits in the deferred queue, so some paused calls are held and others are dropped without
        // an answer.
        assertEquals(-1, receiver.answer);
        assertEquals(1, client.deferredQueue.queue.size());
        assertFalse(client.prefetchState().released);

        // The casts pick the ValueCallback and SslError overload. After it the prefetch state is
        // released, the view's client is a NoopContentsClient, and nothing ever reached the
        // Recorder.
        client.a((ValueCallback<Boolean>) v -> {}, (SslError) null);
        assertTrue(client.prefetchState().released);
        assertTrue(view.contents.p instanceof NoopContentsClient);
        assertTrue(wrapped.calls.isEmpty());
    }

    @Test
    public void pausedCloseCancelsInsteadOfPassingOn() {
        // On a paused wrapper the call that the Recorder would log as "close" releases the
        // prefetch state instead of being forwarded.
        client.d();
        assertTrue(client.prefetchState().released);
        assertTrue(wrapped.calls.isEmpty());
    }

    @Test
    public void resumedClientReplaysQueueInOrder() {
        HashMap<String, String> stats = new HashMap<>();
        client.a("http://a/");
        client.k("label");
        client.b("opt", true);
        client.a("s", "t", 1, 2, 3);
        client.a(stats);
        client.a(10);
        // Six calls while paused, and none has reached the Recorder yet.
        assertTrue(wrapped.calls.isEmpty());

        client.a();
        // The "shown" call is forwarded at once, then drainDeferred replays the held calls in the
        // order they were made. The progress call with 10 is not in the replayed list. The stats
        // map was empty when passed but arrives holding preread=1.
        client.drainDeferred();
        assertEquals(Arrays.asList("shown", "a:http://a/", "k:label", "b:opt:true", "st123",
                "stats:{preread=1}"), wrapped.calls);
        assertTrue(client.deferredQueue.queue.isEmpty());
    }

    @Test
    public void unpausedClientPassesCallbacksThrough() {
        client.a();
        // Once shown, calls go straight to the Recorder. The boolean comes back from it, and the
        // close call is forwarded without releasing the prefetch state.
        assertTrue(client.a(true, false));
        client.a(70);
        client.d();
        assertEquals(Arrays.asList("shown", "window", "progress:70", "close"), wrapped.calls);
        assertFalse(client.prefetchState().released);
    }

    @Test
    public void cancelLeavesNoopClientOnWebView() {
        PrefetchState state = client.prefetchState();
        // Cancelling twice, and cancelling a PrefetchState built over null, must both complete;
        // the state ends released.
        state.cancel();
        state.cancel();
        new PrefetchState(null).cancel();
        assertTrue(state.released);
        cu receiver = new cu();
        // The client left on the view gives no answer either: the receiver stays at -1.
        view.contents.p.a("msg", "http://a/", receiver);
        assertEquals(-1, receiver.answer);
    }

    @Test
    public void prereadFinishedWhilePausedSetsStateAndRecordsMetric() {
        Recorder prereadClient = new Recorder();
        // A separate preread AwContents with its own Recorder lets the test see the preread
        // client's calls apart from the wrapped client's.
        view.prereadContents = new AwContents(prereadClient);
        PrefetchState state = client.prefetchState();
        state.prereadId = 7;
        state.prereadInfo = "info";
        state.mode = 2;

        // With id 7, info "info" and mode 2 on the state, this paused call is expected to set
        // state to 2, report preread 7 finished, send "g:info" to the preread client, commit a
        // prefetch_ct with event 2 and flag 1, and leave one deferred entry.
        client.i("http://p/");
        assertEquals(2, state.state);
        assertEquals(Arrays.asList(7), view.prereadContents.finishedPrereads);
        assertEquals(Arrays.asList("g:info"), prereadClient.calls);
        List<Object> committed = StatManager.getInstance().committed;
        // Only the last committed record is checked, since other tests in the same process also
        // add records to the shared StatManager list.
        StatsUtil.prefetch_ct stat = (StatsUtil.prefetch_ct) committed.get(committed.size() - 1);
        assertEquals(2, stat.event);
        assertEquals(1, stat.flag);
        assertEquals(1, client.deferredQueue.queue.size());
    }
}
