/* Stand-in for the picture-viewer library's picture record: one picture's urls, page, size, load
 * status and the loader that brings its data. */
package com.uc.pictureviewer.interfaces;

public class PictureInfo {
    public enum LoadStatus { UNLOAD, SUCCESS }

    private final String pictureUrl;
    private String thumbUrl;
    private String previousUrl;
    private String href;
    private LoadStatus loadStatus = LoadStatus.UNLOAD;
    private int width;
    private int height;
    private int type;
    private String title;
    private PictureDataLoader pictureDataLoader;
    private boolean useOpt;
    private long receivedJsonTime;

    public PictureInfo(String pictureUrl, String thumbUrl, LoadStatus loadStatus, int width, int height, int type) {
        this.pictureUrl = pictureUrl;
        this.thumbUrl = thumbUrl;
        this.loadStatus = loadStatus;
        this.width = width;
        this.height = height;
        this.type = type;
    }

    /** A picture listed in a page's JSON: its title, its url, the url listed before it and the page. */
    public PictureInfo(String title, String pictureUrl, String previousUrl, String href) {
        this.title = title;
        this.pictureUrl = pictureUrl;
        this.previousUrl = previousUrl;
        this.href = href;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public LoadStatus getLoadStatus() {
        return loadStatus;
    }

    public void setLoadStatus(LoadStatus loadStatus) {
        this.loadStatus = loadStatus;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public PictureDataLoader getPictureDataLoader() {
        return pictureDataLoader;
    }

    public void setPictureDataLoader(PictureDataLoader loader) {
        this.pictureDataLoader = loader;
    }

    public void setUseOpt(boolean useOpt) {
        this.useOpt = useOpt;
    }

    public void setReceivedJsonTime(long time) {
        this.receivedJsonTime = time;
    }
}
