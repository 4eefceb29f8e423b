/*
 * Caches the Wi-Fi MAC, IMEI and IMSI in static fields. Every method is synchronized on the class,
 * so load and the getters never run at the same time.
 */
package com.uc.webkit.sdk;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/**
 * The device's ids, read once by load(Context). Each getter gives "" where the system gives none,
 * including where it refuses them for want of a permission.
 */
public class DeviceIds {
    private static boolean read = false;
    private static String mac;
    private static String imei;
    private static String imsi;

    public static synchronized void load(Context context) {
        if (read) {
            return;
        }
        // read is set before any system call, so a load whose reads are refused still counts as
        // done, and later calls return at once.
        read = true;
        // Each id has its own try, so a refused MAC read still lets the IMEI and IMSI be read.
        try {
            mac = ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
        } catch (SecurityException e) {
        }
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            imei = telephony.getDeviceId();
        } catch (SecurityException e) {
        }
        try {
            imsi = telephony.getSubscriberId();
        } catch (SecurityException e) {
        }
    }

    public static synchronized String getMac() {
        return mac == null ? "" : mac;
    }

    public static synchronized String getImei() {
        return imei == null ? "" : imei;
    }

    public static synchronized String getImsi() {
        return imsi == null ? "" : imsi;
    }
}
