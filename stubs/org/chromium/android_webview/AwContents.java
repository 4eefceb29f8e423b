/* Stand-in for the engine's page contents: the native handle, the installed contents client, and
   a plain stand-in of the native side that records what it was asked to do. */
package org.chromium.android_webview;

import java.util.ArrayList;

public class AwContents {
    private static long sNextHandle = 1;

    /** The native side's handle; 0 once the contents are destroyed. */
    public long g;
    /** The installed contents client. */
    public ad p;

    public boolean pageSuspended;
    public final ArrayList<Integer> finishedPrereads = new ArrayList<>();

    public AwContents(ad contentsClient) {
        p = contentsClient;
        g = sNextHandle++;
    }

    /** Whether the contents are destroyed. */
    public boolean b(int warnIfDestroyed) {
        return g == 0;
    }

    public void nativeSuspendPage(long nativeAwContents) {
        pageSuspended = true;
    }

    public void nativeDidPrereadFinished(long nativeAwContents, int prereadId) {
        finishedPrereads.add(prereadId);
    }
}
