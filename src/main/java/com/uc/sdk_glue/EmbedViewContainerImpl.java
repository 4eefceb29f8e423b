/*
 * Connects a core embed view to an IEmbedView supplied by the app. The constructor asks UCClient
 * for the embed view and passes this object as its container. The core then attaches its
 * EmbedCoreView through setCoreView. Lifecycle callbacks from the core are forwarded to the
 * registered state listener, and full-screen notifications from the app are forwarded to the core
 * view.
 */
package com.uc.sdk_glue;

import android.view.View;

import com.uc.webkit.CoreEmbedViewContainer;
import com.uc.webkit.impl.EmbedCoreView;
import com.uc.webview.export.extension.EmbedViewConfig;
import com.uc.webview.export.extension.IEmbedView;
import com.uc.webview.export.extension.IEmbedViewContainer;
import com.uc.webview.export.extension.UCClient;

public class EmbedViewContainerImpl implements CoreEmbedViewContainer, IEmbedViewContainer {

    private volatile UCClient client;
    private EmbedCoreView coreView;
    private IEmbedView embedView;
    private IEmbedViewContainer.OnStateChangedListener stateListener;
    private IEmbedViewContainer.OnParamChangedListener paramListener;
    private IEmbedViewContainer.OnVisibilityChangedListener visibilityListener;

    public EmbedViewContainerImpl(EmbedViewConfig config, UCClient client) {
        this.client = client;
        // With a null client embedView stays null, so getView returns null.
        if (client != null) {
            this.embedView = client.getEmbedView(config, this);
        }
    }


    /**
     * Until this runs, notifyEnterFullScreen and notifyExitFullScreen do nothing.
     */
    @Override
    public void setCoreView(EmbedCoreView coreView) {
        this.coreView = coreView;
    }

    /**
     * Lifecycle events are dropped if no state listener has been set yet; they are not queued.
     */
    @Override
    public void onAttachedToWebView() {
        if (this.stateListener != null) {
            this.stateListener.onAttachedToWebView();
        }
    }

    @Override
    public void onDetachedFromWebView() {
        if (this.stateListener != null) {
            this.stateListener.onDetachedFromWebView();
        }
    }

    @Override
    public void onDestroy() {
        if (this.stateListener != null) {
            this.stateListener.onDestroy();
        }
    }

    @Override
    public View getView() {
        if (this.embedView != null) {
            return this.embedView.getView();
        }
        return null;
    }

    @Override
    public void notifyEnterFullScreen() {
        if (this.coreView != null) {
            this.coreView.enterFullScreen();
        }
    }

    @Override
    public void notifyExitFullScreen() {
        if (this.coreView != null) {
            this.coreView.exitFullScreen();
        }
    }

    @Override
    public void setPosterUrl(String url) {

    }

    @Override
    public void sendViewData(String jsonData) {

    }

    @Override
    public void changeViewSize(int width, int height) {

    }

    @Override
    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.stateListener = listener;
    }

    @Override
    public void setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.visibilityListener = listener;
    }

    @Override
    public void setOnParamChangedListener(OnParamChangedListener listener) {
        this.paramListener = listener;
    }
}
