/*
 * Robolectric tests for the project details screen and the screens it leads to: rating, the
 * ratings list, more news, more whitepapers and the full description. Each test builds activities
 * from Intents, clicks views, waits with Backend.await for asynchronous loads, and then checks
 * texts, visibility, toasts, the clipboard, dialogs and the next started activity. Follows and
 * ratings are also read back from the server state. openDetails is the shared entry point: it
 * returns only once loading has ended in either content or the empty view. Tests that write to the
 * server create their own user and project, so their records can be found by those ids.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import static com.dorrarix.liandu.Backend.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dorrarix.liandu.Backend;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.ui.widget.XRadarView;
import com.dorrarix.liandu.stub.server.StubState;
import com.tencent.smtt.sdk.WebView;
import com.willy.ratingbar.ScaleRatingBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Tests run under Robolectric, so activities, dialogs, toasts and the main looper are simulated
 * and can be inspected through shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectDetailsActivityTest {
    /**
     * The application is used to read the clipboard and, through its shadow, the activities
     * started outside a result flow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The details page shows the project, its token, the score radar and its sections. */
    @Test
    public void detailsShowTheProjectWithItsScoreRadar() {
        // Project 1 is expected to be seeded with two ratings, three timeline entries, news and a
        // whitepaper, and the assertions below rely on that data.
        ProjectDetailsActivity details = openDetails(1);
        assertEquals("StarChain 星链通", text(details, R.id.tv_name));
        assertEquals("已上线", text(details, R.id.tv_status));
        assertEquals("BTC/ETH/USDT", text(details, R.id.tv_dealCoins));
        assertEquals("0.12 USD", text(details, R.id.tv_priceandcoin));
        // The count in parentheses is the number of ratings, and the radar value checked next is
        // averaged from those same two ratings.
        assertEquals("查看评分详情(2)", text(details, R.id.tv_grade_detail));
        // wp 4.0 and 3.5 average 3.8 (one decimal), shown as 3.8 / 5 on the radar's first axis.
        assertEquals(0.76, ((XRadarView) details.findViewById(R.id.radarView1)).getPercents()[0], 1e-9);
        // The timeline container must hold exactly three rows for the seeded project.
        assertEquals(3, ((LinearLayout) details.findViewById(R.id.ll_time)).getChildCount());
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_more_news).getVisibility());
        assertTrue(Backend.allTexts(details.findViewById(R.id.ll_more_wp)).contains("StarChain 白皮书"));

        // Tapping the concept tab swaps the shared description text to the project's concept tags.
        details.findViewById(R.id.tv_concept).performClick();
        assertEquals("公链 / 智能合约", text(details, R.id.tv_description));
        // Runs queued main-looper work before the account button is clicked, so the dialog opens
        // on settled views.
        shadowOf(Looper.getMainLooper()).idle();
        details.findViewById(R.id.btn_acc).performClick();
        // In the account dialog, the Twitter icon copies the project's account name to the
        // clipboard and confirms with a toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_twitter).performClick();
        assertEquals("复制账号成功", ShadowToast.getTextOfLatestToast());
        assertEquals("starchain", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        // The back arrow finishes the activity rather than starting another one.
        details.findViewById(R.id.iv_back).performClick();
        assertTrue(details.isFinishing());
    }

    /** A failed load shows the server's message and the empty view; without ratings or login the buttons only tell. */
    @Test
    public void failedLoadUnratedProjectAndFollowWithoutLogin() {
        // An id that no project has; the server's message appears as a toast and openDetails
        // returns because the empty view became visible.
        ProjectDetailsActivity missing = openDetails(999999);
        assertEquals("项目不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, missing.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.GONE, missing.findViewById(R.id.ll_content).getVisibility());
        missing.findViewById(R.id.tv_content).performClick();

        // A project made with an empty second argument has no ratings, so it exercises the unrated
        // branch.
        ProjectDetailsActivity unrated = openDetails(Backend.server().state().addProject("j58-unrated", "").projectId);
        // The follow button gets a tag once the follow state has loaded, and clicks before that
        // point would test nothing.
        Backend.await("the follow state", () -> unrated.findViewById(R.id.tv_attention).getTag() != null);
        unrated.findViewById(R.id.tv_grade_detail).performClick();
        assertEquals("暂无用户评分", ShadowToast.getTextOfLatestToast());
        // Without ratings, the grade detail link only toasts and starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        unrated.findViewById(R.id.tv_attention).performClick();
        // With no user signed in, tapping follow routes to the login dialog activity instead of
        // calling the server.
        assertEquals(DialogLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** 关注项目 follows the project on the server and 已关注 unfollows it again. */
    @Test
    public void followThenUnfollow() {
        // signIn returns the user id, which is needed to query the follow relation on the server.
        int userId = Backend.signIn(app, "j59-follow@example.com");
        int projectId = Backend.server().state().addProject("j59-project", "J59").projectId;
        ProjectDetailsActivity details = openDetails(projectId);
        // Waits until the initial follow state shows as not followed before toggling it.
        Backend.await("the follow state", () -> "关注项目".equals(text(details, R.id.tv_attention)));

        details.findViewById(R.id.tv_attention).performClick();
        Backend.await("the follow", () -> "已关注".equals(text(details, R.id.tv_attention)));
        // The server state confirms the follow, not just the button label.
        assertTrue(Backend.server().state().following(userId, projectId));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());

        // A second tap on the same button toggles back and removes the relation.
        details.findViewById(R.id.tv_attention).performClick();
        Backend.await("the unfollow", () -> "关注项目".equals(text(details, R.id.tv_attention)));
        assertFalse(Backend.server().state().following(userId, projectId));
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
    }

    /** 评分 opens the rating form for a result; 提交 stores the rating and the ratings list opens. */
    @Test
    public void rateTheProjectThenSeeTheRatings() {
        int userId = Backend.signIn(app, "j60-rate@example.com");
        int projectId = Backend.server().state().addProject("j60-project", "J60").projectId;
        ProjectDetailsActivity details = openDetails(projectId);
        // The rating button starts the form for a result, so the form's intent is captured from
        // the details activity's shadow.
        details.findViewById(R.id.tv_grade).performClick();
        Intent form = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals(GradeProjectActivity.class.getName(), form.getComponent().getClassName());

        // The form is built from the captured intent so that it carries the project id set by the
        // details screen.
        GradeProjectActivity grade = Robolectric.buildActivity(GradeProjectActivity.class, form).setup().get();
        // The six scores map to wp, bus, tech, group, power and media in that order, matching the
        // stored fields checked below.
        rate(grade, "j60 团队很强", 4.5f, 4f, 3.5f, 3f, 2.5f, 2f);
        ((CheckBox) grade.findViewById(R.id.checkBox)).setChecked(true);
        // The form finishes only after the server accepts, so the wait below covers the network
        // round trip.
        grade.findViewById(R.id.btn_finish).performClick();
        Backend.await("the rating", grade::isFinishing);
        assertEquals("提交评分成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(grade).getResultCode());
        // Picks this test's rating by user and project id, so ratings seeded for other projects
        // are ignored.
        StubState.Rating rating = Backend.server().state().ratings().stream()
                .filter(r -> r.userId == userId && r.projectId == projectId).findFirst().get();
        assertEquals("j60 团队很强", rating.content);
        // form order: wp, bus, tech, group, power, media
        assertArrayEquals(new double[]{4.5, 4, 3.5, 3, 2.5, 2}, new double[]{rating.wpScore, rating.busScore,
                rating.techScore, rating.groupScore, rating.powerScore, rating.mediaScore}, 0);
        // Submitting a rating also leaves the user following the project.
        assertTrue(Backend.server().state().following(userId, projectId));

        // Delivering RESULT_OK to the details screen makes it open the ratings list for the same
        // project id.
        shadowOf(details).receiveResult(form, Activity.RESULT_OK, null);
        Intent ratings = shadowOf(app).getNextStartedActivity();
        assertEquals(GradeListActivity.class.getName(), ratings.getComponent().getClassName());
        assertEquals(projectId, ratings.getIntExtra(GradeListActivity.EXTRA_PROJECTID, 0));
    }

    /** 提交 needs six ratings and a non-blank comment; a rejected rating keeps the form; the guide shows once per user. */
    @Test
    public void ratingFormChecks() {
        Backend.signIn(app, "j60-checks@example.com");
        // The form is started directly with a project id extra, without going through the details
        // screen.
        Intent form = new Intent(app, GradeProjectActivity.class)
                .putExtra(GradeProjectActivity.EXTRA_PROJECTID, Backend.server().state().addProject("j60-checks", "").projectId);
        GradeProjectActivity grade = Robolectric.buildActivity(GradeProjectActivity.class, form).setup().get();
        // The rating guide dialog appears on this user's first open of the form.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        View submit = grade.findViewById(R.id.btn_finish);
        // A whitespace-only comment counts as blank, so submit stays disabled even with all six
        // scores set.
        rate(grade, "   ", 5, 5, 5, 5, 5, 5);
        assertFalse(submit.isEnabled());
        // A zero score on the sixth bar keeps submit disabled, because all six ratings must be
        // non-zero.
        rate(grade, "好", 5, 5, 5, 5, 5, 0);
        assertFalse(submit.isEnabled());
        // Markup passes the client-side checks and enables submit; only the server rejects it.
        rate(grade, "<b>好</b>", 5, 5, 5, 5, 5, 1);
        assertTrue(submit.isEnabled());

        submit.performClick();
        // The server's refusal is shown as a toast, and the form stays open so the input is kept.
        Backend.await("the rejection", () -> "内容不可包含特殊字符".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(grade.isFinishing());

        // A second open by the same user leaves the shown-dialog count at 1, so the guide does not
        // appear again.
        GradeProjectActivity again = Robolectric.buildActivity(GradeProjectActivity.class, form).setup().get();
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // 评分指引 opens the rating standard page, whose 评估算法 opens the algorithm page.
        again.findViewById(R.id.tv_head_more).performClick();
        // The standard page is built from the intent that the guide link started.
        GradeRegulationActivity standard = Robolectric.buildActivity(GradeRegulationActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // The standard page loads its fixed rate-standard address in the web view.
        assertEquals("https://www.ratingportal.example/app/project/rate-standard",
                ((WebView) standard.findViewById(R.id.web_view)).getUrl());
        // The algorithm button on the standard page leads to the algorithm page, identified by its
        // title.
        standard.findViewById(R.id.btn_arithmetic).performClick();
        GradeArithmeticActivity algorithm = Robolectric.buildActivity(GradeArithmeticActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("评估算法", text(algorithm, R.id.tv_title));
    }

    /** 查看评分详情(N) lists the ratings; a row opens its six scores. */
    @Test
    public void ratingsListShowsEachRatingsScores() {
        ProjectDetailsActivity details = openDetails(1);
        // With ratings present, the link starts the ratings list activity instead of showing a
        // toast.
        details.findViewById(R.id.tv_grade_detail).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(GradeListActivity.class.getName(), next.getComponent().getClassName());

        GradeListActivity ratings = Robolectric.buildActivity(GradeListActivity.class, next).setup().get();
        View list = ratings.findViewById(R.id.list);
        // Waits for one seeded comment to appear before checking the other, because the list fills
        // asynchronously.
        Backend.await("the ratings", () -> Backend.allTexts(list).contains("落地场景还需观察"));
        assertTrue(Backend.allTexts(list).contains("团队扎实, 文档完整"));
        // Clicking the row that shows the comment opens a dialog with that rating's details.
        Backend.rowShowing((ViewGroup) list, "落地场景还需观察").performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("区块链老白", ((TextView) dialog.findViewById(R.id.tv_nickname)).getText().toString());
        // Scores are shown with one decimal, so a whole score of 3 reads "3.0".
        assertEquals("3.5", ((TextView) dialog.findViewById(R.id.tv_wpScore)).getText().toString());
        assertEquals("3.0", ((TextView) dialog.findViewById(R.id.tv_mediaScore)).getText().toString());
    }

    /** 更多 in the news section lists all the project's news. */
    @Test
    public void moreNewsListsAllTheProjectsNews() {
        ProjectDetailsActivity details = openDetails(1);
        // The more link in the news section starts the full news list for the project.
        details.findViewById(R.id.tv_more_news).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MoreNewActivity.class.getName(), next.getComponent().getClassName());

        MoreNewActivity more = Robolectric.buildActivity(MoreNewActivity.class, next).setup().get();
        ViewGroup list = more.findViewById(R.id.list);
        // Waits for a news item that belongs to the project before tapping a row.
        Backend.await("the project's news", () -> Backend.allTexts(list).contains("本站周报: 本周公链动态一览"));
        Backend.rowShowing(list, "星链通虚拟机性能测试").performClick();
        Intent article = shadowOf(app).getNextStartedActivity();
        // A news row opens the article with its page address passed in EXTRA_URL.
        assertEquals("https://www.news-site.example/app/news/122", article.getStringExtra("EXTRA_URL"));
    }

    /** 更多 whitepapers lists them all (a row opens its file); 更多 intro shows the full description. */
    @Test
    public void moreWhitepapersAndFullDescription() {
        ProjectDetailsActivity details = openDetails(1);
        // The more link in the whitepaper section starts the list of all whitepapers.
        details.findViewById(R.id.tv_more_wp).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        MoreWPActivity papers = Robolectric.buildActivity(MoreWPActivity.class, next).setup().get();
        // A whitepaper row starts a view intent whose data is the file path under the server's
        // base URL.
        Backend.rowShowing(papers.findViewById(R.id.list), "StarChain 白皮书").performClick();
        assertEquals(Backend.server().baseUrl() + "/files/docs/starchain-whitepaper.pdf",
                shadowOf(app).getNextStartedActivity().getDataString());

        // The more link on the intro starts a screen that shows the full description text.
        details.findViewById(R.id.tv_more_brief).performClick();
        next = shadowOf(app).getNextStartedActivity();
        MoreDetailsActivity intro = Robolectric.buildActivity(MoreDetailsActivity.class, next).setup().get();
        assertEquals("星链通提供 3 秒出块与确定性最终性。", text(intro, R.id.tv_content));
    }

    /**
     * scores needs at least six values, in the bar order listed; fewer throws
     * ArrayIndexOutOfBoundsException and any extra values are ignored. The comment is typed after
     * the bars.
     */
    private static void rate(GradeProjectActivity grade, String comment, float... scores) {
        int[] bars = {R.id.rb_wpScore, R.id.rb_busScore, R.id.rb_techScore, R.id.rb_groupScore, R.id.rb_powerScore, R.id.rb_mediaScore};
        for (int i = 0; i < bars.length; i++) {
            ((ScaleRatingBar) grade.findViewById(bars[i])).setRating(scores[i]);
        }
        ((EditText) grade.findViewById(R.id.et_content)).setText(comment);
    }

    /**
     * Returns only after loading has finished, whether it succeeded or failed, so callers can
     * assert right away.
     */
    private ProjectDetailsActivity openDetails(int projectId) {
        // The result is discarded; the call is made before the activity is built, so whatever it
        // sets up already exists when the screen loads.
        Backend.server();
        Intent intent = new Intent(app, ProjectDetailsActivity.class).putExtra(ProjectDetailsActivity.EXTRA_DETAILS_ID, projectId);
        ProjectDetailsActivity details = Robolectric.buildActivity(ProjectDetailsActivity.class, intent).setup().get();
        // Success hides the loading view and failure shows the empty view; waiting for either lets
        // a missing project return here too.
        Backend.await("the project details", () -> details.findViewById(R.id.rl_load).getVisibility() == View.GONE
                || details.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        return details;
    }
}
