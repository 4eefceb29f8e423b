/* Stand-in for the SDK's override interface: the host web view gets the core view's callbacks
 * through these core... methods and answers them through the core's super... methods. */
package com.uc.webview.export.internal.interfaces;

import android.content.res.Configuration;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

public interface IWebViewOverride {
    void coreSetVisibility(int visibility);

    void coreOnVisibilityChanged(View changedView, int visibility);

    void coreRequestLayout();

    void coreDestroy();

    boolean coreDispatchTouchEvent(MotionEvent event);

    void coreDraw(Canvas canvas);

    void coreComputeScroll();

    boolean coreOverScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent);

    void coreOnConfigurationChanged(Configuration newConfig);

    void coreOnScrollChanged(int l, int t, int oldl, int oldt);
}
