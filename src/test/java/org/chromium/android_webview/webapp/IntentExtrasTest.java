/*
 * Checks that each IntentExtras getter returns its default both when the key holds a value of the
 * wrong type and when the intent is null.
 */
package org.chromium.android_webview.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntentExtrasTest {
    @Test
    public void missingOrBrokenExtraGivesDefault() {
        // "k" holds a String, so the int, long and boolean reads fail and must fall back to their
        // defaults.
        for (Intent intent : new Intent[] {new Intent().putExtra("k", "text"), null}) {
            assertEquals(3, IntentExtras.getIntExtra(intent, "k", 3));
            // getLongExtra takes no default argument; its built-in default is 2147483648L.
            assertEquals(2147483648L, IntentExtras.getLongExtra(intent, "k"));
            assertFalse(IntentExtras.getBooleanExtra(intent, "k"));
            assertNull(IntentExtras.getStringExtra(intent, "missing"));
        }
    }
}
