/*
 * Checks the fans screen, opened from the main screen's fourth tab: it lists the users subscribed
 * to the logged-in user, newest first. Two users are subscribed through the server state, early
 * then late.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import static com.dorrarix.liandu.Backend.texts;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.dorrarix.liandu.Backend;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.stub.server.StubState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFansActivityTest {
    private final StubState state = Backend.server().state();

    @Test
    public void myFansListsWhoSubscribedToMe() {
        int me = Backend.logIn("j40-me@example.com");
        state.subscribe(state.addUser("j40-early@example.com", "pass12345", "j40 early").id, me);
        state.subscribe(state.addUser("j40-late@example.com", "pass12345", "j40 late").id, me);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tab_bottom_navigation)).getChildAt(3).performClick();
        main.findViewById(R.id.ll_fans).performClick();
        MyFansActivity screen = Backend.startNext();
        View root = screen.getWindow().getDecorView();
        // The list loads asynchronously, so the test waits for both nicknames before reading their
        // order.
        Backend.await("my fans", () -> texts(root, R.id.tv_nickname).size() == 2);
        assertEquals("我的粉丝", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        // The later subscriber comes first, the reverse of the order of subscription.
        assertEquals("[j40 late, j40 early]", texts(root, R.id.tv_nickname).toString());
    }
}
