/*
 * Robolectric tests open the third bottom tab of the main screen and check the
 * ProjectListFragment's XRecyclerView against projects added to the server state. The first test
 * checks row text under a comma-decimal locale, checks that a rebound row drops its old tags, and
 * checks that a tap opens ProjectDetailsActivity. The second scrolls until the last page and its
 * end footer have loaded, then refreshes and expects exactly one more row. openProjectTab finds
 * the fragment by the tag main_tab_2 after the looper has run the tab switch.
 */
package com.dorrarix.liandu.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.dorrarix.liandu.Backend;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.ui.activity.MainActivity;
import com.dorrarix.liandu.mvp.ui.activity.ProjectDetailsActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProjectListFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The 评测 tab lists the projects with their tags; a tap opens the project's details. */
    @Test
    public void projectTabListsProjectsAndOpensDetails() {
        // An extra project with an empty second argument; its adapter position is where the tagged
        // row's holder gets rebound later.
        Backend.server().state().addProject("j57-untagged", "");
        // on a device whose language writes decimals with a comma, the scores still show
        Locale locale = Locale.getDefault();
        // The German locale writes decimals with a comma, so a score formatted through the default
        // locale would read 3,3 and the row check for 3.3 would fail.
        Locale.setDefault(Locale.GERMANY);
        ProjectListFragment tab = openProjectTab();
        XRecyclerView list = tab.getView().findViewById(R.id.list);
        Backend.await("the first page of projects", () -> Backend.allTexts(list).contains("j57-untagged"));
        assertEquals(View.VISIBLE, list.findViewById(R.id.btn_feedback).getVisibility());
        // The adapter position of the untagged row, kept so that another row's holder can be bound
        // to it.
        int untagged = list.getChildViewHolder(Backend.rowShowing(list, "j57-untagged")).getAdapterPosition();
        View tagged = Backend.rowShowing(list, "Greenwood 青木");
        String row = Backend.allTexts(tagged);
        // The row's text doubles as the failure message, so a mismatch shows what the row actually
        // held.
        assertTrue(row, row.contains("3.3\n治理\nDAO\n") && row.contains("45人关注"));
        // The default locale is process-wide, so it is restored before the remaining checks and
        // before later tests see it.
        Locale.setDefault(locale);
        // the row, reused for a project without tags, shows none of the tags it showed before
        list.getAdapter().onBindViewHolder(list.getChildViewHolder(tagged), untagged);
        // The tagged row's holder has just been rebound to the untagged position, as recycling
        // would do, so DAO must be gone; a holder that only ever adds tag views would still show
        // it.
        assertFalse(Backend.allTexts(tagged).contains("DAO"));

        Backend.rowShowing(list, "Origin Ledger 原点账本").performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ProjectDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Origin Ledger 原点账本 is project 3, and that id must reach the details screen in
        // EXTRA_DETAILS_ID.
        assertEquals(3, next.getIntExtra(ProjectDetailsActivity.EXTRA_DETAILS_ID, 0));
    }

    /** Paging asks for the next page until the total is reached; a later pull adds only newer projects. */
    @Test
    public void pagingStopsAtTheTotalAndRefreshAddsOnlyNewProjects() {
        // Ten extra projects push the list past one page. StubServer's paged gives 10 items per
        // page unless pageNum says otherwise, newest first as projectList orders them.
        for (int i = 1; i <= 10; i++) {
            Backend.server().state().addProject("j57-paged-" + i, "");
        }
        ProjectListFragment tab = openProjectTab();
        XRecyclerView list = tab.getView().findViewById(R.id.list);
        Backend.await("the first page", () -> Backend.allTexts(list).contains("j57-paged-10"));
        // The oldest project is on page 2; after it the footer says there is no more.
        Backend.await("the last page", () -> {
            // Each poll scrolls 400 pixels further, so the list keeps reaching its bottom and
            // asking for the next page until the end footer shows.
            list.scrollBy(0, 400);
            return Backend.allTexts(list).contains("StarChain 星链通") && Backend.allTexts(list).contains(app.getString(R.string.loadingmore_end));
        });
        // The row count of the fully loaded list, the baseline the refresh must raise by one.
        int rows = list.getAdapter().getItemCount();

        Backend.server().state().addProject("j57-newer", "");
        // StubServer's v1/project/refresh returns only projects whose createdAt is above the
        // maxTime parameter, so only j57-newer should be added.
        list.refresh();
        Backend.await("the newer project on top", () -> Backend.allTexts(list).contains("j57-newer"));
        assertEquals(rows + 1, list.getAdapter().getItemCount());
        assertEquals("已为您更新1条数据", ((TextView) tab.getView().findViewById(R.id.tv_notification_txt)).getText().toString());
    }

    private ProjectListFragment openProjectTab() {
        Backend.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tab_bottom_navigation)).getChildAt(2).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The click on the third navigation item (index 2) above opens this tab, and idling the
        // looper lets the switch finish so the fragment is registered under main_tab_2.
        return (ProjectListFragment) main.getSupportFragmentManager().findFragmentByTag("main_tab_2");
    }
}
