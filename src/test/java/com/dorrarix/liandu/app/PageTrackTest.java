/*
 * Checks the analytics page records written while bottom tabs are switched on the main screen.
 * Only records added after the count taken before the activity starts are kept, then filtered to
 * page start and end entries and compared in order. The home category's own page record is checked
 * against all records instead.
 */
package com.dorrarix.liandu.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import com.dorrarix.liandu.Backend;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.ui.activity.MainActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageTrackTest {
    /**
     * Idling the main looper runs any work the activity left queued before the next test starts.
     */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each tab page shown or hidden is reported to analytics by name (the home categories report their own pages). */
    @Test
    public void tabPagesAreReported() {
        Backend.server();
        // Only records from this index on are counted, so records left in the shared list by
        // earlier tests are ignored.
        int before = JAnalyticsInterface.getRecords().size();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.tab_bottom_navigation);
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tabs.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> pages = new ArrayList<>();
        for (String r : JAnalyticsInterface.getRecords().subList(before, JAnalyticsInterface.getRecords().size())) {
            // Dropping IndexItemFragment entries leaves the tab pages alone: clicking tab 1 starts
            // 快讯, and clicking tab 2 ends 快讯 and starts 评测.
            if (r.startsWith("page") && !r.contains("IndexItemFragment")) {
                pages.add(r);
            }
        }
        assertEquals(Arrays.asList("pageStart:FreshFragment - 快讯",
                "pageEnd:FreshFragment - 快讯", "pageStart:ProjectListFragment - 评测"), pages);
        assertTrue(JAnalyticsInterface.getRecords().contains("pageStart:IndexItemFragment - 推荐"));
    }
}
