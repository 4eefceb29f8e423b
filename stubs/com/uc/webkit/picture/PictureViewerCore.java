/* Stand-in for the engine's picture view inside the viewer: shows the viewer's focused picture,
 * holds the bar views, plays in turn and saves the pictures' loaded data. */
package com.uc.webkit.picture;

import android.content.Context;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import com.uc.pictureviewer.interfaces.PictureInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PictureViewerCore extends FrameLayout {
    public static final class DisplayType {
        public static final int UNKNOWN = 0;
        public static final int NAVIGATION = 1;
        public static final int MAIN_PICTURE = 2;
        public static final int ALL_PICTURE = 3;
        public static final int COVER = 4;
        public static final int EXITED = 5;
    }

    public interface OnTabChangeListener {
        void onTabCountChanged(int count);

        void onTabChanged(int oldIndex, int newIndex);
    }

    public interface OnDisplayTypeChangedListener {
        void onDisplayTypeChanged(int oldType, int newType);
    }

    public interface ResourceFetchDelegate {
        void fetchResource(String url, ValueCallback<byte[]> valueCallback);
    }

    private final CorePictureViewer viewer;
    private CorePictureViewer.AutoPlayListener autoPlayListener;
    private BottomBarContainer bottomBar;
    private TopBar topBar;
    private boolean autoPlaying;
    private boolean playingBeforePause;

    PictureViewerCore(Context context, CorePictureViewer viewer) {
        super(context);
        this.viewer = viewer;
    }

    private byte[] currentData() {
        PictureInfo pi = viewer.currentPicture();
        return pi == null || pi.getPictureDataLoader() == null ? null : pi.getPictureDataLoader().getPictureData();
    }

    public String getCurrentPictureUrl() {
        PictureInfo pi = viewer.currentPicture();
        return pi == null ? null : pi.getPictureUrl();
    }

    public int getCurrentPictureWidth() {
        PictureInfo pi = viewer.currentPicture();
        return pi == null ? 0 : pi.getWidth();
    }

    public int getCurrentPictureHeight() {
        PictureInfo pi = viewer.currentPicture();
        return pi == null ? 0 : pi.getHeight();
    }

    public int getCurrentPictureDataSize() {
        byte[] data = currentData();
        return data == null ? 0 : data.length;
    }

    public int getPictureCountOfCurrentWindow() {
        return viewer.getPictureCount();
    }

    public void setAutoPlayListener(CorePictureViewer.AutoPlayListener listener) {
        autoPlayListener = listener;
    }

    private void setAutoPlaying(boolean playing) {
        autoPlaying = playing;
        if (autoPlayListener != null) {
            autoPlayListener.onAutoPlayStateChanged(playing);
        }
    }

    public void resumeAutoPlay() {
        setAutoPlaying(true);
    }

    public void pauseAutoPlay() {
        setAutoPlaying(false);
    }

    public void onPause() {
        playingBeforePause = autoPlaying;
        if (autoPlaying) {
            setAutoPlaying(false);
        }
    }

    public void onResume() {
        if (playingBeforePause) {
            setAutoPlaying(true);
        }
    }

    public void setTopBarView(TopBar bar, FrameLayout.LayoutParams params) {
        removeView(topBar);
        topBar = bar;
        addView(bar, params);
    }

    public void setBottomBarView(BottomBarContainer bar, FrameLayout.LayoutParams params) {
        removeView(bottomBar);
        bottomBar = bar;
        addView(bar, params);
    }

    private static boolean write(File file, byte[] data) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Writes each picture's loaded data into the directory and answers how many were written. */
    public void saveAllPicture(String dir, ValueCallback<Integer> callback) {
        int count = 0;
        for (PictureInfo pi : viewer.pictures) {
            byte[] data = pi.getPictureDataLoader() == null ? null : pi.getPictureDataLoader().getPictureData();
            String url = pi.getPictureUrl();
            if (data != null && write(new File(dir, url.substring(url.lastIndexOf('/') + 1)), data)) {
                count++;
            }
        }
        callback.onReceiveValue(count);
    }

    /** Writes the current picture's loaded data to the file and answers with the save's result. */
    public void saveCurrentPicture(String fileName, String type, boolean enableCopy, ValueCallback<Bundle> callback) {
        byte[] data = currentData();
        boolean saved = data != null && write(new File(fileName), data);
        Bundle result = new Bundle();
        result.putBoolean("succeed", saved);
        result.putString("image_url", getCurrentPictureUrl());
        result.putString("saved_file_name", saved ? fileName : "");
        callback.onReceiveValue(result);
    }
}
