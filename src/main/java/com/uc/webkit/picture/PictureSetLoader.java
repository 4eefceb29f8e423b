/*
 * Gathers the pictures of a web page for a picture viewer, and loads and saves their data. The
 * pictures come either from a JSON list fetched for the page or from the web view's own picture
 * scan. The constructor picks the mode from the pic-opt setting: with it on, the page URL is
 * fetched and onJsonReceived turns an images array into PictureInfo objects posted with staggered
 * delays; with it off, the web view is asked for the picture set and LoadListener relays scan
 * events. Each received picture gets a UrlPictureLoader kept in pictureLoaders, which routes data
 * requests to the resource fetcher or the web view and is looked up by URL when DataCallback
 * delivers bytes. LoadHandler scrolls the page on the main looper to reveal more pictures, and
 * saveAllPicture saves the loaders one after another through callbacks, with a 60-second timeout.
 */
package com.uc.webkit.picture;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.ValueCallback;

import com.uc.pictureviewer.interfaces.PictureDataLoader;
import com.uc.pictureviewer.interfaces.PictureInfo;

import java.util.ArrayList;
import java.util.Iterator;

import org.chromium.base.global_settings.GlobalSettings;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PictureSetLoader extends BasePictureInfoLoader
{
    /**
     * Package-private so the nested loader and handler classes can reach the same web view.
     */
    com.uc.webkit.WebViewImpl webView;
    private int savedScrollY = 0;
    /**
     * Minimum picture size handed to the scan listener. A negative constructor argument means
     * this, and the CSS minimum, are read from global settings instead.
     */
    private int minWidth = 0;
    private int minHeight = 0;
    private int minCssWidth = 0;
    private int minCssHeight = 0;
    /**
     * Set when the constructor has already requested pictures itself. startLoadPictureInfo then
     * returns true without starting a scan, until restartLoadDelayed clears it.
     */
    private boolean loadStarted = false;
    private boolean focusUpdated = false;
    /**
     * destroy releases the web view's picture set only when this and needsRelease are both true:
     * the constructor got a PictureInfo, and markForRelease was called.
     */
    private boolean hasPictureInfo = false;
    private boolean needsRelease = false;
    private PictureDataCallback dataCallback = null;
    /**
     * Read from settings only when the constructor gets a PictureInfo; otherwise it stays false.
     */
    boolean optEnabled;
    /**
     * Set from the constructor's PictureInfo in scan mode, or from the JSON url field. It is
     * stamped on added and updated pictures.
     */
    String pageHref;
    private String pageTitle = "";
    /**
     * Makes a second saveAllPicture report 0 until finishSave clears it.
     */
    boolean saving = false;
    /**
     * When true, saving is handed to the web view instead of the per-picture fetch path. It is
     * cleared in opt mode and once JSON arrives.
     */
    boolean useDirectSave = true;
    /**
     * Once true, picture data goes through the resource fetcher even if optEnabled is false, and
     * getTitle may return the JSON title.
     */
    private boolean jsonLoaded = false;
    private LoadListener listener;
    
    /**
     * One loader per received picture, in arrival order. Lookup is a linear URL search, so among
     * duplicate URLs the first loader wins.
     */
    ArrayList<UrlPictureLoader> pictureLoaders = null;
    boolean autoScroll = true;
    /**
     * Posted on the web view for 60 s during saveAllPicture and removed by finishSave.
     */
    Runnable timeoutTask = new SaveTimeoutTask(this);
    private LoadHandler loadHandler;
    private int pendingIndex = -1;
    private int pendingCount = -1;
    private boolean scrollEnabled = true;
    
    /**
     * Loading starts right away only when pi is given, and loadStarted is set so
     * startLoadPictureInfo will not also start a scan. In opt mode the page JSON is fetched only
     * when a fetcher exists and the href is non-empty; otherwise nothing is requested. A negative
     * minW or minH selects values from global settings, while zero or positive values are used as
     * given, with a CSS minimum of 0.
     */
    public PictureSetLoader(com.uc.webkit.WebViewImpl webView, PictureInfo pi, int minW, int minH)
    {
        this.webView = webView;
        this.loadStarted = false;
        this.hasPictureInfo = false;
        this.needsRelease = false;
        this.useDirectSave = true;
        if (pi != null)
        {
            this.loadStarted = true;
            this.hasPictureInfo = true;
            this.optEnabled = GlobalSettings.getInstance().getBoolValue("u4xr_pic_opt_on");
            if (optEnabled)
            {
                this.useDirectSave = false;
                final String pageUrl = pi.getHref();
                final com.uc.webkit.ResourceFetcher fetcher = webView.resourceFetcher;
                if ((fetcher != null) && (pageUrl != null) && (!pageUrl.isEmpty()))
                {
                    // Every fetcher call in this class passes the ResourceType constant minus one;
                    // keep that offset when adding calls.
                    fetcher.fetch(pageUrl, true, BasePictureInfoLoader.ResourceType.PAGE - 1, new PageJsonCallback(this, pageUrl));
                }
            }
            else
            {
                useDirectSave = true;
                pageHref = pi.getHref();
                webView.requestPictureSet(pageHref);
            }
        }
        minWidth = minW;
        minHeight = minH;
        minCssWidth = 0;
        minCssHeight = 0;
        if (minWidth < 0)
        {
            minWidth = GlobalSettings.getInstance().getIntValue("u3xr_pic_min_w");
            minCssWidth = GlobalSettings.getInstance().getIntValue("u3xr_pic_min_css_w");
        }
        if (minHeight < 0)
        {
            minHeight = GlobalSettings.getInstance().getIntValue("u3xr_pic_min_h");
            minCssHeight = GlobalSettings.getInstance().getIntValue("u3xr_pic_min_css_h");
        }
        pictureLoaders = new ArrayList();
    }
    
    /**
     * Returns null for null input, unparsable JSON, or a missing images array or title. A missing
     * url only sets pageHref to empty. Entries that cannot be read as strings are skipped, so the
     * list can be shorter than the array. As side effects, it sets pageTitle and pageHref.
     */
    final ArrayList<String> parseImageList(String json)
    {
        if (json == null) {
            return null;
        }
        JSONObject jObject = null;
        JSONArray jImages = null;
        try
        {
            jObject = new JSONObject(json);
        }
        catch (JSONException e)
        {
            return null;
        }
        try
        {
            jImages = jObject.getJSONArray("images");
            this.pageTitle = jObject.getString("title");
        }
        catch (JSONException e)
        {
            return null;
        }
        try
        {
            this.pageHref = jObject.getString("url");
        }
        catch (JSONException e)
        {
            this.pageHref = "";
        }
        ArrayList<String> images = new ArrayList();
        for (int i = 0; i < jImages.length(); i++) {
            try
            {
                String image = jImages.getString(i);
                if (image != null) {
                    images.add(image);
                }
            }
            catch (JSONException e) {}
        }
        return images;
    }
    
    /**
     * Returns false when there is no web view or a load is already running. Returns true without
     * doing anything when the constructor already started loading. Otherwise it installs a fresh
     * scan listener with the size limits and the data callback. When autoScroll is on and no
     * handler exists yet, it also starts the scroll loop after 500 ms.
     */
    @Override
    public boolean startLoadPictureInfo()
    {
        if ((this.webView == null) || (isLoading())) {
            return false;
        }
        if (this.loadStarted) {
            return true;
        }
        super.startLoadPictureInfo();
        this.savedScrollY = this.webView.getScrollY();
        if (this.listener == null) {
            this.listener = new LoadListener();
        }
        this.webView.setPictureScanListener(null, 0, 0, 0, 0, true);
        this.webView.setPictureScanListener(this.listener, this.minWidth, this.minHeight, this.minCssWidth, this.minCssHeight, true);
        this.dataCallback = new DataCallback();
        this.webView.setPictureDataCallback(this.dataCallback);
        if ((this.autoScroll) && (this.loadHandler == null))
        {
            this.loadHandler = new LoadHandler(Looper.getMainLooper());
            // Message 2 is the auto-scroll step handled in LoadHandler. The handler is created
            // once per load and dropped by stopLoadPictureInfo.
            this.loadHandler.sendEmptyMessageDelayed(2, 500L);
        }
        return true;
    }
    
    /**
     * Does nothing and returns false unless loading. Cancels queued scroll messages, then drops
     * and unregisters the scan listener before the base class finishes the stop. The data callback
     * stays installed.
     */
    @Override
    public boolean stopLoadPictureInfo(boolean postEvent)
    {
        if (!isLoading()) {
            return false;
        }
        if (this.loadHandler != null)
        {
            this.loadHandler.cancelPendingLoads();
            this.loadHandler = null;
        }
        this.listener = null;
        this.webView.setPictureScanListener(null, 0, 0, 0, 0, true);
        return super.stopLoadPictureInfo(postEvent);
    }
    
    /**
     * Attaches a new loader to each picture before passing it on, so the viewer can request its
     * data. The loader is also kept for URL lookups during data delivery and saving. Duplicate
     * URLs get separate loaders.
     */
    @Override
    public void onReceivePictureInfo(PictureInfo pi)
    {
        if (pi == null) {
            return;
        }
        UrlPictureLoader loader = new UrlPictureLoader(this.webView, pi.getPictureUrl());
        pi.setPictureDataLoader(loader);
        this.pictureLoaders.add(loader);
        super.onReceivePictureInfo(pi);
    }
    
    @Override
    public void onRemovePictureInfo(PictureInfo removePi)
    {
        if (removePi == null) {
            return;
        }
        final String picUrl = removePi.getPictureUrl();
        // A null URL ignores the removal entirely, including the base-class notification.
        if (picUrl != null)
        {
            UrlPictureLoader loader = findPictureLoader(picUrl);
            if (loader != null) {
                this.pictureLoaders.remove(loader);
            }
            super.onRemovePictureInfo(removePi);
        }
    }
    
    /**
     * Only the first focus update over this object's lifetime is passed on; later ones are
     * dropped.
     */
    @Override
    public void onUpdateFocusPictureInfo(PictureInfo fPi)
    {
        if (this.focusUpdated) {
            return;
        }
        this.focusUpdated = true;
        super.onUpdateFocusPictureInfo(fPi);
    }
    
    /**
     * Stamps the page href and asks the matching loader for data with -1 sizes when it can load,
     * then notifies the base class. A null URL skips all of this.
     */
    @Override
    public void onUpdatePictureInfo(PictureInfo uPi)
    {
        if (uPi == null) {
            return;
        }
        final String picUrl = uPi.getPictureUrl();
        if (picUrl != null)
        {
            uPi.setHref(this.pageHref);
            UrlPictureLoader loader = findPictureLoader(picUrl);
            if ((loader != null) && (loader.canLoadPictureData())) {
                loader.loadPictureData(picUrl, -1, -1);
            }
            super.onUpdatePictureInfo(uPi);
        }
    }
    
    /**
     * Marks the JSON path as active before parsing, so even an unparsable string switches data
     * loading and saving to the fetcher path. Each image is posted with the previous image's URL
     * (empty for the first) and the same receive time. For example, three images are posted at 0,
     * 200 and 200 ms.
     */
    @Override
    public void onJsonReceived(String json)
    {
        if (json == null) {
            return;
        }
        this.jsonLoaded = true;
        this.useDirectSave = false;
        long now = System.currentTimeMillis();
        
        ArrayList<String> images = parseImageList(json);
        if (images != null)
        {
            String lastImg = "";
            for (int i = 0; i < images.size(); i++)
            {
                if (i > 0) {
                    lastImg = images.get(i - 1);
                }
                PictureInfo pi = new PictureInfo("", images.get(i), lastImg, this.pageHref);
                pi.setUseOpt(true);
                pi.setReceivedJsonTime(now);
                postReceiveInfo(pi, delayForIndex(i));
            }
        }
    }
    
    /**
     * Acts only while an auto-scroll handler exists. It pauses fetcher requests and sets the flag
     * that makes the next scroll step do nothing.
     */
    @Override
    public void pauseLoading()
    {
        if (this.loadHandler == null) {
            return;
        }
        final LoadHandler handler = this.loadHandler;
        if ((this.webView != null) && (this.webView.resourceFetcher != null)) {
            this.webView.resourceFetcher.pauseFetches();
        }
        handler.paused = true;
    }
    
    /**
     * Clears the pause flag and sends message 2 to restart scrolling. Fetcher requests are not
     * resumed here.
     */
    @Override
    public void resumeLoading()
    {
        if (this.loadHandler == null) {
            return;
        }
        this.loadHandler.paused = false;
        this.loadHandler.sendEmptyMessage(2);
    }
    
    /**
     * Releases the web view's picture set only after markForRelease, and only when the constructor
     * got a PictureInfo. Clearing both flags makes a second call do nothing.
     */
    @Override
    public void destroy()
    {
        if ((this.needsRelease) && (this.hasPictureInfo)) {
            this.webView.releasePictureSet();
        }
        this.needsRelease = false;
        this.hasPictureInfo = false;
    }
    
    @Override
    public void markForRelease()
    {
        this.needsRelease = true;
    }
    
    /**
     * Clears loadStarted so the delayed start can run a full scan. new Handler() binds to the
     * calling thread's looper, so the caller's thread must have one.
     */
    @Override
    public void restartLoadDelayed()
    {
        this.loadStarted = false;
        new Handler().postDelayed(new StartLoadTask(this), 200L);
    }
    
    /**
     * Reports 0 at once when there is no web view or directory, or when a save is already running.
     * In direct mode the web view saves everything. Otherwise an empty loader list finishes with
     * 0. If not, a 60 s timeout is armed, saving is set, and the loaders are copied so pictures
     * added or removed meanwhile do not change the run.
     */
    public void saveAllPicture(String saveFileDirectory, ValueCallback<Integer> callback)
    {
        if ((this.webView == null) || (saveFileDirectory == null) || (this.saving))
        {
            if (callback != null) {
                callback.onReceiveValue(Integer.valueOf(0));
            }
            return;
        }
        if (this.useDirectSave)
        {
            this.webView.saveAllPictures(saveFileDirectory, callback);
            return;
        }
        if ((this.pictureLoaders == null) || (this.pictureLoaders.size() <= 0))
        {
            finishSave(callback, 0);
            return;
        }
        this.webView.removeCallbacks(this.timeoutTask);
        this.webView.postDelayed(this.timeoutTask, 60000L);
        this.saving = true;
        // ArrayList.clone is a shallow copy: the list is new but the loaders are shared.
        @SuppressWarnings({"unchecked", "rawtypes"})
		ArrayList<PictureSetLoader.UrlPictureLoader> tmpLoaders = (ArrayList<PictureSetLoader.UrlPictureLoader>) this.pictureLoaders.clone();
        
        // With n loaders maxIndex is n - 1; for example, 3 loaders save indices 0, 1 and 2.
        int maxIndex = tmpLoaders.size() - 1;
        saveNextPicture(0, saveFileDirectory, maxIndex, 0, callback, tmpLoaders);
    }
    
    /**
     * Saves one picture and relies on SaveNextPictureCallback to continue with the next index and
     * running count. A null callback or list, an index past maxIndex, or a null loader each end
     * the run through finishSave.
     */
    void saveNextPicture(int index, String saveFileDirectory, int maxIndex, int saveCount, ValueCallback<Integer> callback, ArrayList<PictureSetLoader.UrlPictureLoader> tmpLoaders)
    {
        if ((callback == null) || (tmpLoaders == null))
        {
            finishSave(callback, saveCount);
            return;
        }
        if ((index > maxIndex) || (index > tmpLoaders.size()))
        {
            finishSave(callback, saveCount);
            return;
        }
        UrlPictureLoader loader = tmpLoaders.get(index);
        if (loader == null)
        {
            finishSave(callback, saveCount);
            return;
        }
        // The picture URL is passed as the referer, which is the URL savePicture fetches. The
        // directory and the empty string fill the mime and path slots.
        loader.savePicture(saveFileDirectory, "", loader.pictureUrl, true, new SaveNextPictureCallback(this, index, maxIndex, callback, saveCount, saveFileDirectory, tmpLoaders));
    }
    
    /**
     * Reports the count when a callback exists, clears saving so a new save may start, and removes
     * the pending timeout.
     */
    private void finishSave(ValueCallback<Integer> callback, int saveCount)
    {
        if (callback != null) {
            callback.onReceiveValue(Integer.valueOf(saveCount));
        }
        this.saving = false;
        if (this.webView != null) {
            this.webView.removeCallbacks(this.timeoutTask);
        }
    }
    
    /**
     * new Handler() uses the calling thread's looper, so the parsed pictures are delivered on that
     * thread.
     */
    private void postReceiveInfo(PictureInfo pi, int delay)
    {
        new Handler().postDelayed(new ReceivePictureInfoTask(this, pi), delay);
    }
    
    /**
     * Used by loaders on the fetcher path. Without a fetcher the request is skipped silently.
     */
    void fetchPictureData(String url)
    {
        com.uc.webkit.ResourceFetcher fetcher = this.webView.resourceFetcher;
        if (fetcher != null) {
            fetcher.fetch(url, true, BasePictureInfoLoader.ResourceType.PICTURE - 1, new PictureDataFetchCallback(this, url));
        }
    }
    
    /**
     * Cancels with the same URL and type offset that fetchPictureData used.
     */
    void cancelPictureDataFetch(String url)
    {
        com.uc.webkit.ResourceFetcher fetcher = this.webView.resourceFetcher;
        if (fetcher != null) {
            fetcher.cancelFetch(url, BasePictureInfoLoader.ResourceType.PICTURE - 1);
        }
    }
    
    // Staggers parsed pictures: the first at once, the next three after 200 ms, then 100 ms more per picture.
    private static int delayForIndex(int index)
    {
        switch (index)
        {
            case 0: 
                return 0;
            case 1: 
            case 2: 
            case 3: 
                return 200;
        }
        return 200 + (index - 3) * 100;
    }
    
    /**
     * Linear scan returning the first loader whose URL equals url, or null for a null url or no
     * match.
     */
    private UrlPictureLoader findPictureLoader(String url)
    {
        if (url == null) {
            return null;
        }
        Iterator<UrlPictureLoader> iterator = this.pictureLoaders.iterator();
        while (iterator.hasNext())
        {
            UrlPictureLoader loader = iterator.next();
            if (loader.pictureUrl != null)
            {
                if (url.equals(loader.pictureUrl)) {
                    return loader;
                }
            }
        }
        return null;
    }
    
    /**
     * Falls back to the web view's title when neither opt mode nor JSON applies, or when no JSON
     * title was read. For example, with optEnabled true but no JSON yet, pageTitle is still empty,
     * so the page title is returned.
     */
    @Override
    public String getTitle()
    {
        if (((!this.optEnabled) && (!this.jsonLoaded)) || (this.pageTitle.isEmpty())) {
            return this.webView.getPageTitle();
        }
        return this.pageTitle;
    }
    
    /**
     * Null until startLoadPictureInfo has run its full path.
     */
    @Override
    public PictureDataCallback getCallback()
    {
        return this.dataCallback;
    }
    
    /**
     * Both success and failure hand the bytes to the loader for that URL, with the outcome. Data
     * for an unknown URL is dropped.
     */
    private final class DataCallback
            implements PictureDataCallback
    {
        private DataCallback() {}
        
        private void deliverData(boolean succeeded, String url, int requestId, byte[] data)
        {
            UrlPictureLoader loader = PictureSetLoader.this.findPictureLoader(url);
            if (loader != null) {
                loader.didFinishLoadingPictureData(succeeded, requestId, data);
            }
        }
        
        @Override
        public final void onDataLoaded(byte[] data, String url, int requestId)
        {
            deliverData(true, url, requestId, data);
        }
        
        @Override
        public final void onDataFailed(byte[] data, String url, int requestId)
        {
            deliverData(false, url, requestId, data);
        }
    }
    
    /**
     * Translates scan callbacks into PictureInfo objects and feeds them to this loader's own
     * handlers. A status of 1 means loaded; any other value means unloaded.
     */
    private final class LoadListener
            implements PictureScanListener
    {
        private LoadListener() {}
        
        @Override
        public final void onStatusUpdated(String pictureUrl, int status)
        {
            // Carries only the URL and load state, which is enough for onUpdatePictureInfo to find
            // the loader and start the data load.
            PictureInfo pi = new PictureInfo(pictureUrl, null, status == 1 ? 
            
                        PictureInfo.LoadStatus.SUCCESS : 
                        PictureInfo.LoadStatus.UNLOAD, 0, 
                        0, 0);
            PictureSetLoader.this.onUpdatePictureInfo(pi);
        }
        
        @Override
        public final void onPictureAdded(String pictureUrl, String thumbUrl, int status, int width, int height)
        {
            PictureInfo pi = new PictureInfo(pictureUrl, thumbUrl, status == 1 ? 
            
                        PictureInfo.LoadStatus.SUCCESS : 
                        PictureInfo.LoadStatus.UNLOAD, width, height, 0);
            // Added pictures get the page href here; updates get it in onUpdatePictureInfo.
            pi.setHref(PictureSetLoader.this.pageHref);
            PictureSetLoader.this.onReceivePictureInfo(pi);
        }
        
        @Override
        public final void onPictureRemoved(String pictureUrl)
        {
            // Removals and focus updates need only the URL, so the thumbnail and sizes are left
            // blank.
            PictureInfo pi = new PictureInfo(pictureUrl, null, PictureInfo.LoadStatus.SUCCESS, 0, 0, 0);
            PictureSetLoader.this.onRemovePictureInfo(pi);
        }
        
        @Override
        public final void onFocusUpdated(String pictureUrl)
        {
            PictureInfo pi = new PictureInfo(pictureUrl, null, PictureInfo.LoadStatus.SUCCESS, 0, 0, 0);
            PictureSetLoader.this.onUpdateFocusPictureInfo(pi);
        }
    }
    
    /**
     * Holds one picture URL. Whenever it is asked to load or save, it reads the outer loader's
     * current flags, so a mode switch also affects loaders that already exist.
     */
    final class UrlPictureLoader
            extends PictureDataLoader
    {
        private com.uc.webkit.WebViewImpl webView;
        String pictureUrl;
        
        public UrlPictureLoader(com.uc.webkit.WebViewImpl webView, String url)
        {
            this.webView = webView;
            pictureUrl = url;
        }
        
        /**
         * width and height are ignored. The fetcher path is taken when opt is on or JSON has
         * arrived; otherwise the web view loads the data.
         */
        public final void loadPictureData(String url, int width, int height)
        {
            if ((url == null) || (this.webView == null)) {
                return;
            }
            if ((PictureSetLoader.this.optEnabled) || (PictureSetLoader.this.jsonLoaded))
            {
                PictureSetLoader.this.fetchPictureData(url);
            }
            else
            {
                this.webView.loadPictureData(url);
            }
        }
        
        /**
         * A missing web view or any null string argument reports failure, with the referer,
         * through callback. In direct mode the web view saves. Otherwise the referer URL is
         * fetched with a SavePictureCallback, which is first registered with the extension's save
         * observer when one exists. With no fetcher, no result is reported from this method.
         */
        public final void savePicture(String mime, String path, String referer, boolean supportVideo, ValueCallback<Bundle> callback)
        {
            if ((this.webView == null) || (referer == null) || (mime == null) || (path == null))
            {
                if (callback != null) {
                    callback.onReceiveValue(SaveResultBundles.create(false, referer, ""));
                }
                return;
            }
            if (PictureSetLoader.this.useDirectSave)
            {
                this.webView.savePicture(mime, path, referer, supportVideo, callback);
                return;
            }
            SavePictureCallback saveCallback = new SavePictureCallback(this, mime, path, referer, supportVideo, callback);
            com.uc.webkit.ResourceFetcher fetcher = this.webView.resourceFetcher;
            if (fetcher != null)
            {
                if (this.webView.getPictureViewerExtension() != null)
                {
                    PictureViewerExtension.SaveObserver saveObserver = this.webView.getPictureViewerExtension().saveObserver;
                    if (saveObserver != null) {
                        saveObserver.observe(referer, saveCallback);
                    }
                }
                fetcher.fetch(referer, false, BasePictureInfoLoader.ResourceType.PICTURE - 1, saveCallback);
            }
        }
    }
    
    /**
     * Runs on the main looper. Message 2 is the auto-scroll step; 0 and 1 each call scrollPage
     * once, with true and false respectively.
     */
    private final class LoadHandler
            extends Handler
    {
        boolean paused = false;
        private int retryCount = 0;
        private boolean busy = false;
        
        public LoadHandler(Looper looper)
        {
            super(looper);
        }
        
        /**
         * Removes queued messages 2 and 0 and resets the retry count, so a later message 2 starts
         * counting again. Message 1 is not removed. Does nothing when there is no web view.
         */
        public final void cancelPendingLoads()
        {
            if (PictureSetLoader.this.webView == null) {
                return;
            }
            this.busy = false;
            this.retryCount = 0;
            removeMessages(2);
            removeMessages(0);
        }
        
        @Override
        public final void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                // Scrolls the page to reveal more pictures until the bottom is reached or five tries are used.
                case 2: 
                    this.busy = true;
                    if ((PictureSetLoader.this.webView != null) && (!this.paused) && (this.busy))
                    {
                        this.retryCount += 1;
                        PictureSetLoader.this.webView.scrollPage(false);
                        // Example: scrollY 1900 plus height 800 plus 100 is 2800. With content
                        // 1400 CSS px at scale 2.0 the bottom is also 2800, which is not exceeded,
                        // so another step is queued. The loop also ends once retryCount reaches 6.
                        if ((PictureSetLoader.this.webView.getScrollY() + PictureSetLoader.this.webView.getHeight() + 100 > (int)Math.floor(PictureSetLoader.this.webView.getContentHeightCss() * PictureSetLoader.this.webView.getPageScale())) || (this.retryCount > 5))
                        {
                            cancelPendingLoads();
                        }
                        else
                        {
                            // Re-queues the step every 500 ms until the bottom is reached or the
                            // tries run out.
                            PictureSetLoader.this.loadHandler.sendEmptyMessageDelayed(2, 500L);
                            break;
                        }
                    }
                    break;
                case 0: 
                    this.busy = true;
                    PictureSetLoader.this.webView.scrollPage(true);
                    break;
                case 1: 
                    this.busy = true;
                    PictureSetLoader.this.webView.scrollPage(false);
                    break;
                default:
                    return;
            }
            this.busy = false;
        }
    }
}
