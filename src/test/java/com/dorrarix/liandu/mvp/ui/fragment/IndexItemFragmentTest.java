/*
 * Checks the first page of the home ViewPager, the default feed. It covers the pinned article at
 * the top, paging by scrolling until the end footer, and opening an article. A refresh is expected
 * to fetch only newer items and place them under the pinned one. The ad row opens its article, and
 * the author row opens an author and swaps to another batch with 换一换. homeFeed reaches the feed's
 * XRecyclerView through the pager adapter's first item. showsText searches only shown views, so
 * hidden or detached text never counts.
 */
package com.dorrarix.liandu.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.dorrarix.liandu.Backend;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.ui.activity.DetailsActivity;
import com.dorrarix.liandu.mvp.ui.activity.MainActivity;
import com.dorrarix.liandu.mvp.ui.activity.UserDetailsActivity;
import com.dorrarix.liandu.stub.server.StubState;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class IndexItemFragmentTest {

    /** The home feed shows its articles, pinned first, pages on scrolling, and opens a tapped article. */
    @Test
    public void homeFeedPagesOnScrollAndOpensArticle() {
        XRecyclerView list = homeFeed();
        // The pinned weekly article marks that the first page is bound.
        Backend.await("the first page", () -> Backend.texts(list, R.id.tv_title).contains("本站周报: 本周公链动态一览"));
        assertTrue(Backend.texts(list, R.id.tv_viewnum).get(0).endsWith("人阅读"));

        // A scroll far larger than the content drives the list to its bottom, which triggers
        // loading of the next page; the wait repeats it until a second-page title appears.
        list.scrollBy(0, 100000);
        Backend.await("the second page", () -> {
            list.scrollBy(0, 100000);
            return Backend.texts(list, R.id.tv_title).contains("NFT 元数据应当存在哪里");
        });
        Backend.await("the end of the list", () -> showsText(list, "没有更多了"));

        list.scrollToPosition(0);
        Backend.await("the top", () -> Backend.texts(list, R.id.tv_title).contains("本站周报: 本周公链动态一览"));
        // The weekly article's title index also picks its ll_item row to tap.
        Backend.shown(list, R.id.ll_item).get(Backend.texts(list, R.id.tv_title).indexOf("本站周报: 本周公链动态一览")).performClick();
        DetailsActivity details = Backend.startNext();
        // The tapped article's id reaches DetailsActivity as EXTRA_MEDIAID; the weekly article is
        // expected to be 101.
        assertEquals(101, details.getIntent().getIntExtra(DetailsActivity.EXTRA_MEDIAID, 0));
    }

    /** Refresh: only items newer than the last sysTime are fetched; they go after the pinned one. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void refreshPutsNewerItemsBelowPinnedAndTellsTheCount() {
        StubState state = Backend.server().state();
        // Creates a level-2 author and keeps its id so a fresh article can be added under it
        // later.
        int author = state.makeAuthor(state.addUser("j28-author@example.com", "pass12345", "j28 author").id, 2).id;
        XRecyclerView list = homeFeed();
        Backend.await("the first page", () -> Backend.texts(list, R.id.tv_title).contains("钱包安全的十个好习惯"));

        state.addArticle(1, author, "j28 fresh article");
        list.refresh();
        Backend.await("the fresh article", () -> Backend.texts(list, R.id.tv_title).contains("j28 fresh article"));
        List<String> titles = Backend.texts(list, R.id.tv_title);
        // The pinned item stays first and the new one goes right below it, not above it.
        assertEquals("本站周报: 本周公链动态一览", titles.get(0));
        assertEquals("j28 fresh article", titles.get(1));
        assertTrue(showsText(list.getRootView(), "已为您更新1条数据"));
        // An item already listed before the refresh appears once, so the refresh did not fetch it
        // again.
        assertEquals(1, titles.stream().filter("钱包安全的十个好习惯"::equals).count());
    }

    /** Other rows: the ad opens its article; the author row opens an author, and 换一换 brings another batch. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void adAndAuthorRowsOpenTheirPagesAndSwitchAuthors() {
        XRecyclerView list = homeFeed();
        // The 换一换 button is visible only once the author row has been laid out.
        Backend.await("the author row", () -> !Backend.shown(list, R.id.tv_switchover).isEmpty());
        // The first rl_item is the ad row; it opens article 101.
        Backend.shown(list, R.id.rl_item).get(0).performClick();
        assertEquals(101, Backend.<DetailsActivity>startNext().getIntent().getIntExtra(DetailsActivity.EXTRA_MEDIAID, 0));

        // Two parents up from the 换一换 button is the author row that holds the author cards.
        View row = (View) Backend.shown(list, R.id.tv_switchover).get(0).getParent().getParent();
        assertEquals(Arrays.asList("Alice", "区块链老白", "Carol"), Backend.texts(row.findViewById(R.id.ll_content), R.id.tv_title));
        // The third card, Carol, is expected to open UserDetailsActivity with author id 3.
        Backend.shown(row, R.id.ll_item).get(2).performClick();
        assertEquals(3, Backend.<UserDetailsActivity>startNext().getIntent().getIntExtra(UserDetailsActivity.EXTRA_AUTHORID, 0));

        Backend.shown(list, R.id.tv_switchover).get(0).performClick();
        // The new batch is in once Carol's title is no longer shown.
        Backend.await("another batch", () -> !Backend.texts(list, R.id.tv_title).contains("Carol"));
        View switched = (View) Backend.shown(list, R.id.tv_switchover).get(0).getParent().getParent();
        assertEquals("本站编辑部", Backend.texts(switched.findViewById(R.id.ll_content), R.id.tv_title).get(0));
    }

    private static XRecyclerView homeFeed() {
        Backend.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        IndexFragment index = (IndexFragment) main.getSupportFragmentManager().findFragmentByTag("main_tab_0");
        ViewPager pager = index.getView().findViewById(R.id.view_pager);
        Backend.await("the category tabs", () -> pager.getAdapter() != null);
        // Waits until the fragment that getItem(0) returns has a view, then takes its list from
        // that view.
        Backend.await("the first tab", () -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView() != null);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.list);
    }

    /**
     * Same search as shownText in the flash tests: depth first, skipping any subtree that is not
     * shown, with exact text equality.
     */
    private static boolean showsText(View view, String text) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
