/*
 * Checks the my-articles screen. The logged-in user is made an author and given two articles, one
 * with a link URL. The list shows the newer article first. A plain article opens DetailsActivity
 * with its id, and a linked one opens WebActivity with its URL. openMyArticles reaches the screen
 * through the fourth bottom tab and waits for the rows.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import static com.dorrarix.liandu.Backend.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyNewsActivityTest {
    private final StubState state = Backend.server().state();

    @Test
    public void myArticlesListAndOpen() {
        int me = Backend.logIn("j41-me@example.com");
        state.makeAuthor(me, 3);
        StubState.Article article = state.addArticle(0, me, "j41 article");
        state.addArticle(0, me, "j41 link").linkUrl = "https://example.com/j41";

        MyNewsActivity screen = openMyArticles();
        View list = screen.findViewById(R.id.list);
        assertEquals("我的文章", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        // The article added later comes first. Row 0 is the linked one and row 1 the plain one
        // clicked below.
        assertEquals("[j41 link, j41 article]", texts(list, R.id.tv_title).toString());

        Backend.shown(list, R.id.ll_item).get(1).performClick();
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details intent must carry the plain article's id under the EXTRA_MEDIAID key.
        assertEquals(article.id, details.getIntExtra("EXTRA_MEDIAID", 0));
        Backend.shown(list, R.id.ll_item).get(0).performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // A linked article opens its URL in WebActivity instead of the details screen.
        assertEquals("https://example.com/j41", web.getStringExtra("EXTRA_URL"));
    }

    /** "我的" tab → 我的文章; waits for the first rows. */
    private static MyNewsActivity openMyArticles() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tab_bottom_navigation)).getChildAt(3).performClick();
        main.findViewById(R.id.ll_news).performClick();
        MyNewsActivity screen = Backend.startNext();
        Backend.await("my articles", () -> !texts(screen.findViewById(R.id.list), R.id.tv_title).isEmpty());
        return screen;
    }
}
