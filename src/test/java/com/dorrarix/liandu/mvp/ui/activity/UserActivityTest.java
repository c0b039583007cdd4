package com.dorrarix.liandu.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.dorrarix.liandu.Backend;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.ui.adapter.UserListAdapter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Demo, from its launcher entry: the user list over GithubApi /users, 10 a page, kept 2 minutes by RxCache. */
@RunWith(RobolectricTestRunner.class)
public class UserActivityTest {

    /** The list shows the users page by page as the user scrolls to its end, each once. */
    @Test
    public void listShowsEveryUserOnceAsItScrolls() {
        UserActivity screen = openUsers();
        List<String> logins = logins(screen);
        assertEquals("demo-ada", logins.get(0));
        assertEquals("demo-lovelace", logins.get(logins.size() - 1));
        assertTrue(logins.contains("demo-hopper"));
        assertEquals(logins.toString(), new HashSet<>(logins).size(), logins.size());
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("demo-ada", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    /** Reopened within 2 minutes the list comes from the cache; a pull asks the server again. */
    @Test
    public void reopenedListComesFromCacheUntilPulled() {
        openUsers();
        Backend.server().state().addDemoUser(8, "demo-j68-noether");
        UserActivity again = openUsers();
        assertFalse(logins(again).contains("demo-j68-noether"));

        // a pull on the SwipeRefreshLayout ends in its listener, the screen's onRefresh
        again.onRefresh();
        Backend.await("the refreshed list", () -> logins(scrolledToEnd(again)).contains("demo-j68-noether"));
        Backend.await("the last page", () -> logins(scrolledToEnd(again)).contains("demo-lovelace"));
        List<String> logins = logins(again);
        assertEquals(logins.toString(), new HashSet<>(logins).size(), logins.size());
    }

    private static UserActivity openUsers() {
        Backend.server();
        UserActivity screen = Backend.launch(UserActivity.class);
        Backend.await("every demo user", () -> logins(scrolledToEnd(screen)).contains("demo-lovelace"));
        return screen;
    }

    private static UserActivity scrolledToEnd(UserActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        if (list.getAdapter().getItemCount() > 0) {
            // up and back down to the end, as a user swipes: the list reports each scroll at once,
            // also when a page came while the previous one was still loading
            list.scrollBy(0, -list.getHeight());
            list.scrollBy(0, 2 * list.getHeight());
        }
        return screen;
    }

    private static List<String> logins(UserActivity screen) {
        UserListAdapter adapter = (UserListAdapter) ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter();
        List<String> logins = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            logins.add(adapter.getItem(i).getLogin());
        }
        return logins;
    }
}
