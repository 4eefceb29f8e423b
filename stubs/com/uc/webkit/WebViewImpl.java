/* Stand-in for the engine's web view implementation, as the picture loader uses it: the picture
 * scan and data loads, saves, page scrolling and the resource fetcher. */
package com.uc.webkit;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.webkit.ValueCallback;

import com.uc.webkit.picture.PictureDataCallback;
import com.uc.webkit.picture.PictureScanListener;
import com.uc.webkit.picture.PictureViewerExtension;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class WebViewImpl extends FrameLayout {
    public final ResourceFetcher resourceFetcher = new ResourceFetcher();
    /** The scan's listener and its minimum width, height, CSS width and CSS height. */
    public PictureScanListener pictureScanListener;
    public int[] pictureScanMinimums;
    /** The page whose picture set is requested, until it is released. */
    public String pictureSetHref;
    public int contentHeightCss;
    public float pageScale = 1f;
    public String pageTitle = "";
    private PictureDataCallback pictureDataCallback;
    private final PictureViewerExtension pictureViewerExtension = new PictureViewerExtension();
    private final LinkedHashMap<String, byte[]> pictureData = new LinkedHashMap<>();
    private int requestId;

    public WebViewImpl(Context context) {
        super(context);
    }

    public WebViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPictureScanListener(PictureScanListener listener, int minWidth, int minHeight, int minCssWidth, int minCssHeight, boolean notifyAll) {
        pictureScanListener = listener;
        pictureScanMinimums = new int[] {minWidth, minHeight, minCssWidth, minCssHeight};
    }

    public void setPictureDataCallback(PictureDataCallback callback) {
        pictureDataCallback = callback;
    }

    public void requestPictureSet(String href) {
        pictureSetHref = href;
    }

    public void releasePictureSet() {
        pictureSetHref = null;
    }

    /** Loads a picture's bytes through the fetcher, keeps them and answers the data callback. */
    public void loadPictureData(final String url) {
        final int id = ++requestId;
        resourceFetcher.fetch(url, true, 1, new ResourceFetcher.FetchCallback() {
            @Override
            public void onFetched(byte[] data) {
                pictureData.put(url, data);
                if (pictureDataCallback != null) {
                    pictureDataCallback.onDataLoaded(data, url, id);
                }
            }

            @Override
            public void onFetchFailed() {
                if (pictureDataCallback != null) {
                    pictureDataCallback.onDataFailed(null, url, id);
                }
            }
        });
    }

    private static String write(String dir, String name, String url, byte[] data) {
        String fileName = name.isEmpty() ? url.substring(url.lastIndexOf('/') + 1) : name;
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            out.write(data);
            return fileName;
        } catch (IOException e) {
            return null;
        }
    }

    /** Writes every loaded picture into the directory and answers how many were written. */
    public void saveAllPictures(String dir, ValueCallback<Integer> callback) {
        int count = 0;
        for (Map.Entry<String, byte[]> e : pictureData.entrySet()) {
            if (write(dir, "", e.getKey(), e.getValue()) != null) {
                count++;
            }
        }
        if (callback != null) {
            callback.onReceiveValue(count);
        }
    }

    /** Writes the loaded picture of the url into the directory, under the name or the url's last part. */
    public void savePicture(String dir, String name, String url, boolean supportVideo, ValueCallback<Bundle> callback) {
        byte[] data = pictureData.get(url);
        String fileName = data == null ? null : write(dir, name, url, data);
        Bundle result = new Bundle();
        result.putBoolean("succeed", fileName != null);
        result.putString("image_url", url);
        result.putString("saved_file_name", fileName == null ? "" : fileName);
        if (callback != null) {
            callback.onReceiveValue(result);
        }
    }

    /** Scrolls one view height up or down, within the page. */
    public void scrollPage(boolean up) {
        int bottom = Math.max(0, (int) (contentHeightCss * pageScale) - getHeight());
        scrollTo(0, Math.max(0, Math.min(bottom, getScrollY() + (up ? -getHeight() : getHeight()))));
    }

    public int getContentHeightCss() {
        return contentHeightCss;
    }

    public float getPageScale() {
        return pageScale;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public PictureViewerExtension getPictureViewerExtension() {
        return pictureViewerExtension;
    }
}
