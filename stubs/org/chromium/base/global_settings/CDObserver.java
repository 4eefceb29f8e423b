/* Stand-in for the engine's listener of CD parameter changes: told the key and its new value. */
package org.chromium.base.global_settings;

public interface CDObserver {
    void onCDChanged(String key, String value);
}
