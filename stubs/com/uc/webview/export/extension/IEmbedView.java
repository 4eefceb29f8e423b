/* Stand-in for the SDK's embed view: the app's view that a page embeds. */
package com.uc.webview.export.extension;

import android.view.View;

public interface IEmbedView {
    View getView();
}
