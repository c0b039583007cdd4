/*
 * Checks sharing a flash-news card. shareFromFlashTab opens the main screen's second tab and
 * scrolls the FreshFragment list until an item whose content starts with the given prefix is
 * shown. It then taps that item's share button, which starts ShareActivity. The card's text, date,
 * vote counts and ratio bar are compared with the backend's StubState.Flash entry. share clicks a
 * platform icon and returns the newest ShareParams recorded by the sharing library, whose image
 * must match the card's scroll content, halved when the card is wider than 1080 px.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import static com.dorrarix.liandu.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.ShareParams;
import com.dorrarix.liandu.Backend;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.ui.fragment.FreshFragment;
import com.dorrarix.liandu.stub.server.StubState;
import com.dorrarix.liandu.util.TimeFormatHelper;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @Test
    public void flashCardIsSharedAsAnImage() {
        // The backend's flash item 4, whose stored values the card must match.
        StubState.Flash flash = Backend.server().state().flashNews(4);
        ShareActivity card = shareFromFlashTab("【比特币全网算力创新高】");
        assertEquals("【比特币全网算力创新高】全网算力较上月上升 6%。", text(card, R.id.tv_content));
        // The date line is the slash date with weekday from TimeFormatHelper, a space, then HH:mm
        // of the same createdAt in the default time zone.
        assertEquals(TimeFormatHelper.formatSlashDateWithWeek(flash.createdAt) + " "
                + new SimpleDateFormat("HH:mm").format(new Date(flash.createdAt)), text(card, R.id.tv_date));
        // Shown counts add the base count to the users in the list, so agree 10 with 2 entries in
        // agreed reads "12".
        assertEquals(String.valueOf(flash.agree + flash.agreed.size()), text(card, R.id.tv_agree));
        assertEquals(String.valueOf(flash.oppose + flash.opposed.size()), text(card, R.id.tv_oppose));

        ShareParams shared = share(card, R.id.iv_wechat);
        assertEquals(2, shared.getShareType());
        Bitmap image = shared.getImageData();
        View scroll = card.findViewById(R.id.sv_content);
        // The image is the scroll view's width and its single child's full height, so the whole
        // card is captured even when it is taller than the visible scroll area.
        assertEquals(scroll.getWidth(), image.getWidth());
        assertEquals(((ViewGroup) scroll).getChildAt(0).getHeight(), image.getHeight());
    }

    /** 4x density: the captured card is wider than 1080 px, so it is shared at half size. */
    @Test
    @Config(qualifiers = "xxxhdpi")
    public void aLargeCardIsHalvedAndTheRatioBarFollowsTheVotes() {
        StubState.Flash flash = Backend.server().state().flashNews(4);
        ShareActivity card = shareFromFlashTab("【比特币全网算力创新高】");
        int agree = flash.agree + flash.agreed.size();
        int oppose = flash.oppose + flash.opposed.size();
        // the window gets focus after its first layout, as on a device
        card.onWindowFocusChanged(true);
        int full = card.findViewById(R.id.v_agree).getWidth();
        // The oppose bar is the full agree-bar width times the oppose share, truncated to int:
        // full 1000, agree 3, oppose 1 gives 250.
        assertEquals((int) (full * (oppose / (float) (agree + oppose))),
                card.findViewById(R.id.v_oppose).getLayoutParams().width);

        View scroll = card.findViewById(R.id.sv_content);
        // At xxxhdpi the card exceeds 1080 px, so the shared image is half as wide, by integer
        // division: a 1441-px card gives 720.
        assertTrue(scroll.getWidth() > 1080);
        Bitmap image = share(card, R.id.iv_weibo).getImageData();
        assertEquals(scroll.getWidth() / 2, image.getWidth());
    }

    private static ShareActivity shareFromFlashTab(String prefix) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tab_bottom_navigation)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FreshFragment fresh = (FreshFragment) main.getSupportFragmentManager().findFragmentByTag("main_tab_1");
        RecyclerView list = fresh.getView().findViewById(R.id.list);
        // A one-element array lets the lambda, which may capture only effectively final locals,
        // hand back the share button it finds.
        View[] share = new View[1];
        Backend.await("the card " + prefix, () -> {
            for (View content : Backend.shown(list, R.id.tv_content)) {
                if (((TextView) content).getText().toString().startsWith(prefix)) {
                    share[0] = list.findContainingItemView(content).findViewById(R.id.tv_share);
                    return true;
                }
            }
            // If no shown item matches yet, scroll down half a list height and return false so
            // that the next poll looks again.
            list.scrollBy(0, list.getHeight() / 2);
            return false;
        });
        share[0].performClick();
        return Backend.startNext();
    }

    private static ShareParams share(ShareActivity card, int platform) {
        // The recorded list keeps every earlier share, so the count is taken first and the newest
        // entry is the last one.
        int before = JShareInterface.getSharedForTest().size();
        card.findViewById(platform).performClick();
        Backend.await("the share", () -> JShareInterface.getSharedForTest().size() > before);
        List<ShareParams> shared = JShareInterface.getSharedForTest();
        return shared.get(shared.size() - 1);
    }
}
