package com.uc.webkit.picture;

import com.uc.pictureviewer.interfaces.PictureInfo;

/**
 * Base of the loaders that collect a page's pictures. It keeps the loading state and hands each
 * picture event to the viewer that listens to it.
 */
public abstract class BasePictureInfoLoader
{
    /** Resource types, 1-based; the fetcher takes them minus one. */
    public static final class ResourceType
    {
        public static final int PAGE = 1;
        public static final int PICTURE = 2;
    }
    
    /** The viewer side of the loader. */
    public interface Listener
    {
        void onPictureInfoReceived(PictureInfo pi);
        
        void onPictureInfoRemoved(PictureInfo pi);
        
        void onPictureInfoUpdated(PictureInfo pi);
        
        void onFocusPictureInfoUpdated(PictureInfo pi);
        
        void onPictureInfoLoadStopped();
    }
    
    /**
     * May be null. Every event is then dropped, not kept for a later listener.
     */
    private Listener listener;
    private boolean loading = false;
    
    public void setListener(Listener listener)
    {
        this.listener = listener;
    }
    
    public boolean isLoading()
    {
        return this.loading;
    }
    
    public boolean startLoadPictureInfo()
    {
        // Here only the flag is set and success is always reported; subclasses that override this
        // do the actual loading.
        this.loading = true;
        return true;
    }
    
    // postEvent tells the listener that loading stopped.
    public boolean stopLoadPictureInfo(boolean postEvent)
    {
        // Loading is cleared even when no event is posted or no listener is set.
        this.loading = false;
        // With postEvent false the listener is never told, even though loading has stopped.
        if ((postEvent) && (this.listener != null)) {
            this.listener.onPictureInfoLoadStopped();
        }
        return true;
    }
    
    /**
     * Each on* method forwards to the listener and does nothing without one; no event is queued or
     * retried.
     */
    public void onReceivePictureInfo(PictureInfo pi)
    {
        if (this.listener != null) {
            this.listener.onPictureInfoReceived(pi);
        }
    }
    
    public void onRemovePictureInfo(PictureInfo pi)
    {
        if (this.listener != null) {
            this.listener.onPictureInfoRemoved(pi);
        }
    }
    
    public void onUpdatePictureInfo(PictureInfo pi)
    {
        if (this.listener != null) {
            this.listener.onPictureInfoUpdated(pi);
        }
    }
    
    // The listener finds the focused picture by its url.
    public void onUpdateFocusPictureInfo(PictureInfo pi)
    {
        if (this.listener != null) {
            this.listener.onFocusPictureInfoUpdated(pi);
        }
    }
    
    public abstract void onJsonReceived(String json);
    
    public abstract void pauseLoading();
    
    public abstract void resumeLoading();
    
    public abstract void destroy();
    
    public abstract void markForRelease();
    
    public abstract void restartLoadDelayed();
    
    public abstract String getTitle();
    
    public abstract PictureDataCallback getCallback();
}
