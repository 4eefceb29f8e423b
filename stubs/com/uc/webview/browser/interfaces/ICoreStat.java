/* Stand-in for the SDK's core statistics interface: the core implements it, and the app's
 * CustomStat that the core's statistics reach. */
package com.uc.webview.browser.interfaces;

import java.util.HashMap;

public interface ICoreStat {
    void setEnable(boolean enable);

    void initCoreStatFromString(String coreStatString);

    String getCoreStatSerializeString();

    String[] getCoreStatUploadString();

    /** One WA statistic as the core reports it. */
    class WaData {
        public final String type;
        public final String category;
        public final String stat;
        public final HashMap<String, String> details;
        public final HashMap<String, String> permanentDetails;
        public final HashMap<String, String> extra;

        public WaData(String type, String category, String stat, HashMap<String, String> details,
                HashMap<String, String> permanentDetails, HashMap<String, String> extra) {
            this.type = type;
            this.category = category;
            this.stat = stat;
            this.details = details;
            this.permanentDetails = permanentDetails;
            this.extra = extra;
        }
    }

    /** The app's statistics receiver; the latest one made is the one in force. */
    abstract class CustomStat {
        private static CustomStat sInstance;

        public enum WALogType {
            NORMAL, ERROR
        }

        protected CustomStat() {
            sInstance = this;
        }

        public static CustomStat getInstance() {
            return sInstance;
        }

        public void stat(String statName) {
        }

        public void WaStat(WaData data) {
        }

        public void uploadCoreVideoStatByWA(WALogType logType, String name, HashMap<String, String> data) {
        }
    }
}
