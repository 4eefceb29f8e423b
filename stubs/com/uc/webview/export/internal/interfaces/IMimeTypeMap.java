/* Stand-in for the SDK's MIME type map interface: the core implements it. */
package com.uc.webview.export.internal.interfaces;

public interface IMimeTypeMap {
}
