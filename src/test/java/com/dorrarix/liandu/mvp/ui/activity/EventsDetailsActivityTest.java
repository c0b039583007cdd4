/*
 * Robolectric tests for the event details screen opened through its ARouter route with an event
 * id. For a known event, the test waits for the title, then checks the price, status, place, date
 * range and hidden loader. It then opens the sign-up dialog, whose link ends in the event id, and
 * follows the comment link, which passes the same id on. For an id the server lacks, the screen
 * shows the server's toast and the empty view.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import static com.dorrarix.liandu.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrarix.liandu.Backend;
import com.dorrarix.liandu.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EventsDetailsActivityTest {

    /** An event's details, its sign-up text under 报名, and 活动评论 opening its comments. */
    @Test
    public void detailsShowTheEventSignUpAndComments() {
        // Event 2 must exist in the server's seeded data with the values asserted below.
        EventsDetailsActivity details = open(2);
        // The fields fill in asynchronously, and the title matching is taken as the sign that
        // every field is set.
        Backend.await("the event", () -> "Blockchain Week Singapore".equals(text(details, R.id.tv_content_title)));
        assertEquals("0.5ETH", text(details, R.id.tv_price));
        assertEquals("已结束", text(details, R.id.tv_status));
        assertEquals("新加坡", text(details, R.id.tv_country));
        assertEquals("Marina Bay Sands", text(details, R.id.tv_detailAddress));
        // Only the separator between start and end is checked, so the date formatting itself is
        // left free.
        assertTrue(text(details, R.id.tv_startAndend).contains("～"));
        // R.id.rl_load is the loading view and must be gone once the event has loaded.
        assertEquals(View.GONE, details.findViewById(R.id.rl_load).getVisibility());

        details.findViewById(R.id.btn_apply).performClick();
        Dialog signUp = ShadowDialog.getLatestDialog();
        // The sign-up dialog shows a portal link that ends with the same event id, 2.
        assertEquals("https://www.portal.example/app/activity/2", ((TextView) signUp.findViewById(R.id.tv_content)).getText().toString());
        signUp.findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // taps are debounced until the next loop

        details.findViewById(R.id.tv_comment).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EventsCommentActivity.class.getName(), next.getComponent().getClassName());
        // The comment screen receives the id under EXTRA_AID; the default of 0 would reveal a
        // missing extra.
        assertEquals(2, next.getIntExtra(EventsCommentActivity.EXTRA_AID, 0));
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife re-enable taps for the next test
    }

    /** An unknown event: the server's message and the empty view. */
    @Test
    public void unknownEventShowsTheMessageAndTheEmptyView() {
        // An id far beyond the seeded events makes the server answer with its not-found message.
        EventsDetailsActivity details = open(987654);
        Backend.await("the failure", () -> details.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        // The toast text comes from the server's reply, and it is asserted only after the empty
        // view shows.
        assertEquals("活动不存在", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the details route as the events list does. */
    private static EventsDetailsActivity open(int aid) {
        // Ensures the server exists before ARouter starts the screen, which loads from it at once.
        Backend.server();
        ARouter.getInstance().build("/public/eventsdetails").withInt("aid", aid).navigation();
        return Backend.startNext();
    }
}
