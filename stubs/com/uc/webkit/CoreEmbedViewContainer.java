/* Stand-in for the engine's container of an embedded native view: its lifecycle calls. */
package com.uc.webkit;

import android.view.View;

import com.uc.webkit.impl.EmbedCoreView;

public interface CoreEmbedViewContainer {
    void setCoreView(EmbedCoreView coreView);

    void onAttachedToWebView();

    void onDetachedFromWebView();

    void onDestroy();

    View getView();
}
