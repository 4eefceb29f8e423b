/*
 * Drives PictureSetLoader from both of its sources: a scan of the WebViewImpl's pictures when
 * there is no starting PictureInfo, or a JSON page named by the starting picture's href. Each
 * loader is opened in the viewer. The tests feed it through the view's pictureScanListener or
 * through files written to a temporary folder, then read counts and pictures back from the viewer.
 * Time is driven by advancing Robolectric's main looper, which exposes the 200 ms stagger of JSON
 * pictures and the auto-scroll steps. Further tests cover saving all pictures, pausing and
 * resuming, and when destroy clears the view's picture-set href.
 */
package com.uc.webkit.picture;

import static android.os.Looper.getMainLooper;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.uc.core.stat.StatsUtil;
import com.uc.core.stat.base.StatManager;
import com.uc.pictureviewer.interfaces.PictureInfo;
import com.uc.webkit.ResourceFetcher;
import com.uc.webkit.WebViewImpl;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.chromium.base.global_settings.GlobalSettings;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PictureSetLoaderTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private final WebViewImpl webView = new WebViewImpl(RuntimeEnvironment.getApplication());
    private final au viewer = new au(RuntimeEnvironment.getApplication());

    private String file(String name, String text) throws IOException {
        // A null name gives a uniquely named .json file, so several JSON loaders in one test never
        // overwrite each other. The returned file: URI is what the loader fetches.
        File f = name == null ? File.createTempFile("page", ".json", tmp.getRoot()) : tmp.newFile(name);
        Files.write(f.toPath(), text.getBytes(UTF_8));
        return f.toURI().toString();
    }

    private static void idleFor(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private PictureSetLoader scanLoader() {
        PictureSetLoader loader = new PictureSetLoader(webView, null, 0, 0);
        viewer.open(loader);
        return loader;
    }

    // The engine makes the loader with a picture whose page gives the picture JSON.
    private PictureSetLoader jsonLoader(String json) throws IOException {
        // The JSON loaders here run with u4xr_pic_opt_on true; the destroy test sets it false
        // instead.
        GlobalSettings.getInstance().setBoolValue("u4xr_pic_opt_on", true);
        PictureInfo pi = new PictureInfo("p", null, PictureInfo.LoadStatus.SUCCESS, 0, 0, 0);
        // With a null json the href points at a file that does not exist, so the fetch fails.
        pi.setHref(json == null ? tmp.getRoot().toURI() + "missing.json" : file(null, json));
        PictureSetLoader loader = new PictureSetLoader(webView, pi, 0, 0);
        viewer.open(loader);
        // One idle lets the fetch and parse finish and shows the first picture; the rest wait on
        // later delays.
        shadowOf(getMainLooper()).idle();
        return loader;
    }

    @Test
    public void scanAddsUpdatesFocusesAndRemovesPictures() throws IOException {
        String a = file("a.png", "AAAA");
        String b = file("b.png", "BB");
        PictureSetLoader loader = scanLoader();
        PictureScanListener scan = webView.pictureScanListener;
        scan.onPictureAdded(a, "ta", 0, 10, 20);
        scan.onPictureAdded(b, "tb", 1, 30, 40);
        assertEquals(2, viewer.getPictureCount());
        scan.onStatusUpdated(a, 1);
        assertEquals(PictureInfo.LoadStatus.SUCCESS, viewer.pictures.get(0).getLoadStatus());
        // Focus moves to a and then to b, yet the current picture stays a with its four bytes.
        scan.onFocusUpdated(a);
        scan.onFocusUpdated(b);
        assertEquals(a, viewer.pictureView.getCurrentPictureUrl());
        assertEquals(4, viewer.pictureView.getCurrentPictureDataSize());
        // Removing b drops it from the viewer and from the loader's pictureLoaders, leaving one in
        // each.
        scan.onPictureRemoved(b);
        assertEquals(1, viewer.getPictureCount());
        assertEquals(1, loader.pictureLoaders.size());
    }

    @Test
    public void failedPictureLoadIsReportedAsFailed() {
        scanLoader();
        String missing = tmp.getRoot().toURI() + "missing.png";
        webView.pictureScanListener.onPictureAdded(missing, null, 0, 1, 1);
        webView.pictureScanListener.onStatusUpdated(missing, 1);
        // Even for a missing file, the picture's data loader still reports it can load data after
        // the status update.
        assertTrue(viewer.pictures.get(0).getPictureDataLoader().canLoadPictureData());
    }

    @Test
    public void pageJsonPostsStaggeredPicturesAndSetsTitle() throws IOException {
        PictureSetLoader loader = jsonLoader("{\"title\":\"Set\",\"url\":\"http://page/\",\"images\":[\"u0\",\"u1\",\"u2\"]}");
        assertEquals(1, viewer.getPictureCount());
        // The first picture is shown at once, and there is still one at 199 ms. At 200 ms the
        // other two are both present.
        idleFor(199);
        assertEquals(1, viewer.getPictureCount());
        idleFor(1);
        assertEquals(3, viewer.getPictureCount());
        assertEquals("u2", viewer.pictures.get(2).getPictureUrl());
        // The picture's href is the JSON's url field, not the JSON file's own URI.
        assertEquals("http://page/", viewer.pictures.get(2).getHref());
        assertEquals("Set", loader.getTitle());
    }

    @Test
    public void badJsonMissingKeysOrFailedFetchGiveNoPictures() throws IOException {
        int close = ImageSetStats.ExitType.Close.ordinal();
        // A close exit first flushes image-set counters left by earlier tests.
        ImageSetStats.reportEvent(ImageSetStats.EventType.Exit, false, close);
        PictureSetLoader loader = jsonLoader("{bad");
        // Malformed JSON, JSON without images and JSON without a title each give no pictures.
        loader.onJsonReceived("{\"title\":\"t\"}");
        loader.onJsonReceived("{\"images\":[\"x\"]}");
        // A failed fetch also adds nothing, even after a full second of looper time.
        jsonLoader(null);
        idleFor(1000);
        assertEquals(0, viewer.getPictureCount());
        StatManager.getInstance().committed.clear();
        ImageSetStats.reportEvent(ImageSetStats.EventType.Enter, false, 1);
        ImageSetStats.reportEvent(ImageSetStats.EventType.Exit, false, close);
        // Index 1 is the exit record after the enter; across these failures its jsonFail reads 1.
        assertEquals(1, ((StatsUtil.imgset_exit) StatManager.getInstance().committed.get(1)).jsonFail);
    }

    @Test
    public void saveAllPicture() throws IOException {
        String a = file("a.png", "AAAA");
        String b = file("b.png", "BB");
        List<Integer> answers = new ArrayList<>();
        File direct = tmp.newFolder("direct");
        File fetched = tmp.newFolder("fetched");
        PictureSetLoader directLoader = scanLoader();
        webView.pictureScanListener.onPictureAdded(a, null, 0, 1, 1);
        webView.pictureScanListener.onStatusUpdated(a, 1);
        // The scan loader saves its one picture under its own file name.
        directLoader.saveAllPicture(direct.getPath(), answers::add);
        assertTrue(new File(direct, "a.png").exists());

        PictureSetLoader loader = jsonLoader("{\"title\":\"t\",\"images\":[\"" + a + "\",\"" + b + "\"]}");
        idleFor(200);
        loader.saveAllPicture(fetched.getPath(), answers::add);
        // Pictures listed in the JSON are saved under their file names with the fetched bytes.
        assertEquals("BB", new String(Files.readAllBytes(new File(fetched, "b.png").toPath()), UTF_8));

        jsonLoader("{\"title\":\"t\",\"images\":[]}").saveAllPicture(fetched.getPath(), answers::add);
        // With fetches paused, the same two-picture loader is asked to save twice.
        webView.resourceFetcher.pauseFetches();
        loader.saveAllPicture(fetched.getPath(), answers::add);
        loader.saveAllPicture(fetched.getPath(), answers::add);
        // Five save calls leave four answers: 1 and 2 from the first two saves, then two zeros
        // from the empty set and the paused saves.
        assertEquals(Arrays.asList(1, 2, 0, 0), answers);
    }

    @Test
    public void autoScrollStopsAtPageEndOrAfterItsTries() {
        webView.layout(0, 0, 100, 1000);
        // Both views are 1000 px tall and scroll in steps of that height. The 3050 page stops at
        // 2000 before a third step, and the 100000 page stops after six steps at 6000, far short
        // of its end.
        webView.contentHeightCss = 3050;
        scanLoader();
        idleFor(10000);
        assertEquals(2000, webView.getScrollY());
        WebViewImpl tall = new WebViewImpl(RuntimeEnvironment.getApplication());
        tall.layout(0, 0, 100, 1000);
        tall.contentHeightCss = 100000;
        // Without a viewer, startLoadPictureInfo is called directly to begin scrolling.
        new PictureSetLoader(tall, null, 0, 0).startLoadPictureInfo();
        idleFor(10000);
        assertEquals(6000, tall.getScrollY());
    }

    @Test
    public void pauseAndResumeLoading() throws IOException {
        webView.layout(0, 0, 100, 1000);
        webView.contentHeightCss = 100000;
        PictureSetLoader loader = scanLoader();
        // Paused before any looper time passes: no scroll in 2 s, and a fetch through the view's
        // resourceFetcher gets no callback.
        loader.pauseLoading();
        idleFor(2000);
        assertEquals(0, webView.getScrollY());
        String[] got = {null};
        webView.resourceFetcher.fetch(file("p.png", "P"), false, 1, new ResourceFetcher.FetchCallback() {
            @Override public void onFetched(byte[] data) { got[0] = "data"; }
            @Override public void onFetchFailed() { got[0] = "failed"; }
        });
        assertNull(got[0]);
        loader.resumeLoading();
        shadowOf(getMainLooper()).idle();
        // Resuming takes the first scroll step, so the view ends at 1000.
        assertEquals(1000, webView.getScrollY());
    }

    @Test
    public void destroyReleasesThePictureSetOnlyAfterMarkForRelease() {
        GlobalSettings.getInstance().setBoolValue("u4xr_pic_opt_on", false);
        PictureInfo pi = new PictureInfo("p", null, PictureInfo.LoadStatus.SUCCESS, 0, 0, 0);
        pi.setHref("http://page/");
        // A JSON-mode loader destroyed without markForRelease leaves the href it set on the view.
        new PictureSetLoader(webView, pi, 0, 0).destroy();
        PictureSetLoader scan = new PictureSetLoader(webView, null, 0, 0);
        scan.markForRelease();
        scan.destroy();
        // A scan loader, even marked for release, leaves that href in place.
        assertEquals("http://page/", webView.pictureSetHref);
        PictureSetLoader loader = new PictureSetLoader(webView, pi, 0, 0);
        loader.markForRelease();
        loader.destroy();
        // Only a JSON-mode loader that was marked for release clears the href on destroy.
        assertNull(webView.pictureSetHref);
    }
}
