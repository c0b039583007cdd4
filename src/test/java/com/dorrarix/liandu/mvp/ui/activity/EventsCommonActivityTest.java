package com.dorrarix.liandu.mvp.ui.activity;

import static com.dorrarix.liandu.Backend.text;
import static com.dorrarix.liandu.Backend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.dorrarix.liandu.Backend;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.stub.server.StubState;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // tall enough to lay out the participant rows
public class EventsCommonActivityTest {
    private final StubState state = Backend.server().state();

    /** The home screen's one-time campaign dialog opens the overview with its totals and participants. */
    @Test
    public void campaignDialogOpensTheOverview() {
        EventsCommonActivity overview = openFromTheDialog();
        View root = overview.getWindow().getDecorView();
        Backend.await("the participants", () -> texts(root, R.id.tv_nickname).contains("Alice"));
        long shared = state.campaign().entries.stream().filter(e -> e.share == 1).count();
        assertEquals(String.valueOf(shared), text(root, R.id.tv_totalPerson));
        assertEquals(String.valueOf(shared * 10), text(root, R.id.tv_tokens));
        assertTrue(texts(root, R.id.tv_share).contains("成功分享并为公益池助力 +10LDT"));
        assertEquals(2, ((android.view.ViewGroup) root.findViewById(R.id.rg_content)).getChildCount());

        overview.findViewById(R.id.tv_doshare).performClick();
        assertEquals(EventsUpDateActivity.class.getName(), nextScreen().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle(); // taps are debounced until the next loop
        overview.findViewById(R.id.tv_explain).performClick();
        Intent explain = nextScreen();
        assertEquals(Web3Activity.class.getName(), explain.getComponent().getClassName());
        assertEquals("https://www.site.example/activity_h5.html", explain.getStringExtra("EXTRA_URL"));
        shadowOf(Looper.getMainLooper()).idle();
        overview.findViewById(R.id.iv_back).performClick();
        assertTrue(overview.isFinishing());
    }

    /** The dialog shows once per install, the feed's card opens the overview; when the campaign is gone by the time the overview loads, it says so; one without pictures still opens. */
    @Test
    public void dialogShowsOnceAndAClosedCampaignShowsTheErrorText() {
        openHome();
        Dialog first = campaignDialog();
        first.findViewById(R.id.iv_cance).performClick();
        assertFalse(first.isShowing());
        ShadowDialog.reset();
        MainActivity main = openHome();
        assertNull(campaignDialog());
        // the card in the feed opens the overview too
        while (nextScreen() != null) {
        }
        Backend.shown(main.getWindow().getDecorView(), R.id.ll_events).get(0).performClick();
        assertEquals(EventsCommonActivity.class.getName(), nextScreen().getComponent().getClassName());

        state.setCampaignClosed(true);
        try {
            EventsCommonActivity overview = Robolectric.buildActivity(EventsCommonActivity.class).setup().get();
            View root = overview.getWindow().getDecorView();
            Backend.await("the error text", () -> root.findViewById(R.id.ll_head_empty).isShown());
            assertEquals("网络不可用,暂无相关数据", text(root, R.id.tv_empty));
        } finally {
            state.setCampaignClosed(false);
        }

        // a campaign without pictures still shows its participants
        List<StubState.Pic> pictures = new ArrayList<>(state.campaign().carousels);
        state.campaign().carousels.clear();
        try {
            View root = Robolectric.buildActivity(EventsCommonActivity.class).setup().get().getWindow().getDecorView();
            Backend.await("the participants", () -> texts(root, R.id.tv_nickname).contains("Alice"));
        } finally {
            state.campaign().carousels.addAll(pictures);
        }
    }

    /** Starts the main screen and waits for the campaign card at the top of the feed. */
    private static MainActivity openHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.await("the campaign card", () -> !Backend.shown(main.getWindow().getDecorView(), R.id.ll_events).isEmpty());
        return main;
    }

    private static EventsCommonActivity openFromTheDialog() {
        openHome();
        campaignDialog().findViewById(R.id.iv_img).performClick();
        return Backend.startNext();
    }

    /** The campaign dialog on screen (the main screen's update prompt may show as well), or null. */
    private static Dialog campaignDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.iv_cance) != null) {
                return dialog;
            }
        }
        return null;
    }

    private static Intent nextScreen() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
