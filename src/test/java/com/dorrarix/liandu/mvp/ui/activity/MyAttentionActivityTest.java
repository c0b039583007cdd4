/*
 * Tests the followed-projects screen, opened from the main screen's fourth bottom tab, in both its
 * followed-projects list and its ratings tab. Each test signs a user in and adds projects to the
 * server state. post then makes the follow or rating over HTTP with the user's token, so the data
 * exists before openMyAttention builds the screen from the recorded intent. Lists load
 * asynchronously, so rows are found with Backend.await and Backend.rowShowing.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.dorrarix.liandu.Backend;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.stub.server.StubState;
import com.dorrarix.liandu.util.AppNavigator;
import java.io.IOException;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyAttentionActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** 我的 → 我的关注 lists the projects I follow; a tap opens the project. */
    @Test
    public void myFollowedProjects() throws IOException {
        Backend.signIn(app, "j65-follows@example.com");
        int projectId = Backend.server().state().addProject("j65-followed", "J65").projectId;
        // The follow goes through the API as the signed-in user, so it belongs to that user's
        // list.
        post("v1/project/focus_project", "projectId", "" + projectId);
        StubState.Project tagged = Backend.server().state().addProject("j65-tagged", "J65");
        // A tagged project gives a row whose tags can be checked after the row is rebound to a
        // project with no tags.
        tagged.tags.add("j65-tag");
        post("v1/project/focus_project", "projectId", "" + tagged.projectId);

        MyAttentionActivity attention = openMyAttention();
        RecyclerView list = attention.findViewById(R.id.list);
        Backend.await("my followed projects", () -> Backend.allTexts(list).contains("J65 j65-followed"));
        View row = Backend.rowShowing(list, "j65-tag");
        // the row, reused for a project without tags, shows none of the tags it showed before
        list.getAdapter().onBindViewHolder(list.getChildViewHolder(row), list.getChildViewHolder(Backend.rowShowing(list, "J65 j65-followed")).getAdapterPosition());
        assertFalse(Backend.allTexts(row).contains("j65-tag"));
        Backend.rowShowing(list, "J65 j65-followed").findViewById(R.id.ll_item).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ProjectDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The click must carry the followed project's id. 0 is returned only if the extra is
        // missing.
        assertEquals(projectId, next.getIntExtra(ProjectDetailsActivity.EXTRA_DETAILS_ID, 0));
    }

    /** The rating tab lists my ratings; a row shows its six scores, 更多 opens the project. */
    @Test
    public void myRatings() throws IOException {
        Backend.signIn(app, "j66-ratings@example.com");
        int projectId = Backend.server().state().addProject("j66-rated", "J66").projectId;
        // A single rating with six scores, a comment and no follow. The row later shows 3.0
        // followed by the comment, and the dialog shows the wp and power scores.
        post("v1/project/rate", "projectId", "" + projectId, "content", "j66 值得关注", "groupScore", "3.0",
                "wpScore", "4.0", "busScore", "2.0", "powerScore", "5.0", "techScore", "1.0", "mediaScore", "3.0",
                "focusProject", "false");

        MyAttentionActivity attention = openMyAttention();
        attention.findViewById(R.id.rb_grade).performClick();
        // The tab switch is posted to the main looper. Draining it makes the ratings fragment
        // visible before the search below.
        shadowOf(Looper.getMainLooper()).idle();
        // The list is looked up in the first visible fragment, which after the switch is the
        // ratings tab.
        ViewGroup list = attention.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.isVisible()).findFirst().get().getView().findViewById(R.id.list);
        Backend.await("my ratings", () -> Backend.allTexts(list).contains("J66 j66-rated"));
        View row = Backend.rowShowing(list, "J66 j66-rated");
        assertTrue(Backend.allTexts(row), Backend.allTexts(row).contains("\n3.0\nj66 值得关注\n"));

        row.findViewById(R.id.ll_item).performClick();
        // Tapping a row opens a dialog with the scores per category. The values must match those
        // posted.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("4.0", ((TextView) dialog.findViewById(R.id.tv_wpScore)).getText().toString());
        assertEquals("5.0", ((TextView) dialog.findViewById(R.id.tv_powerScore)).getText().toString());
        row.findViewById(R.id.ll_more).performClick();
        assertEquals(projectId, shadowOf(app).getNextStartedActivity().getIntExtra(ProjectDetailsActivity.EXTRA_DETAILS_ID, 0));
    }

    private MyAttentionActivity openMyAttention() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tab_bottom_navigation)).getChildAt(3).performClick();
        // Draining the looper after the tab click lets the profile views exist before ll_attention
        // is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_attention).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MyAttentionActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MyAttentionActivity.class, next).setup().get();
    }

    /** Calls the stand-in as the signed-in user, to set up what the screen lists. */
    private void post(String path, String... form) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request request = new Request.Builder().url(Backend.server().baseUrl() + "/" + path)
                .header("Authorization", "Bearer " + AppNavigator.getToken(app).getAccess_token()).post(body.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.body().string().contains("\"code\":200"));
        }
    }
}
