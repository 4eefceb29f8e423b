/* Stand-in for the engine's picture viewer extension of a web view: its save observer keeps the
 * fetch callback of each picture save by url. */
package com.uc.webkit.picture;

import com.uc.webkit.ResourceFetcher;

import java.util.HashMap;

public class PictureViewerExtension {
    public static final class SaveObserver {
        final HashMap<String, ResourceFetcher.FetchCallback> observed = new HashMap<>();

        public void observe(String url, ResourceFetcher.FetchCallback callback) {
            observed.put(url, callback);
        }
    }

    public final SaveObserver saveObserver = new SaveObserver();
}
