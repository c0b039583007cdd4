/*
 * Robolectric tests for the campaign poster screen and its share buttons. openPoster first builds
 * the home screen until it has cached the campaign. It then posts generate_poster straight to the
 * server with the signed-in token, parses the response's data object into EventsInfo and opens the
 * poster through ARouter with the same extras the form passes. A first share adds one record to
 * JShareInterface's test list with image data, sets the entry's share flag on the server and shows
 * a thanks dialog whose confirm button closes the poster. When the entry was already shared at
 * opening, the tag is hidden, and a new share is recorded without a thanks dialog. Changes to the
 * entries are made while holding the state's lock.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import static com.dorrarix.liandu.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.ShareParams;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrarix.liandu.Backend;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.model.entity.EventsInfo;
import com.dorrarix.liandu.stub.server.StubState;
import com.dorrarix.liandu.util.AppNavigator;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EventsShareActivityTest {
    /**
     * The state is shared with the server, and each test works on its own account's entry in the
     * campaign.
     */
    private final StubState state = Backend.server().state();

    /** Sharing the poster to WeChat sends its picture, records the share and thanks the user; 围观 closes. */
    @Test
    public void sharingThePosterRecordsTheShareAndThanks() throws IOException {
        // signIn returns the account id, which entryOf uses to find this user's campaign entry.
        int me = Backend.signIn(RuntimeEnvironment.getApplication(), "j56-share@example.com");
        ActivityController<EventsShareActivity> screen = openPoster("j56share");
        EventsShareActivity poster = screen.get();
        assertEquals("j56share", text(poster, R.id.tv_nickname));
        // The list of shares grows across tests, so growth by one is checked instead of an
        // absolute size.
        int sharedBefore = JShareInterface.getSharedForTest().size();

        click(poster, R.id.iv_wechat);
        Backend.await("the thanks", () -> thanks() != null);
        List<ShareParams> shared = JShareInterface.getSharedForTest();
        assertEquals(sharedBefore + 1, shared.size());
        // The last element is the share just made, and it must carry the captured poster picture.
        assertNotNull(shared.get(shared.size() - 1).getImageData());
        assertEquals("", text(poster, R.id.tv_succeed));
        // The server now records this entry as shared.
        assertEquals(1, entryOf(me).share);

        Dialog thanks = thanks();
        assertEquals("我们将向区块链公益赠10LDT", ((TextView) thanks.findViewById(R.id.tv_content)).getText().toString());
        thanks.findViewById(R.id.tv_affirm).performClick();
        assertTrue(poster.isFinishing());
        // Tears down the poster so it does not stay alive into the next test.
        screen.pause().stop().destroy();
    }

    /** A poster already shared once: no tag, and sharing again brings no thanks dialog. */
    @Test
    public void aSecondShareIsRecordedWithoutThanks() throws IOException {
        int me = Backend.signIn(RuntimeEnvironment.getApplication(), "j56-again@example.com");
        // The first opening only creates the entry through generate_poster; that screen is
        // discarded at once.
        openPoster("j56again").pause().stop().destroy();
        // Writes to the entries happen under the state's monitor, so they do not interleave with
        // other code that locks it.
        synchronized (state) {
            entryOf(me).share = 1;
        }
        ActivityController<EventsShareActivity> screen = openPoster("j56again");
        EventsShareActivity poster = screen.get();
        // The poster was opened with a share value of 1, and that state hides the tag.
        assertEquals(View.GONE, poster.findViewById(R.id.tv_tag).getVisibility());
        // The poster has already read its share extra, so the reset only lets the wait below see
        // the server set the flag again.
        synchronized (state) {
            entryOf(me).share = 0; // so that the stand-in shows when this share is recorded
        }

        click(poster, R.id.iv_weibo);
        Backend.await("the recorded share", () -> entryOf(me).share == 1);
        // After the flag changes, a wall-clock deadline of 500 ms gives the client time to act on
        // the reply before the dialog is checked.
        long end = System.currentTimeMillis() + 500; // lets the answer reach the screen
        Backend.await("the answer", () -> System.currentTimeMillis() > end);
        // A repeat share must not produce the thanks dialog, and the poster stays open.
        assertEquals(null, thanks());
        assertFalse(poster.isFinishing());
        screen.pause().stop().destroy();
    }

    /** The shown 感谢 dialog, or null. */
    private static Dialog thanks() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView title = d.findViewById(R.id.tv_title);
            // The dialog is picked out by its title text; contentEquals compares the TextView's
            // CharSequence without converting it first.
            if (d.isShowing() && title != null && "感谢你为公益助力".contentEquals(title.getText())) {
                return d;
            }
        }
        return null;
    }

    private StubState.Entry entryOf(int uid) {
        // get() throws when this user has no entry yet, so it is only called after openPoster has
        // run for the account.
        return state.campaign().entries.stream().filter(e -> e.uid == uid).findFirst().get();
    }

    /**
     * Creates (or updates) the signed-in user's entry as the poster form's 生成正名海报 does and opens
     * the poster with what the form passes on.
     */
    private static ActivityController<EventsShareActivity> openPoster(String nickname) throws IOException {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        // The poster needs the cached campaign's id, which the home screen loads asynchronously.
        Backend.await("the campaign", () -> AppNavigator.getEventsCommon(main) != null);
        // The home screen is destroyed once the campaign is cached; main is still used below as
        // the context for AppNavigator lookups.
        home.pause().stop().destroy();
        int eid = AppNavigator.getEventsCommon(main).getId();
        // The head image is a file path on the same server, sent as the headImage form field.
        String head = Backend.server().baseUrl() + "/files/placeholder/u1.png";
        Request request = new Request.Builder().url(Backend.server().baseUrl() + "/v1/endorsement/generate_poster")
                .header("Authorization", "Bearer " + AppNavigator.getToken(main).getAccess_token())
                .post(new FormBody.Builder().add("headImage", head).add("nickname", nickname).add("comment", "j56 words")
                        .add("selfIntro", "").add("eid", String.valueOf(eid)).build()).build();
        EventsInfo info;
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The body is parsed twice: first into a JsonObject, then its data member into
            // EventsInfo; try-with-resources closes the response.
            info = new Gson().fromJson(new Gson().fromJson(response.body().string(), JsonObject.class).get("data"), EventsInfo.class);
        }
        // Clearing the recorded starts makes the intent read below the one ARouter fires for the
        // poster.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ARouter.getInstance().build("/public/eventsshare")
                .withString(EventsShareActivity.EXTRA_IMG, head)
                .withString(EventsShareActivity.EXTRA_NICKNAME, nickname)
                .withString(EventsShareActivity.EXTRA_COMMENT, "j56 words")
                .withString(EventsShareActivity.EXTRA_SELFINTRO, "")
                .withInt(EventsShareActivity.EXTRA_SHARE, info.getShare())
                .withSerializable(EventsShareActivity.EXTRA_DATA, info)
                .navigation();
        // The poster is built from the recorded intent, so it receives the extras just set.
        return Robolectric.buildActivity(EventsShareActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
    }

    /** A tap; idling lets ButterKnife re-enable clicks, which it does on the main looper. */
    private static void click(EventsShareActivity poster, int id) {
        poster.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the poster is captured 20 ms later
    }
}
