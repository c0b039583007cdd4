/*
 * Checks the 我的收藏 screen against collections seeded in the stub server state. Both tests reach the
 * screen the way a user does, through openCollections. That helper builds MainActivity, switches
 * to its fourth bottom tab and taps the collect entry. One test checks list order and that a tap
 * opens the right article. The other removes an item by long press and confirmation, then checks
 * the server state, the list and the empty view.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.dorrarix.liandu.Backend;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.stub.server.StubState;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {

    /** 我的 → 我的收藏 lists my collected articles, newest collection first; a tap opens the article. */
    @Test
    public void myCollectionsListAndOpenAnArticle() {
        StubState state = Backend.server().state();
        int me = Backend.logIn("j33-reader@example.com");
        state.collect(me, 103);
        // 105 is collected after 103, so newest-first order puts 105's title at index 0 and 103's
        // at index 1; the tap below on index 1 therefore must open 103.
        state.collect(me, 105);

        CollectActivity screen = openCollections();
        XRecyclerView list = screen.findViewById(R.id.list);
        // The list fills only after the request completes, so the test waits for both rows before
        // reading titles.
        Backend.await("the collections", () -> Backend.texts(list, R.id.tv_title).size() == 2);
        assertEquals("我的收藏", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(Arrays.asList("一文读懂跨链桥的风险", "白话共识: 为什么需要拜占庭容错"), Backend.texts(list, R.id.tv_title));

        Backend.shown(list, R.id.ll_item).get(1).performClick();
        DetailsActivity details = Backend.startNext();
        assertEquals(103, details.getIntent().getIntExtra(DetailsActivity.EXTRA_MEDIAID, 0));
    }

    /** Removal: long press asks, then the item leaves the list and the server; the emptied list shows its empty view. */
    @Test
    public void longPressRemovesCollectionAfterConfirming() {
        StubState state = Backend.server().state();
        int me = Backend.logIn("j33-remover@example.com");
        state.collect(me, 106);

        CollectActivity screen = openCollections();
        XRecyclerView list = screen.findViewById(R.id.list);
        Backend.await("the collection", () -> Backend.texts(list, R.id.tv_title).contains("数字资产托管的合规要点"));
        Backend.longPress(Backend.shown(list, R.id.ll_item).get(0));
        // getNextStartedActivity returns null when nothing was started, which shows the long press
        // did not also act as a tap.
        assertNull("the long press opens no article", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定取消此收藏？", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        confirm.findViewById(R.id.tv_affirm).performClick();

        Backend.await("the removal", () -> "取消收藏成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(state.collected(me, 106));
        // The removal empties the shown list as well as the server record.
        assertTrue(Backend.texts(list, R.id.tv_title).isEmpty());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_empty).getVisibility());
    }

    /** Opens 我的收藏 from the main screen's 我的 tab. */
    private static CollectActivity openCollections() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 3 of the bottom navigation is the tab whose fragment is then found under the tag
        // "main_tab_3".
        main.<ViewGroup>findViewById(R.id.tab_bottom_navigation).getChildAt(3).performClick();
        // Idling the main looper runs the pending fragment transaction, so the tab's fragment and
        // its view exist before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        main.getSupportFragmentManager().findFragmentByTag("main_tab_3").getView().findViewById(R.id.ll_collect).performClick();
        return Backend.startNext();
    }
}
