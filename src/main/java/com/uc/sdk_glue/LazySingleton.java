/*
 * Double-checked lazy creation of one shared instance. The volatile field makes the published
 * object visible to other threads, and the inner null check stops racing threads from each
 * creating one.
 */
package com.uc.sdk_glue;

public class LazySingleton {
    private static volatile LazySingleton instance = null;

    public static LazySingleton getInstance() {
        if (instance == null) {
            synchronized (LazySingleton.class) {
                if (instance == null) {
                    instance = new LazySingleton();
                }
            }
        }
        return instance;
    }
}
