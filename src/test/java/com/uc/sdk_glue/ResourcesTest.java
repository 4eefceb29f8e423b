/*
 * Checks the resources object that the mobile web kit exposes once it has been initialised. It
 * covers text looked up by name with overrides, colours that follow the night-mode flag and are
 * reset by a resources change, drawables handed back as bitmaps, and a listener that is asked for
 * raw resources. Each test takes a fresh reference in the @Before method. The night-mode flag
 * lives in the SdkFlags singleton, so the colour test sets it back to false when it ends.
 */
package com.uc.sdk_glue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Looper;

import com.uc.webkit.sdk.CoreFactoryImpl;
import com.uc.webview.browser.interfaces.IWebResources;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private IWebResources r;

    @Before
    public void getTheCoresResources() {
        // Init runs with both boolean options false, and the kit is read only after that, because
        // the resources object comes from the initialised kit.
        CoreFactoryImpl.initUCMobileWebKit(app, false, false);
        r = CoreFactoryImpl.getUCMobileWebKit().getWebResources();
    }

    @Test
    public void textComesFromTheCoreByNameAndOverridesWin() {
        assertEquals("Copy", r.getText("copy"));
        r.setText("copy", "Kopieren");
        assertEquals("Kopieren", r.getText("copy"));
        // A name with no built-in text reads as null. An override may be a string resource id, and
        // it comes back as that id resolved through the application context.
        assertNull(r.getText("unknown"));
        r.setText("unknown", android.R.string.ok);
        assertEquals(app.getString(android.R.string.ok), r.getText("unknown"));
    }

    @Test
    public void coloursFollowNightModeAndAResourceChangeDropsOverrides() {
        // The flag is set and onResourcesChanged is then called, so the colour read next is the
        // day value.
        SdkFlags.getInstance().setBoolValue("IsNightMode", false);
        r.onResourcesChanged(0);
        assertEquals(-4994329, r.getColor("scrollbarThumb"));
        r.setColor("scrollbarThumb", 7);
        // Turning night mode on by itself leaves the override of 7 in force. Only the next
        // onResourcesChanged drops the override and gives the night value.
        SdkFlags.getInstance().setBoolValue("IsNightMode", true);
        assertEquals(7, r.getColor("scrollbarThumb"));
        r.onResourcesChanged(0);
        assertEquals(-867730760, r.getColor("scrollbarThumb"));
        // An unknown colour name reads back as -1.
        assertEquals(-1, r.getColor("unknown"));
        SdkFlags.getInstance().setBoolValue("IsNightMode", false);
    }

    @Test
    public void drawablesOfKnownNamesGoToTheCoreAsBitmaps() {
        // A ShapeDrawable of 4x3 is not a bitmap, yet it comes back as a BitmapDrawable 4 pixels
        // wide, so the image is drawn into a bitmap at its intrinsic size.
        ShapeDrawable shape = new ShapeDrawable();
        shape.setIntrinsicWidth(4);
        shape.setIntrinsicHeight(3);
        r.setDrawable("paste", shape);
        Drawable got = r.getDrawable("paste");
        assertTrue(got instanceof BitmapDrawable);
        assertEquals(4, ((BitmapDrawable) got).getBitmap().getWidth());
        r.setDrawable("cut", new ColorDrawable(Color.RED));
        // A ColorDrawable stored under "cut" does not come back as a BitmapDrawable.
        assertFalse(r.getDrawable("cut") instanceof BitmapDrawable);
        assertNull(r.getDrawable("unknown"));
    }

    @Test
    public void aListenerIsAskedForTheRawResourcesOnTheMainLooper() {
        ArrayList<String> asked = new ArrayList<>();
        CoreFactoryImpl.getUCMobileWebKit().setWebResourcesListener((name, type) -> asked.add(name + " " + type));
        // Setting the listener triggers no call at once. The two requests, each with type 4,
        // arrive in this order only after the main looper has been idled.
        assertTrue(asked.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("com.android.internal.R$raw.nodomain 4", "com.android.internal.R$raw.loaderror 4"), asked);
    }
}
