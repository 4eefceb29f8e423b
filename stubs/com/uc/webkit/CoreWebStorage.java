/* Stand-in for the engine's web storage: the origins whose pages stored data (a page loaded with DOM
   storage on), with their usage and quota; answers come on the main thread. */
package com.uc.webkit;

import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;

import java.util.HashMap;
import java.util.Map;

public class CoreWebStorage {
    private static final CoreWebStorage INSTANCE = new CoreWebStorage();
    static final long QUOTA = 5L * 1024 * 1024;
    /** origin -> bytes used. */
    private final HashMap<String, Long> origins = new HashMap<>();
    String storagePath;

    public static CoreWebStorage getInstance() {
        return INSTANCE;
    }

    private static <T> void answer(final ValueCallback<T> callback, final T value) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                callback.onReceiveValue(value);
            }
        });
    }

    /** A page of the origin stored bytes. */
    synchronized void add(String origin, long bytes) {
        Long used = origins.get(origin);
        origins.put(origin, (used == null ? 0 : used) + bytes);
    }

    public synchronized void setStoragePath(String path) {
        storagePath = path;
    }

    public synchronized void deleteAllData() {
        origins.clear();
    }

    public synchronized void deleteOrigin(String origin) {
        origins.remove(origin);
    }

    /** origin -> usage in bytes. */
    public synchronized void getOrigins(ValueCallback<Map> callback) {
        answer(callback, (Map) new HashMap<>(origins));
    }

    public synchronized void getQuotaForOrigin(String origin, ValueCallback<Long> callback) {
        answer(callback, origins.containsKey(origin) ? QUOTA : 0L);
    }

    public synchronized void getUsageForOrigin(String origin, ValueCallback<Long> callback) {
        Long used = origins.get(origin);
        answer(callback, used == null ? 0L : used);
    }
}
