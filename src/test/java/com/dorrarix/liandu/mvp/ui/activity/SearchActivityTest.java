/*
 * Robolectric tests for the search screen opened from the home tab's search bar. search types a
 * keyword and fires the keyboard's search action. Results load asynchronously and are checked by
 * title and highlight span, while each search is also recorded in the server state. Keyword
 * history survives a new activity instance and can be tapped or cleared. tags and tag read the
 * children of a tag group in order.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import static com.dorrarix.liandu.Backend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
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

/**
 * Runs under Robolectric so the search screen can be driven through its views.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    /**
     * The field initializer calls Backend.server(), so the server exists before any test body
     * runs; its state is queried for recorded searches.
     */
    private final StubState state = Backend.server().state();

    @Test
    public void searchFromTheHomeBarShowsHighlightedResultsAndOpensOne() {
        // Adds an article whose title holds a keyword unique to this test, so exactly one result
        // matches.
        StubState.Article article = state.addArticle(0, 5, "关于 j43kw 的说明");
        SearchActivity screen = openSearch();
        // Waits for the hot keyword tags, which shows the index has loaded before searching.
        Backend.await("the hot keywords", () -> !tags(screen, R.id.tag_hot).isEmpty());

        search(screen, "j43kw");
        View list = screen.findViewById(R.id.list);
        // Waits until exactly one title is shown, which is this test's article.
        Backend.await("the results", () -> texts(list, R.id.tv_title).size() == 1);
        TextView title = Backend.shown(list, R.id.tv_title).get(0).findViewById(R.id.tv_title);
        assertEquals("关于 j43kw 的说明", title.getText().toString());
        Spanned shown = (Spanned) title.getText();
        // The first foreground-color span must cover exactly the searched keyword inside the
        // title.
        ForegroundColorSpan[] marks = shown.getSpans(0, shown.length(), ForegroundColorSpan.class);
        assertEquals("the keyword is highlighted", "j43kw",
                shown.subSequence(shown.getSpanStart(marks[0]), shown.getSpanEnd(marks[0])).toString());
        // The server records the keyword of each search, which proves the request was made.
        assertTrue(state.searches().stream().anyMatch(s -> s.keyword.equals("j43kw")));

        Backend.shown(list, R.id.ll_item).get(0).performClick();
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        // Tapping the result opens the details screen with the article id in EXTRA_MEDIAID.
        assertEquals(article.id, details.getIntExtra("EXTRA_MEDIAID", 0));
    }

    @Test
    public void anEmptyKeywordIsIgnoredAndNoResultsShowRecommendations() {
        SearchActivity screen = openSearch();
        int before = state.searches().size();
        // A whitespace-only keyword is ignored: the index stays shown and no search is recorded.
        search(screen, "   ");
        assertTrue(screen.findViewById(R.id.sv_index).isShown());
        assertEquals(before, state.searches().size());

        search(screen, "j43-nothing-matches");
        View list = screen.findViewById(R.id.list);
        // With no matches, the list shows a message row followed by recommendations, so more than
        // one title appears.
        Backend.await("the recommendations", () -> texts(list, R.id.tv_title).size() > 1);
        assertEquals("暂时没找到你要的东西\n换个关键词试试", texts(list, R.id.tv_title).get(0));
    }

    @Test
    public void historyKeepsEachKeywordOnceSearchesAgainOnTapAndTrashClearsIt() {
        SearchActivity first = openSearch();
        assertFalse("no history yet", first.findViewById(R.id.ll_history).isShown());
        // Searching j44a, j44b and j44a again leaves exactly two tags, j44b before j44a.
        search(first, "j44a");
        search(first, "j44b");
        search(first, "j44a");
        // Finishing this instance makes the next open read the history afresh.
        first.finish();

        SearchActivity again = openSearch();
        assertEquals("[j44b, j44a]", tags(again, R.id.tag_history).toString());
        // Counts earlier searches for j44b so that the repeat search can be detected.
        long before = state.searches().stream().filter(s -> s.keyword.equals("j44b")).count();
        // Tapping a history tag puts its keyword in the field and searches again.
        tag(again, R.id.tag_history, "j44b").performClick();
        assertEquals("j44b", ((EditText) again.findViewById(R.id.et_key)).getText().toString());
        Backend.await("the search again", () -> state.searches().stream().filter(s -> s.keyword.equals("j44b")).count() == before + 1);

        // The trash icon clears the history and hides its section, and a fresh instance confirms
        // the clear is kept.
        again.findViewById(R.id.iv_del).performClick();
        assertFalse(again.findViewById(R.id.ll_history).isShown());
        again.finish();
        assertFalse(openSearch().findViewById(R.id.ll_history).isShown());
    }

    /** Home tab → the search bar. */
    private static SearchActivity openSearch() {
        // Builds the main screen, whose home tab holds the search bar that starts the search
        // activity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_search).performClick();
        return Backend.startNext();
    }

    /** Types the keyword and presses the keyboard's search key. */
    private static void search(SearchActivity screen, String keyword) {
        // Setting the text and then firing the search editor action stands in for typing and
        // pressing the keyboard's search key.
        EditText key = screen.findViewById(R.id.et_key);
        key.setText(keyword);
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Collects the tag texts in child order; every child is assumed to be a TextView.
     */
    private static List<String> tags(SearchActivity screen, int group) {
        List<String> out = new ArrayList<>();
        ViewGroup tags = screen.findViewById(group);
        for (int i = 0; i < tags.getChildCount(); i++) {
            out.add(((TextView) tags.getChildAt(i)).getText().toString());
        }
        return out;
    }

    /**
     * Returns the first tag with exactly this text and fails the test with an AssertionError if
     * none matches.
     */
    private static View tag(SearchActivity screen, int group, String text) {
        ViewGroup tags = screen.findViewById(group);
        for (int i = 0; i < tags.getChildCount(); i++) {
            if (((TextView) tags.getChildAt(i)).getText().toString().equals(text)) {
                return tags.getChildAt(i);
            }
        }
        throw new AssertionError("no tag " + text);
    }
}
