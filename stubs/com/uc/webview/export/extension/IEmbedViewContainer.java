/* Stand-in for the SDK's embed view container: the core's side of an embed view that the app's
 * view talks to, and the listeners the app sets on it. */
package com.uc.webview.export.extension;

public interface IEmbedViewContainer {
    void notifyEnterFullScreen();

    void notifyExitFullScreen();

    void setPosterUrl(String url);

    void sendViewData(String jsonData);

    void changeViewSize(int width, int height);

    void setOnStateChangedListener(OnStateChangedListener listener);

    void setOnVisibilityChangedListener(OnVisibilityChangedListener listener);

    void setOnParamChangedListener(OnParamChangedListener listener);

    interface OnStateChangedListener {
        void onAttachedToWebView();

        void onDetachedFromWebView();

        void onDestroy();
    }

    interface OnVisibilityChangedListener {
    }

    interface OnParamChangedListener {
    }
}
