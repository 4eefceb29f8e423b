/* Stand-in for the engine's picture viewer: keeps the pictures its loader reports, the focus and
 * the views and listeners the glue installs. The short names are the same viewer as au uses them. */
package com.uc.webkit.picture;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;

import com.uc.pictureviewer.interfaces.PictureInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class CorePictureViewer implements BasePictureInfoLoader.Listener {
    public static final class DisplayModes {
        public static final int NORMAL = 1;
        public static final int HD = 2;
        public static final int AUTOPLAY = 3;

        public static int[] values() {
            return new int[] {NORMAL, HD, AUTOPLAY};
        }
    }

    /** How the viewer was left; UNKNOWN until it is. */
    public static final class ExitTypes {
        public static final int SLIDE_DOWN = 1;
        public static final int SLIDE_RIGHT = 2;
        public static final int TOP_BUTTON = 3;
        public static final int CLICK = 4;
        public static final int BACK_PRESS = 5;
        public static final int UNKNOWN = 6;

        public static int[] values() {
            return new int[] {SLIDE_DOWN, SLIDE_RIGHT, TOP_BUTTON, CLICK, BACK_PRESS, UNKNOWN};
        }
    }

    public static final class ClickTypes {
        public static final int NAV_ITEM = 1;

        public static int[] values() {
            return new int[] {NAV_ITEM};
        }
    }

    public interface ViewerListener {
        void onPictureViewerOpened(CorePictureViewer pictureViewer);

        void onPictureViewerClosed(CorePictureViewer pictureViewer);

        void onPictureViewerEnable(int tabId);

        void onPictureViewerInitConfig(HashMap<String, Boolean> config);

        void onOpenImageDoc(String path);
    }

    public interface ClickListener {
        boolean onClick(int itemCode, String itemToken);
    }

    public interface AutoPlayListener {
        void onAutoPlayStateChanged(boolean isPlaying);
    }

    public interface DataPolicyRequestListener {
        boolean onRequestHDImageFetchingPolicy(ValueCallback<Boolean> callback);
    }

    public interface DisplayModeChangedListener {
        void onDisplayModeChanged(CorePictureViewer pictureViewer);
    }

    /** Hands the picture view's autoplay changes to the installed autoplay listener. */
    public final class AutoPlayListenerBridge implements AutoPlayListener {
        public AutoPlayListenerBridge(byte unused) {
        }

        @Override
        public void onAutoPlayStateChanged(boolean isPlaying) {
            if (autoPlayListener != null) {
                autoPlayListener.onAutoPlayStateChanged(isPlaying);
            }
        }
    }

    /** The host's ad client slot: told when a picture set starts and when the viewer resumes. */
    public static final class AdSlot {
        public Object a;
        int starts;
        int resumes;

        public void a() {
            starts++;
        }

        public void c() {
            resumes++;
        }
    }

    /** Opens one picture that the host's fetch delegate brings. */
    public final class DelegateLoader {
        public boolean a(final String url) {
            if (k == null || url == null || url.isEmpty()) {
                return false;
            }
            k.fetchResource(url, data -> onPictureInfoReceived(new PictureInfo(url, null,
                    data != null ? PictureInfo.LoadStatus.SUCCESS : PictureInfo.LoadStatus.UNLOAD, 0, 0, 0)));
            return true;
        }
    }

    public final Context context;
    public final PictureViewerCore pictureView;
    public final View rootView;
    public final CustomPictureStore customPictureStore = new CustomPictureStore();
    public final HashMap<String, Boolean> topBarOptions = new HashMap<>();
    public TopBar topBarContainer;
    public BottomBarContainer bottomBarContainer;
    public boolean exitOnClick;
    public int exitType = ExitTypes.UNKNOWN;
    public int displayMode = DisplayModes.NORMAL;
    public int tabCount = 1;
    public PictureViewerCore.OnDisplayTypeChangedListener displayTypeChangedListener;
    public AutoPlayListener autoPlayListener;
    public ClickListener clickListener;
    public DataPolicyRequestListener dataPolicyRequestListener;
    public DisplayModeChangedListener displayModeChangedListener;
    public PictureViewerCore.OnTabChangeListener tabChangeListener;

    // The same viewer under the engine's short names: u is shown, a_3 the picture view, c the
    // viewer listener, O the exit type that h() closes with, Q the ad slot, J the delegate
    // loader and k the host's fetch delegate.
    public boolean u;
    public final PictureViewerCore a_3;
    public ViewerListener c;
    public int O = ExitTypes.UNKNOWN;
    public final AdSlot Q = new AdSlot();
    public final DelegateLoader J = new DelegateLoader();
    public PictureViewerCore.ResourceFetchDelegate k;

    final ArrayList<PictureInfo> pictures = new ArrayList<>();
    int focusIndex = -1;
    private final HashSet<Integer> viewed = new HashSet<>();
    private int currentTabIndex;
    private int displayType = PictureViewerCore.DisplayType.UNKNOWN;
    private BasePictureInfoLoader loader;

    public CorePictureViewer(Context context) {
        this.context = context;
        pictureView = new PictureViewerCore(context, this);
        a_3 = pictureView;
        rootView = pictureView;
    }

    /** Shows the viewer and starts its loader, which it listens to. */
    public void open(BasePictureInfoLoader loader) {
        this.loader = loader;
        loader.setListener(this);
        u = true;
        setDisplayType(PictureViewerCore.DisplayType.MAIN_PICTURE);
        if (c != null) {
            c.onPictureViewerOpened(this);
        }
        loader.startLoadPictureInfo();
    }

    /** Closes a shown viewer with the exit type O; false when it is not shown. */
    public boolean h() {
        if (!u) {
            return false;
        }
        u = false;
        exitType = O;
        if (loader != null) {
            loader.stopLoadPictureInfo(false);
        }
        setDisplayType(PictureViewerCore.DisplayType.EXITED);
        if (c != null) {
            c.onPictureViewerClosed(this);
        }
        return true;
    }

    private void setDisplayType(int type) {
        int old = displayType;
        displayType = type;
        if (displayTypeChangedListener != null) {
            displayTypeChangedListener.onDisplayTypeChanged(old, type);
        }
    }

    public void applyExitOnClick() {
        rootView.setOnClickListener(exitOnClick ? v -> {
            O = ExitTypes.CLICK;
            h();
        } : null);
    }

    public int getPictureCount() {
        return pictures.size();
    }

    public int getCountOfPictureBeViewed() {
        return viewed.size();
    }

    public boolean isCustomDisplayMode() {
        return customPictureStore.currentPictures != null;
    }

    public int getCurrentTabIndex() {
        return currentTabIndex;
    }

    public boolean updateFocusIndex(int index) {
        if (index < 0 || index >= pictures.size()) {
            return false;
        }
        focusIndex = index;
        viewed.add(index);
        return true;
    }

    PictureInfo currentPicture() {
        return focusIndex >= 0 && focusIndex < pictures.size() ? pictures.get(focusIndex) : null;
    }

    private int indexOf(String url) {
        for (int i = 0; i < pictures.size(); i++) {
            if (TextUtils.equals(pictures.get(i).getPictureUrl(), url)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onPictureInfoReceived(PictureInfo pi) {
        pictures.add(pi);
    }

    @Override
    public void onPictureInfoRemoved(PictureInfo pi) {
        int i = indexOf(pi.getPictureUrl());
        if (i >= 0) {
            pictures.remove(i);
            if (focusIndex >= pictures.size()) {
                focusIndex = pictures.size() - 1;
            }
        }
    }

    @Override
    public void onPictureInfoUpdated(PictureInfo pi) {
        int i = indexOf(pi.getPictureUrl());
        if (i >= 0) {
            pictures.get(i).setLoadStatus(pi.getLoadStatus());
        }
    }

    @Override
    public void onFocusPictureInfoUpdated(PictureInfo pi) {
        updateFocusIndex(indexOf(pi.getPictureUrl()));
    }

    @Override
    public void onPictureInfoLoadStopped() {
    }
}
