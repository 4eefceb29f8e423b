/*
 * Exposes the SDK's Build.Version.NAME to this package as VERSION_NAME.
 */
package com.uc.sdk_glue;

import com.uc.webview.export.Build;

final class VersionInfo {
    static final String VERSION_NAME = Build.Version.NAME;
}
