/*
 * Checks the home tab's IndexFragment (tag main_tab_0), whose ViewPager has one page per category.
 * Opening the 所有栏目 grid with iv_more and tapping a category selects that page and finishes the
 * grid. The selected tab title becomes orange and larger while the others stay dark, and the logo
 * goes back to the first page. tabTitle looks up an indicator title by its text.
 */
package com.dorrarix.liandu.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.dorrarix.liandu.Backend;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.ui.activity.CategoriesActivity;
import com.dorrarix.liandu.mvp.ui.activity.MainActivity;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexFragmentTest {

    /** One home page per category; 所有栏目 switches to the tapped one (orange, larger title); the logo goes back. */
    @Test
    public void allCategoriesGridSwitchesHomeTab() {
        Backend.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        IndexFragment index = (IndexFragment) main.getSupportFragmentManager().findFragmentByTag("main_tab_0");
        ViewPager pager = index.getView().findViewById(R.id.view_pager);
        // The pager's adapter is set only once the category list has arrived, so its presence
        // marks that the tabs exist.
        Backend.await("the category tabs", () -> pager.getAdapter() != null);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());

        index.getView().findViewById(R.id.iv_more).performClick();
        // Backend.startNext hands back the activity the iv_more click started.
        CategoriesActivity grid = Backend.startNext();
        assertEquals("所有栏目", ((TextView) grid.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView names = grid.findViewById(R.id.list);
        // The third grid entry, 技术, is expected to map to pager index 2, as asserted after the
        // tap.
        TextView third = names.getChildAt(2).findViewById(R.id.tv_name);
        assertEquals("技术", third.getText().toString());
        third.performClick();

        assertEquals(2, pager.getCurrentItem());
        assertTrue(grid.isFinishing());
        TextView selected = tabTitle(index, "技术");
        assertEquals(main.getResources().getColor(R.color.color_feaa39), selected.getCurrentTextColor());
        // The selected title is 20 sp, compared in pixels as 20 times scaledDensity, for example
        // 40 px at a scaledDensity of 2.
        assertEquals(20f * main.getResources().getDisplayMetrics().scaledDensity, selected.getTextSize(), 0.01f);
        assertEquals(main.getResources().getColor(R.color.color_333333), tabTitle(index, "推荐").getCurrentTextColor());

        // Pending main-thread work from the switch runs before the logo tap, so it does not land
        // after it.
        shadowOf(Looper.getMainLooper()).idle();
        index.getView().findViewById(R.id.iv_logo).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    private static TextView tabTitle(IndexFragment index, String name) {
        ArrayList<View> found = new ArrayList<>();
        // Collects the views under the indicator that FIND_VIEWS_WITH_TEXT matches for the name;
        // the first is returned, and an empty result throws.
        index.getView().findViewById(R.id.magic_indicator2).findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        return (TextView) found.get(0);
    }
}
