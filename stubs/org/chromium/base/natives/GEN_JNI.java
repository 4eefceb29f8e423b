/* Stand-in for the engine's native side as the Java code calls it: it keeps what it is told. */
package org.chromium.base.natives;

import java.util.ArrayList;
import java.util.List;

public class GEN_JNI {
    /** The native shortcut callbacks told that their web app's data is stored, oldest first. */
    public static final List<Long> webappDataStored = new ArrayList<>();

    /**
     * Only records the pointer; the generated class instead passes the call to native code.
     */
    public static synchronized void AwShortcutHelper_onWebappDataStored(long nativePtr) {
        webappDataStored.add(nativePtr);
    }
}
