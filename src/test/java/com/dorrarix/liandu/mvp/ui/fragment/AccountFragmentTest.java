/*
 * Exercises the fourth bottom tab of MainActivity (the account page) under Robolectric, against a
 * stub server whose StubState the tests change directly before asking the screen to reload. One
 * test checks the profile and its redraw after a pause and resume. Another checks the guide
 * dialogs, which are shown for a non-author and skipped once an author logs in. The last checks
 * the new-follower badge: it appears, clears when the fans page opens, and returns after the next
 * poll. accountTab, logInThroughScreen and guide are shared steps; accountTab idles the main
 * looper so the tab switch has finished before any assertion reads views.
 */
package com.dorrarix.liandu.mvp.ui.fragment;

import static com.dorrarix.liandu.Backend.click;
import static com.dorrarix.liandu.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.dorrarix.liandu.Backend;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.model.entity.Account;
import com.dorrarix.liandu.mvp.ui.activity.LoginActivity;
import com.dorrarix.liandu.mvp.ui.activity.MainActivity;
import com.dorrarix.liandu.mvp.ui.activity.MyFansActivity;
import com.dorrarix.liandu.stub.server.StubState;
import com.dorrarix.liandu.util.AppNavigator;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The "我的" tab and its refresh, the guide dialogs, the new-follower badge. */
@RunWith(RobolectricTestRunner.class)
public class AccountFragmentTest {

    @Test
    public void accountTabShowsProfileAndRedrawsFromServerOnResume() {
        // The assertions below expect the nickname to be the e-mail's part before the @, the empty
        // self-intro placeholder, and a hidden author block, since this user is not yet an author.
        int id = Backend.logIn("j18-overview@example.com");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = accountTab(controller.get());
        assertEquals("j18-overview", text(main, R.id.tv_nickname));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.selfintro_empty), text(main, R.id.tv_selfIntro));
        assertEquals(View.GONE, main.findViewById(R.id.ll_author).getVisibility());
        // let the opening refresh answer first, so that its older profile can't land last
        long settled = System.currentTimeMillis() + 1000;
        // The condition depends only on wall-clock time, so this waits at least a full second
        // whatever the UI does meanwhile.
        Backend.await("the opening refresh", () -> System.currentTimeMillis() > settled);

        StubState state = Backend.server().state();
        // makeAuthor's second argument sets the level that drives the star; with 2, the last
        // assertion expects the label_senior drawable.
        StubState.User user = state.makeAuthor(id, 2);
        user.author.readNum = 777;
        user.selfIntro = "J18 自我介绍";
        // One article and one subscriber are what make the article and fans counts below read "1";
        // readNum 777 is shown unchanged.
        state.addArticle(1, id, "J18 article");
        state.subscribe(1, id);
        // The pause and resume drives the fragment through onResume, and the redraw this test
        // checks depends on onResume asking the server again.
        controller.pause().resume();
        // "已认证" is the sign that the new profile has arrived, so the remaining fields can be
        // asserted without further waiting.
        Backend.await("author profile", () -> "已认证".equals(text(main, R.id.tv_authenticStatus)));
        assertEquals("J18 自我介绍", text(main, R.id.tv_selfIntro));
        assertEquals("1", text(main, R.id.tv_articleNum));
        assertEquals("777", text(main, R.id.tv_readNum));
        assertEquals("1", text(main, R.id.tv_fansNum));
        // The shadow records which resource id the ImageView's drawable was created from, which is
        // how the star level is checked.
        assertEquals(R.drawable.label_senior, shadowOf(main.<ImageView>findViewById(R.id.iv_star).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void guideDialogsShowForNonAuthorsOnly() {
        // No login happens before this point, so both entries below are expected to open the guide
        // dialog for a non-author.
        MainActivity main = accountTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        click(main, R.id.ll_contribute);
        assertEquals("完成媒体号认证\n认证完成后即可投稿", guide().<TextView>findViewById(R.id.tv_1).getText().toString());
        // Closing through iv_cancel must dismiss the dialog, so guide() finds no showing dialog
        // with tv_1 afterwards.
        guide().findViewById(R.id.iv_cancel).performClick();
        assertNull(guide());

        click(main, R.id.ll_authentication);
        assertEquals("致电客服申请开通\n客服电话：", guide().<TextView>findViewById(R.id.tv_1).getText().toString());
        // Dismissed directly so that the later null check cannot be satisfied or spoiled by a
        // leftover dialog.
        guide().dismiss();

        StubState state = Backend.server().state();
        StubState.User author = state.addUser("j25-author@example.com", "pass12345", "J25");
        state.makeAuthor(author.id, 1);
        // The same MainActivity stays open while the stub author logs in through LoginActivity, so
        // the next click sees the author account.
        logInThroughScreen("j25-author@example.com");
        click(main, R.id.ll_authentication);
        assertNull("no certification guide for an author", guide());
    }

    @Test
    public void newFollowerShowsBadgeUntilFansPageIsOpenedAndPollingFindsTheNext() {
        StubState state = Backend.server().state();
        StubState.User author = state.addUser("j26-badge@example.com", "pass12345", "J26");
        // Makes the account an author at level 3 before it logs in, so the login snapshot already
        // carries an author record whose fans count can change.
        state.makeAuthor(author.id, 3);
        // The snapshot cached at login is kept so the wait below can tell when it has been updated
        // and when a newer profile has replaced it.
        Account.UserBean atLogin = logInThroughScreen("j26-badge@example.com");
        state.subscribe(2, author.id);
        MainActivity main = accountTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        // The small icon on the fourth bottom tab, which mirrors the badge inside the page.
        View tabDot = main.<ViewGroup>findViewById(R.id.tab_bottom_navigation).getChildAt(3).findViewById(R.id.tab_small_icon);
        // the first fans count and the profile of "我的" have both arrived
        Backend.await("first answers", () -> atLogin.getAuthor().getFansNum() == 1 && AppNavigator.getUserBean(main) != atLogin);
        assertEquals(View.VISIBLE, main.findViewById(R.id.small_icon).getVisibility());
        assertEquals(View.VISIBLE, tabDot.getVisibility());

        click(main, R.id.ll_fans);
        assertEquals(MyFansActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Advances the main looper by one second so that hiding the badge after the fans click has
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, main.findViewById(R.id.small_icon).getVisibility());
        assertEquals(View.GONE, tabDot.getVisibility());

        // A second follower (user 3) is added while the badge is hidden; only a later poll can
        // reveal it.
        state.subscribe(3, author.id);
        // Moves the main looper sixty seconds forward so the periodic fans poll becomes due
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        Backend.await("badge after the next poll", () -> main.findViewById(R.id.small_icon).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, tabDot.getVisibility());
        // After the poll the cached bean counts both followers, users 2 and 3.
        assertEquals(2, AppNavigator.getUserBean(main).getAuthor().getFansNum());
    }

    /**
     * Logs in through the login screen, as the user does, so that LoginPresenter keeps the first
     * snapshot; returns the user it cached.
     */
    private static Account.UserBean logInThroughScreen(String email) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.<EditText>findViewById(R.id.et_mail).setText(email);
        login.<EditText>findViewById(R.id.et_password).setText("pass12345");
        click(login, R.id.btn_login);
        // Login has completed once LoginActivity finishes itself.
        Backend.await("login", login::isFinishing);
        // Reads the bean through the login activity, which is the one LoginPresenter stored.
        return AppNavigator.getUserBean(login);
    }

    private static MainActivity accountTab(MainActivity main) {
        // Child 3 of the bottom navigation is the account tab; idling runs the fragment switch the
        // click posts.
        main.<ViewGroup>findViewById(R.id.tab_bottom_navigation).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The guide dialog on screen (the update prompt of the main screen may show as well), or null. */
    private static Dialog guide() {
        // ShadowDialog keeps dialogs that were shown and later dismissed, which is why isShowing
        // is checked.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_1) != null) {
                return dialog;
            }
        }
        return null;
    }
}
