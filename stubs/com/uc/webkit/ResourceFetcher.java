/* Stand-in for the engine's resource fetcher: reads file: and http urls with java.net and answers
 * the callback; a paused fetcher keeps new fetches waiting. */
package com.uc.webkit;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

public class ResourceFetcher {
    public interface FetchCallback {
        void onFetched(byte[] data);

        void onFetchFailed();
    }

    private final HashMap<String, byte[]> cache = new HashMap<>();
    private final ArrayList<Object[]> waiting = new ArrayList<>();
    private boolean paused;

    /** Type is the resource type; with useCache an earlier fetch of the url answers again. */
    public void fetch(String url, boolean useCache, int type, FetchCallback callback) {
        if (paused) {
            waiting.add(new Object[] {url, type, callback});
            return;
        }
        byte[] data = useCache ? cache.get(url) : null;
        if (data == null) {
            try (InputStream in = new URL(url).openStream()) {
                data = in.readAllBytes();
            } catch (IOException e) {
                callback.onFetchFailed();
                return;
            }
            cache.put(url, data);
        }
        callback.onFetched(data);
    }

    public void cancelFetch(String url, int type) {
        waiting.removeIf(w -> w[0].equals(url) && (int) w[1] == type);
    }

    public void pauseFetches() {
        paused = true;
    }
}
