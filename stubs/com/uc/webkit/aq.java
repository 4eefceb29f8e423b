/* Stand-in for the engine's url checks. */
package com.uc.webkit;

import java.util.Locale;

public class aq {
    /** True for a url the network stack can post to: http or https. */
    public static boolean b(String url) {
        if (url == null) {
            return false;
        }
        String u = url.toLowerCase(Locale.ENGLISH);
        return u.startsWith("http://") || u.startsWith("https://");
    }
}
