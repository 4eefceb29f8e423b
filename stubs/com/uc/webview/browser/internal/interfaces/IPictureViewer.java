/* Stand-in for the SDK's picture viewer interface: the core's picture viewer implements it. */
package com.uc.webview.browser.internal.interfaces;

import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.FrameLayout.LayoutParams;

import com.uc.webview.browser.interfaces.PictureViewer;

public interface IPictureViewer extends PictureViewer {
    View asView();

    void enableExitOnClick();

    int getCountOfPictureBeViewed();

    int getCurrentCustomPicturesId();

    ExitType getCurrentExitType();

    int getCurrentPictureDataSize();

    int getCurrentPictureHeight();

    String getCurrentPictureUrl();

    int getCurrentPictureWidth();

    DisplayMode getDisplayMode();

    int getPictureCount();

    int getPictureCountOfCurrentWindow();

    boolean isCustomDisplayMode();

    void onBottomTopBarItemClick(int itemCode);

    void saveAllPicture(String type, ValueCallback<Integer> callback);

    void saveCurrentPicture(String fileName, String type, boolean enableCopy, ValueCallback<Bundle> callback);

    boolean setBottomBarView(View view, LayoutParams params);

    boolean setTopBarView(View view, LayoutParams params);

    void setOnDisplayTypeChangedListener(OnDisplayTypeChangedListener listener);

    void setPictureViewerOnAutoPlayListener(OnAutoPlayListener listener);

    void setPictureViewerOnClickListener(OnClickListener listener);

    void setPictureViewerOnDataPolicyRequestListener(OnDataPolicyRequestListener listener);

    void setPictureViewerOnDisplayModeChangedListener(OnDisplayModeChangedListener listener);

    void setPictureViewerOnTabChangeListener(OnTabChangeListener listener);

    boolean updateCurrentFocusIndex(int index);

    boolean updateCurrentFocusTapIndex(int index);
}
