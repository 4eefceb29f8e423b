/*
 * Checks the free-copy flow through the web view's UC extension. After a small page loads,
 * selecting text and finishing the selection puts the selected word on the system clipboard while
 * no text-selection client is set. Once a client is set, the finished selection's text is also
 * handed to that client.
 */
package com.uc.sdk_glue.freecopy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import com.uc.sdk_glue.WebViewBridge;
import com.uc.webview.export.WebView;
import com.uc.webview.export.extension.UCExtension;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FreeCopyTest {
    @Test
    public void finishedSelectionGoesToTheClipboardThenToTheClientSet() {
        Context ctx = RuntimeEnvironment.getApplication();
        WebView view = new WebView(ctx);
        WebViewBridge bridge = (WebViewBridge) view.getUCExtension();
        view.loadData("<p>hello world</p>", "text/html", null);
        // Runs the main-looper tasks that loadData posted, so the page content is there before
        // selection starts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bridge.selectText());
        bridge.selectionDone();
        ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the first word is expected, so the selection made by selectText covers "hello" and
        // not the whole paragraph.
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        ArrayList<String> got = new ArrayList<>();
        // The cast picks TextSelectionClient as the target of the method reference, so each
        // finished selection's text is appended to got.
        bridge.setTextSelectionClient((UCExtension.TextSelectionClient) got::add);
        // The second round needs the same select-then-done order; the list must end with exactly
        // one "hello".
        bridge.selectText();
        bridge.selectionDone();
        assertEquals(Arrays.asList("hello"), got);
    }
}
