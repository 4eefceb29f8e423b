/* Stand-in for the SDK's AR manager interface: the core implements it. */
package com.uc.webview.export.extension;

public interface ARManager {
}
