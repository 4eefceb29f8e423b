/* Stand-in for the engine's per-page content view: it shows the notices it is given as toasts
   and keeps them. */
package org.chromium.content.browser;

import android.widget.Toast;

import org.chromium.base.ContextUtils;

import java.util.ArrayList;
import java.util.List;

public class ContentViewCore {
    public final List<String> notices = new ArrayList<>();

    /** Shows a short notice over the page. */
    public void a(String notice) {
        notices.add(notice);
        Toast.makeText(ContextUtils.getApplicationContext(), notice, Toast.LENGTH_SHORT).show();
    }
}
