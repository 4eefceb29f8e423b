/*
 * Exposes one core CorePictureViewer through the exported IPictureViewer interface by reading and
 * writing its fields and calling its methods directly. Queries about the current picture go
 * through the viewer's pictureView and fall back to 0 or null while that view is absent. Int exit
 * types and display modes become exported enums through the PictureViewerEnumMaps tables. The
 * listener setters wrap each exported listener in its adapter class and store it on the viewer.
 * The bar setters put a new container around the caller's view before handing it to the picture
 * view.
 */
package com.uc.sdk_glue;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.FrameLayout.LayoutParams;

import com.uc.webview.browser.interfaces.PictureViewer;
import com.uc.webview.browser.interfaces.PictureViewer.OnAutoPlayListener;
import com.uc.webview.browser.interfaces.PictureViewer.OnClickListener;
import com.uc.webview.browser.interfaces.PictureViewer.OnDataPolicyRequestListener;
import com.uc.webview.browser.interfaces.PictureViewer.OnDisplayModeChangedListener;
import com.uc.webview.browser.interfaces.PictureViewer.OnDisplayTypeChangedListener;
import com.uc.webview.browser.interfaces.PictureViewer.OnTabChangeListener;
import com.uc.webview.browser.internal.interfaces.IPictureViewer;

public final class PictureViewerAdapter implements IPictureViewer {

    /**
     * This field is never null-checked, so every method needs a non-null viewer.
     */
    private com.uc.webkit.picture.CorePictureViewer pictureViewer;
    
    public PictureViewerAdapter(com.uc.webkit.picture.CorePictureViewer viewer) {
        pictureViewer = viewer;
    }
    
    @Override
    public View asView() {
        return pictureViewer.rootView;
    }
    
    @Override
    public void enableExitOnClick() {
        // The option is only ever switched on here; nothing in this adapter sets exitOnClick back
        // to false.
        pictureViewer.exitOnClick = true;
        pictureViewer.applyExitOnClick();
    }
    
    @Override
    public int getCountOfPictureBeViewed() {
        return pictureViewer.getCountOfPictureBeViewed();
    }
    
    @Override
    public int getCurrentCustomPicturesId() {
        // A result of -1 means there is no custom picture set. It is returned both outside custom
        // display mode and when the store has no current pictures.
        if (pictureViewer.isCustomDisplayMode()) {
        	com.uc.webkit.picture.CustomPictureStore.Pictures pictures = pictureViewer.customPictureStore.currentPictures;
        	return (pictures != null) ? pictures.id : -1;
        } else
            return -1;
    }
    
    @Override
    public PictureViewer.ExitType getCurrentExitType() {
        PictureViewer.ExitType type = PictureViewer.ExitType.Unknown;
        // For example, an exitType equal to ExitTypes.CLICK reads slot CLICK-1, finds 4 and yields
        // ExitType.Click. Unset slots leave ExitType.Unknown, and a value outside the table throws
        // ArrayIndexOutOfBoundsException.
        switch (PictureViewerEnumMaps.exitTypeMap[pictureViewer.exitType - 1]) {
            case 1:
                type = PictureViewer.ExitType.SlideDown;
                break;
            case 2:
                type = PictureViewer.ExitType.SlideRight;
                break;
            case 3:
                type = PictureViewer.ExitType.TopButton;
                break;
            case 4:
                type = PictureViewer.ExitType.Click;
                break;
            case 5:
                type = PictureViewer.ExitType.BackPress;
                break;
        }
        return type;
    }
    
    @Override
    public int getCurrentPictureDataSize() {
        // While pictureView is absent this returns 0, which callers cannot tell apart from a real
        // zero size; the other size getters behave the same way.
        return (pictureViewer.pictureView == null) ? 0 : pictureViewer.pictureView.getCurrentPictureDataSize();
    }
    
    @Override
    public int getCurrentPictureHeight() {
        return (pictureViewer.pictureView == null) ? 0 : pictureViewer.pictureView.getCurrentPictureHeight();
    }
    
    @Override
    public String getCurrentPictureUrl() {
        return (pictureViewer.pictureView == null) ? null : pictureViewer.pictureView.getCurrentPictureUrl();
    }
    
    @Override
    public int getCurrentPictureWidth() {
        return (pictureViewer.pictureView == null) ? 0 : pictureViewer.pictureView.getCurrentPictureWidth();
    }
    
    @Override
    public PictureViewer.DisplayMode getDisplayMode() {
        PictureViewer.DisplayMode mode = PictureViewer.DisplayMode.Unknown;
        // This uses PictureViewerEnumMaps' own display mode table, which is built the same way as
        // DisplayModeEnumMap's.
        switch (PictureViewerEnumMaps.displayModeMap[pictureViewer.displayMode - 1]) {
            case 1:
                mode = PictureViewer.DisplayMode.Normal;
                break;
            case 2:
                mode = PictureViewer.DisplayMode.HD;
                break;
            case 3:
                mode = PictureViewer.DisplayMode.AutoPlay;
                break;
        }
        return mode;
    }
    
    @Override
    public int getPictureCount() {
        return pictureViewer.getPictureCount();
    }
    
    @Override
    public int getPictureCountOfCurrentWindow() {
        return (pictureViewer.pictureView == null) ? 0 : pictureViewer.pictureView.getPictureCountOfCurrentWindow();
    }
    
    @Override
    public boolean isCustomDisplayMode() {
        return pictureViewer.isCustomDisplayMode();
    }
    
    @Override
    public void onBottomTopBarItemClick(int itemCode) {
        if (pictureViewer.pictureView != null) {
            // Item code 1 resumes auto-play and 2 pauses it; other codes, or a missing picture
            // view, do nothing.
            if (itemCode == 1) {
                pictureViewer.pictureView.resumeAutoPlay();
            } else if (itemCode == 2) {
                pictureViewer.pictureView.pauseAutoPlay();
            }
        }
    }
    
    @Override
    public void saveAllPicture(String type, ValueCallback<Integer> callback) {
        // Without a picture view the request is dropped and the callback is never invoked.
        if (pictureViewer.pictureView != null)
            pictureViewer.pictureView.saveAllPicture(type, callback);
    }
    
    @Override
    public void saveCurrentPicture(String fileName, String type, boolean enableCopy, ValueCallback<Bundle> callback) {
        if (pictureViewer.pictureView != null)
            pictureViewer.pictureView.saveCurrentPicture(fileName, type, enableCopy, callback);
    }
    
    @Override
    public boolean setBottomBarView(View view, LayoutParams params) {
        // With no picture view the method returns false and leaves the existing bar in place.
        if (pictureViewer.pictureView == null) {
            return false;
        } else {
        	if (pictureViewer.bottomBarContainer != null) {
        		// The old container is emptied before a new one takes its place, so the views it
        		// held are removed from it.
        		pictureViewer.bottomBarContainer.removeAllViews();
        	}

            int barType = com.uc.webkit.picture.BottomBar.Type.CUSTOM;
            Context context = pictureViewer.context;
            com.uc.webkit.picture.BottomBarContainer container;
            
            // The type is fixed to CUSTOM, and both branches construct the same plain container,
            // so the lookup does not change the result.
            switch (com.uc.webkit.picture.BottomBarSwitchMap.typeMap[barType - 1]) {
                case 1:
                    container = new com.uc.webkit.picture.BottomBarContainer(context);
                    break;
                default:
                    container = new com.uc.webkit.picture.BottomBarContainer(context);
                    break;
            }
            pictureViewer.bottomBarContainer = container;
            pictureViewer.bottomBarContainer.addView(view);
            
            // The picture view receives the new container, which holds the caller's view, together
            // with the caller's layout params.
            pictureViewer.pictureView.setBottomBarView(pictureViewer.bottomBarContainer, params);
            
            return true;
        }
    }
    
    @Override
    public void setOnDisplayTypeChangedListener(final OnDisplayTypeChangedListener listener) {
        // Each call stores a new DisplayTypeAdapter and replaces the previous one.
        pictureViewer.displayTypeChangedListener = new DisplayTypeAdapter(listener);
    }
    
    @Override
    public void setPictureViewerOnAutoPlayListener(final OnAutoPlayListener listener) {
        // The exported listener is stored on the viewer before the inner AutoPlayListenerBridge is
        // built. The bridge is attached to the picture view only when one exists.
        pictureViewer.autoPlayListener = new AutoPlayListenerAdapter(listener);
        com.uc.webkit.picture.CorePictureViewer.AutoPlayListenerBridge innerListener = pictureViewer.new AutoPlayListenerBridge((byte) 0);
        if (pictureViewer.pictureView != null) {
            pictureViewer.pictureView.setAutoPlayListener(innerListener);
        }
    }
    
    @Override
    public void setPictureViewerOnClickListener(final OnClickListener listener) {
        pictureViewer.clickListener = new PictureClickListenerAdapter(listener);
    }
    
    @Override
    public void setPictureViewerOnDataPolicyRequestListener(final OnDataPolicyRequestListener listener) {
        pictureViewer.dataPolicyRequestListener = new DataPolicyListenerAdapter(listener);
    }
    
    @Override
    public void setPictureViewerOnDisplayModeChangedListener(final OnDisplayModeChangedListener listener) {
        pictureViewer.displayModeChangedListener = new DisplayModeListenerAdapter(listener);
    }
    
    @Override
    public void setPictureViewerOnTabChangeListener(final OnTabChangeListener listener) {
        pictureViewer.tabChangeListener = new TabChangeAdapter(listener);
        // A freshly constructed adapter is never null, so this block always runs. It replays the
        // current tab index, with -1 as the previous index, and then the tab count to the new
        // listener.
        if (pictureViewer.tabChangeListener != null) {
            pictureViewer.tabChangeListener.onTabChanged(-1, pictureViewer.getCurrentTabIndex());
            pictureViewer.tabChangeListener.onTabCountChanged(pictureViewer.tabCount);
        }
    }
    
    @Override
    public boolean setTopBarView(View view, LayoutParams params) {
        // Unlike setBottomBarView, this also rejects a null view, and the previous top bar
        // container is replaced without being emptied.
        if (pictureViewer.pictureView == null || view == null) {
            return false;
        } else {
            // The container comes from TopBar.create with the CUSTOM type, the viewer's context
            // and its topBarOptions, and then receives the caller's view.
            pictureViewer.topBarContainer = com.uc.webkit.picture.TopBar.create(com.uc.webkit.picture.TopBar.Type.CUSTOM, pictureViewer.context, pictureViewer.topBarOptions);
            pictureViewer.topBarContainer.addView(view);
            pictureViewer.pictureView.setTopBarView(pictureViewer.topBarContainer, params);
            return true;
        }
    }
    
    @Override
    public boolean updateCurrentFocusIndex(int index) {
        return pictureViewer.updateFocusIndex(index);
    }
    
    @Override
    public boolean updateCurrentFocusTapIndex(int index) {
        // This is the same call as updateCurrentFocusIndex: both pass the index straight to
        // updateFocusIndex and return its result.
        return pictureViewer.updateFocusIndex(index);
    }
    
}
