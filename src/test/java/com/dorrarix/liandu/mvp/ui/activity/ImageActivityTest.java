/*
 * Tests the image viewer end to end: an image tap reported through an article's JavaScript bridge
 * opens ImageActivity, the test pages to another image, saves it through DownLoadService, and
 * compares the saved file with the bytes the server serves. Robolectric only records activity and
 * service starts, so each one is started by hand from the intent the app recorded.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.TextView;
import com.dorrarix.liandu.Backend;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.app.service.DownLoadService;
import com.dorrarix.liandu.util.AppNavigator;
import com.dorrarix.liandu.util.JsBridge;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest {

    /**
     * An image tapped in an article opens the viewer; 保存 downloads the one shown. (Robolectric's
     * legacy graphics cannot decode a file for MediaStore.insertImage, so the gallery insert that
     * follows the toast is not checked here.)
     */
    @Test
    public void imageFromAnArticleIsViewedAndSaved() throws IOException {
        String base = Backend.server().baseUrl() + "/files/placeholder/";
        String[] images = {base + "a101.jpg", base + "a102.jpg", base + "pr1.png"};
        AppNavigator.openNewsDetails(101, "");
        DetailsActivity article = Backend.startNext();
        com.tencent.smtt.sdk.WebView web = article.findViewById(R.id.web_view);
        // the page's script calls the bridge when an image is tapped
        JsBridge bridge = (JsBridge) shadowOf((WebView) web.getView()).getJavascriptInterface("listener");
        // Index 1 of three URLs is the source of the "2/3" counter and pager item 1 below. Paging
        // to item 2 makes images[2], the PNG, the image to be saved.
        bridge.onImageClicked(1, images);

        ImageActivity viewer = Backend.startNext();
        TextView counter = viewer.findViewById(R.id.tv_size);
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        assertEquals("2/3", counter.getText().toString());
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(2);
        assertEquals("3/3", counter.getText().toString());

        viewer.findViewById(R.id.tv_save).performClick();
        assertEquals("正在保存图片...", ShadowToast.getTextOfLatestToast());
        // The click only queues a start request. Its URL extra must name the image currently
        // shown, not the one first tapped.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(images[2], download.getStringExtra(DownLoadService.EXTRA_URL));
        // The service is built and given one start command, as the system would do. The save then
        // finishes asynchronously, so the test waits for the second toast.
        Robolectric.buildService(DownLoadService.class, download).create().startCommand(0, 1);
        Backend.await("the saved image", () -> ShadowToast.getTextOfLatestToast().startsWith("图片已保存"));
        // The toast text after its fixed prefix is the saved file's path. The file must end in
        // .png like the served image and match it byte for byte.
        String path = ShadowToast.getTextOfLatestToast().substring("图片已保存".length());
        assertTrue(path, path.endsWith(".png"));
        try (InputStream served = new URL(images[2]).openStream()) {
            assertArrayEquals(readAll(served), Files.readAllBytes(Paths.get(path)));
        }

        // a tap on the image closes the viewer
        pager.getChildAt(0).performClick();
        assertTrue(viewer.isFinishing());
    }

    /**
     * Reads the stream to its end, 8 KB at a time. The loop stops as soon as read returns 0 or -1.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
