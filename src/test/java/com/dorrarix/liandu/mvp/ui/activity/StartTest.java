/*
 * Start-up tests cover the first-run guide, switching the main screen's tabs, restoring a stored
 * login when the application restarts, and the welcome screen's preload on later runs. The
 * first-run flag is stored in SPUtils under the key "1.0.0". The guide's finish button sets it,
 * and the last test presets it to skip the guide. A restart is simulated by calling the
 * application's onTerminate and onCreate directly, and shownPages reads which tab pages are
 * visible from the support fragment manager.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.blankj.utilcode.util.SPUtils;
import com.dorrarix.liandu.Backend;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.model.entity.Account;
import com.dorrarix.liandu.mvp.ui.fragment.AccountFragment;
import com.dorrarix.liandu.mvp.ui.fragment.FreshFragment;
import com.dorrarix.liandu.mvp.ui.fragment.IndexFragment;
import com.dorrarix.liandu.mvp.ui.fragment.ProjectListFragment;
import com.dorrarix.liandu.util.AppNavigator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** First run: the guide's finish button opens the main screen with its four tabs and the home feed. */
    @Test
    public void firstRunGuideFinishOpensMainScreen() {
        Backend.server();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // No flag is stored under the version key yet, so the guide layout is shown.
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.rl_star).getVisibility());
        welcome.findViewById(R.id.btn_finish).performClick();
        // Finishing the guide stores true under the version key, the same flag the later-run test
        // presets.
        assertTrue(SPUtils.getInstance().getBoolean("1.0.0", false));

        MainActivity main = Backend.startNext();
        // The bar has five labels, while tabsSwitchPages maps only the first four to their page
        // classes.
        assertEquals(Arrays.asList("首页", "快讯", "评测", "我的", "开发"), Backend.texts(main.findViewById(R.id.tab_bottom_navigation), R.id.tab_text));
        // The home feed loads asynchronously, so the await polls until at least one title appears
        // in the content frame.
        Backend.await("the home feed", () -> !Backend.texts(main.findViewById(R.id.fl_main_content), R.id.tv_title).isEmpty());
    }

    /** Each tab shows its own page and hides the others. */
    @Test
    public void tabsSwitchPages() {
        Backend.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.tab_bottom_navigation);
        // A page's index here equals its tab index. Tabs are visited in the order 3, 1, 2, 0, so
        // each click moves away from a page that was just shown.
        List<Class<?>> pages = Arrays.asList(IndexFragment.class, FreshFragment.class, ProjectListFragment.class, AccountFragment.class);
        for (int tab : new int[] {3, 1, 2, 0}) {
            tabs.getChildAt(tab).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Equality with a one-element list fails if any other page is still visible alongside
            // the selected tab's page.
            assertEquals(Arrays.asList(pages.get(tab)), shownPages(main));
            assertTrue(tabs.getChildAt(tab).findViewById(R.id.tab_text).isSelected());
        }
    }

    /** The login stored by an earlier run is restored when the app starts again. */
    @Test
    public void storedLoginIsRestoredAtStart() {
        int id = Backend.signIn(app, "j01-restore@example.com");
        // Replays start-up on the same Application object, which must reload the login stored by
        // signIn.
        app.onTerminate();
        app.onCreate();
        assertEquals(id, AppNavigator.getUserBean(app).getId());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tab_bottom_navigation)).getChildAt(3).performClick();
        Backend.await("the account", () -> Backend.texts(main.findViewById(R.id.fl_main_content), R.id.tv_nickname).contains("j01-restore"));
    }

    /** Later runs: no guide; the preload refreshes the stored user, then the main screen opens. */
    @Test
    public void laterRunPreloadsThenOpensMainScreen() {
        Backend.signIn(app, "j02-later@example.com");
        // The rename happens after sign-in, so the stored name is stale and only the preload can
        // bring in "j02-renamed".
        Backend.server().state().account("j02-later@example.com").nickname = "j02-renamed";
        SPUtils.getInstance().put("1.0.0", true);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.rl_welcome).getVisibility());
        assertEquals(View.GONE, welcome.findViewById(R.id.rl_star).getVisibility());
        assertEquals("V 1.0.0", ((TextView) welcome.findViewById(R.id.tv_version)).getText().toString());

        // peekNextStartedActivity polls without consuming; getNextStartedActivity then takes the
        // intent to check its class.
        Backend.await("the main screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Both the navigator's user bean and the local Account.UserBean copy must carry the
        // refreshed name.
        assertEquals("j02-renamed", AppNavigator.getUserBean(app).getNickname());
        assertEquals("j02-renamed", Account.UserBean.getLocality().getNickname());
        assertTrue(welcome.isFinishing());
    }

    private static List<Class<?>> shownPages(MainActivity main) {
        List<Class<?>> out = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Fragments of other tabs stay attached but hidden, so only visible ones are
            // collected.
            if (f.isVisible()) {
                out.add(f.getClass());
            }
        }
        return out;
    }
}
