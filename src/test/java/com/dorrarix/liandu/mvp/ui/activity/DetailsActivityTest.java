/*
 * Tests the article page, DetailsActivity, with the stub server and Robolectric's ShadowWebView
 * standing in for the page content. Helpers unwrap the Tencent WebView to the platform one. That
 * lets the tests read the last loaded URL, fire WebViewClient callbacks by hand and fetch the
 * JsBridge registered as "listener". next takes the next started intent from the application's
 * shadow, so each navigation check consumes one started activity in order. The tests cover the
 * author header and font size, load-error retry, script and link navigation, good and bad deep
 * links, collecting with and without login, and posting comments.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import static com.dorrarix.liandu.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.blankj.utilcode.util.SPUtils;
import com.dorrarix.liandu.Backend;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.util.PreferenceKeys;
import com.dorrarix.liandu.stub.server.StubState;
import com.dorrarix.liandu.util.AppNavigator;
import com.dorrarix.liandu.util.JsBridge;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    /** The article page loads the article, shows its author and applies the chosen font size. */
    @Test
    public void articlePageShowsAuthorAndChangesFontSize() {
        DetailsActivity page = openArticle(102);
        // Waits for the author header to be filled from the server before the other checks;
        // article 102's author is "Alice".
        Backend.await("the author header", () -> "Alice".equals(text(page, R.id.tv_title)));
        ShadowWebView web = web(page);
        assertEquals("https://www.news-portal.example/app/news/102", web.getLastLoadedUrl());
        // endsWith checks only the app's own suffix, so the default user agent before it does not
        // matter.
        assertTrue(webView(page).getSettings().getUserAgentString().endsWith(" NEWSREADER-Android/1.0.0"));
        assertEquals("订阅", text(page, R.id.tv_state));
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_v).getVisibility());
        Backend.await("the collect state", () -> page.findViewById(R.id.ivb_collection).isEnabled());
        assertFalse(page.findViewById(R.id.ivb_collection).isSelected());

        // Robolectric runs no page load, so onPageFinished is called by hand; the page then sends
        // the stored font size, 1 here, to the page script as a javascript: URL.
        web.getWebViewClient().onPageFinished(webView(page), web.getLastLoadedUrl());
        assertEquals("javascript:toApp.changeFSize(1)", web.getLastLoadedUrl());
        page.findViewById(R.id.ivb_font).performClick();
        radio(ShadowDialog.getLatestDialog(), "大").performClick();
        assertEquals("javascript:toApp.changeFSize(0)", web.getLastLoadedUrl());
        // getInt falls back to 1 when nothing is stored, so reading 0 proves the choice of "大" was
        // saved under fontKey.
        assertEquals(0, SPUtils.getInstance().getInt(PreferenceKeys.fontKey, 1));
    }

    /** Load failure: the page gives way to the retry hint; tapping it shows the page again and reloads. */
    @Test
    public void loadErrorShowsHintAndTapRetries() {
        DetailsActivity page = openArticle(102);
        ShadowWebView web = web(page);
        // Reloads are counted before the error, so the retry can be checked as exactly one more.
        int reloads = web.getReloadInvocations();
        // Fires the error callback by hand with the four-argument signature, as a failed main-page
        // load would.
        web.getWebViewClient().onReceivedError(webView(page), -2, "net::ERR_NAME_NOT_RESOLVED", web.getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_hint).getVisibility());
        // INVISIBLE, unlike GONE, keeps the web view's space in the layout while the hint shows.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.web_view).getVisibility());

        page.findViewById(R.id.tv_hint).performClick();
        assertEquals(View.INVISIBLE, page.findViewById(R.id.tv_hint).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.web_view).getVisibility());
        assertEquals(reloads + 1, web.getReloadInvocations());
    }

    /** The page's script reaches the app through window.listener; page links open in the web screen. */
    @Test
    public void pageScriptAndLinksOpenAppScreens() {
        DetailsActivity page = openArticle(102);
        JsBridge listener = (JsBridge) web(page).getJavascriptInterface("listener");

        listener.onMoreComment(102);
        // Each next call takes one started intent, so every bridge call below is paired with the
        // screen it opened.
        Intent comments = next();
        assertEquals(CommentListActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals(102, comments.getIntExtra(CommentListActivity.EXTRA_MEDIAID, 0));

        listener.onAuthorClicked(1);
        Intent author = next();
        assertEquals(UserDetailsActivity.class.getName(), author.getComponent().getClassName());
        assertEquals(1, author.getIntExtra(UserDetailsActivity.EXTRA_AUTHORID, 0));

        // Index 1 makes the second URL the current image, while the whole array goes into the
        // all_image_urls extra.
        listener.onImageClicked(1, new String[]{"https://img.example/a.png", "https://img.example/b.png"});
        Intent photos = next();
        assertEquals(ImageActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals("https://img.example/b.png", photos.getStringExtra("current_image_url"));
        assertEquals(2, photos.getStringArrayListExtra("all_image_urls").size());

        listener.onLogin();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        // Returning true means the app handled the URL itself instead of loading it in the
        // article's WebView.
        assertTrue(web(page).getWebViewClient().shouldOverrideUrlLoading(webView(page), "https://other.example/page"));
        Intent link = next();
        assertEquals(WebActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("https://other.example/page", link.getStringExtra("EXTRA_URL"));
    }

    /** External liandu://news and liandu://author links open the article and the author page. */
    @Test
    public void deepLinksOpenArticleAndAuthor() {
        // Called only to start the stub server; the deep-link intents below are built directly
        // instead of through AppNavigator.
        Backend.server();
        Intent news = new Intent(Intent.ACTION_VIEW, Uri.parse("liandu://news?id=103"));
        // resolve asks the package manager which activity the link maps to, apart from building
        // that activity below.
        assertEquals(DetailsActivity.class.getName(), resolve(news));
        DetailsActivity page = Robolectric.buildActivity(DetailsActivity.class, news).setup().get();
        Backend.await("the author header", () -> "区块链老白".equals(text(page, R.id.tv_title)));
        assertEquals("https://www.newsreader.example/app/news/103", web(page).getLastLoadedUrl());

        Intent author = new Intent(Intent.ACTION_VIEW, Uri.parse("liandu://author?id=3"));
        assertEquals(UserDetailsActivity.class.getName(), resolve(author));
        UserDetailsActivity authorPage = Robolectric.buildActivity(UserDetailsActivity.class, author).setup().get();
        Backend.await("the author page", () -> Backend.texts(authorPage.getWindow().getDecorView(), R.id.tv_nickname).contains("Carol"));
    }

    /** A link without a numeric id, and leaving a linked page, go home (welcome when main is not running). */
    @Test
    public void badDeepLinksAndLeavingALinkedPageGoHome() {
        Backend.server();
        // Non-numeric and missing ids for both link kinds; each must finish its screen at once and
        // start WelcomeActivity.
        for (String link : new String[]{"liandu://news?id=abc", "liandu://news", "liandu://author?id=x1", "liandu://author"}) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            // The screen is chosen from the link text, so each bad link is fed to the activity of
            // its own kind.
            Class<? extends android.app.Activity> screen = link.contains("author") ? UserDetailsActivity.class : DetailsActivity.class;
            android.app.Activity opened = Robolectric.buildActivity(screen, intent).setup().get();
            assertTrue(link, opened.isFinishing());
            assertEquals(link, WelcomeActivity.class.getName(), next().getComponent().getClassName());
        }

        // A valid link this time: the page stays open, and only the back button sends it home.
        DetailsActivity page = Robolectric.buildActivity(DetailsActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("liandu://news?id=103"))).setup().get();
        assertFalse(page.isFinishing());
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
        assertEquals(WelcomeActivity.class.getName(), next().getComponent().getClassName());
    }

    /** Collecting needs a login; then the star collects and uncollects the article on the server. */
    @Test
    public void starCollectsAndUncollectsAfterLogin() {
        StubState state = Backend.server().state();
        DetailsActivity guestPage = openArticle(104);
        // The star is clicked only after it becomes enabled, once the collect state has loaded.
        Backend.await("the collect state", () -> guestPage.findViewById(R.id.ivb_collection).isEnabled());
        guestPage.findViewById(R.id.ivb_collection).performClick();
        // As a guest, the tap opens the login dialog screen.
        assertEquals(DialogLoginActivity.class.getName(), next().getComponent().getClassName());

        int me = Backend.logIn("j32-reader@example.com");
        // A fresh page is opened after logging in rather than reusing guestPage.
        DetailsActivity page = openArticle(104);
        View star = page.findViewById(R.id.ivb_collection);
        Backend.await("the collect state", star::isEnabled);
        star.performClick();
        // The star's selected state marks the article as collected; waiting on it covers the
        // server round trip.
        Backend.await("the collection", star::isSelected);
        assertTrue(state.collected(me, 104));

        star.performClick();
        Backend.await("the removal", () -> !star.isSelected());
        assertFalse(state.collected(me, 104));
    }

    /** Failure: a page opened by URL only (media id 0) can't be collected; the server's message shows. */
    @Test
    public void collectFailureShowsServerMessage() {
        Backend.logIn("j32-url@example.com");
        // Media id 0 with an explicit URL, so the page has no article the server can collect.
        AppNavigator.openDetailsPage(0, "", "https://www.news-portal.example/app/special");
        DetailsActivity page = Backend.startNext();
        View star = page.findViewById(R.id.ivb_collection);
        Backend.await("the collect state", star::isEnabled);
        star.performClick();
        Backend.await("the failure", () -> "文章不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(star.isSelected());
    }

    /** A logged-in reader posts a trimmed comment from the article page; an empty one is refused. */
    @Test
    public void postCommentFromArticlePage() {
        StubState state = Backend.server().state();
        int me = Backend.logIn("j35-reader@example.com");
        StubState.Article article = state.addArticle(0, 5, "j35 article");
        DetailsActivity page = openArticle(article.id);

        page.findViewById(R.id.ivb_editor).performClick();
        Dialog editor = ShadowDialog.getLatestDialog();
        EditText content = editor.findViewById(R.id.et_content);
        // Spaces alone count as empty, and the editor stays open.
        content.setText("   ");
        editor.findViewById(R.id.tv_save).performClick();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isShowing());

        content.setText("  j35 good read  ");
        // The counter counts the untrimmed text: 2 leading spaces, 13 characters of "j35 good
        // read" and 2 trailing spaces make 17.
        assertEquals("17/500", ((TextView) editor.findViewById(R.id.tv_number)).getText().toString());
        editor.findViewById(R.id.tv_save).performClick();
        Backend.await("the comment", () -> "评论成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The stored content is trimmed, unlike the text the counter counted.
        assertTrue(state.comments().stream().anyMatch(c -> c.userId == me && c.mediaId == article.id && "j35 good read".equals(c.content)));

        // a comment with +, =, & and % reaches the server as written
        page.findViewById(R.id.ivb_editor).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        ((EditText) second.findViewById(R.id.et_content)).setText("j35 1+1=2 & 100%");
        second.findViewById(R.id.tv_save).performClick();
        // Matched on the exact string, so any change to the special characters makes this wait
        // fail.
        Backend.await("the second comment", () -> state.comments().stream().anyMatch(c -> c.mediaId == article.id && "j35 1+1=2 & 100%".equals(c.content)));
    }

    private static DetailsActivity openArticle(int mediaId) {
        // Makes sure the stub server is running before AppNavigator starts the page.
        Backend.server();
        AppNavigator.openNewsDetails(mediaId, "");
        return Backend.startNext();
    }

    private static android.webkit.WebView webView(DetailsActivity page) {
        // The layout's web_view is a Tencent WebView; getView gives the platform WebView that
        // Robolectric shadows.
        return (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.web_view)).getView();
    }

    private static ShadowWebView web(DetailsActivity page) {
        return shadowOf(webView(page));
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String resolve(Intent intent) {
        // Returns the class name of the activity whose manifest intent filter matches the link.
        return RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
    }

    private static View radio(Dialog dialog, String label) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the label, ignoring case, so a
        // longer label that merely contains "大" would also be found.
        dialog.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // The exact-equality check keeps only the view whose whole text is the label.
        for (View v : found) {
            if (label.equals(((TextView) v).getText().toString())) {
                return v;
            }
        }
        // No exact match fails the test, naming the missing label.
        throw new AssertionError("no " + label);
    }
}
