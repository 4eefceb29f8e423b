/* Stand-in for the SDK's embed view config: what the page asks to embed. */
package com.uc.webview.export.extension;

public class EmbedViewConfig {
}
