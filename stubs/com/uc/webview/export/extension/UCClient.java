/* Stand-in for the SDK's extension client that an app gives a web view: the default answers
 * nothing. */
package com.uc.webview.export.extension;

public class UCClient {
    public IEmbedView getEmbedView(EmbedViewConfig config, IEmbedViewContainer container) {
        return null;
    }
}
