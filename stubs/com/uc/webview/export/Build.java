/* Stand-in for the SDK's build constants: build type, mode, sub-version, platform, language and version name. */
package com.uc.webview.export;

public class Build {
    public static final String SDK_BTYPE = "standard";
    public static final String SDK_BMODE = "release";
    public static final String SDK_SUBVER = "std";
    public static final String SDK_FR = "android";
    public static final String SDK_LANG = "en-us";

    public static class Version {
        public static final String NAME = "1.0.0";
    }
}
