/*
 * Robolectric tests open a news article page and an author page, then tap the WeChat, Weibo and
 * copy-link entries of the share sheet. share notes how many entries
 * JShareInterface.getSharedForTest holds, taps the platform and returns the newest entry once the
 * list grows. sheet keeps clicking the share icon until a showing dialog with the WeChat entry
 * exists. The checks cover title, text, link and image, including the fallbacks for an author with
 * no intro and no avatar.
 */
package com.dorrarix.liandu.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.ShareParams;
import com.dorrarix.liandu.Backend;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.stub.server.StubState;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareHelperTest {

    @Test
    public void articleIsSharedAsALinkCardOrItsLinkCopied() {
        StubState.Article article = Backend.server().state().article(101);
        // Article 101 comes from the server state; openNewsDetails starts its page, and
        // Backend.startNext returns the started activity.
        AppNavigator.openNewsDetails(101, article.title);
        Activity page = Backend.startNext();

        ShareParams card = share(page, R.id.iv_share, R.id.ll_wechat);
        assertEquals(3, card.getShareType());
        assertEquals(article.title, card.getTitle());
        assertEquals(article.summary, card.getText());
        // The WeChat card link and the copied link use different hosts; both are asserted as they
        // stand.
        assertEquals("https://www.news-site.example/app/news/101", card.getUrl());
        // the article's cover (the stand-in draws 160 x 100 placeholders), not the launcher icon
        assertEquals(160, card.getImageData().getWidth());
        assertEquals(100, card.getImageData().getHeight());

        sheet(page, R.id.iv_share).findViewById(R.id.ll_link).performClick();
        assertEquals("https://www.news-portal.example/app/news/101", clipboard());
        assertEquals("链接已成功复制到剪贴板", ShadowToast.getTextOfLatestToast());
    }

    /** An author with no intro and no avatar: the default text and the launcher icon; Weibo gets the title. */
    @Test
    public void weiboGetsTheTitleAndMissingTextOrImageFallsBack() {
        StubState state = Backend.server().state();
        StubState.User author = state.addUser("j47-author@example.com", "pass12345", "j47作者");
        state.makeAuthor(author.id, 1);
        AppNavigator.openUserDetails(author.id);
        Activity page = Backend.startNext();

        ShareParams wechat = share(page, R.id.iv_share, R.id.ll_wechat);
        assertEquals("j47作者的作者主页", wechat.getTitle());
        assertEquals("发现区块链无限可能", wechat.getText());
        assertEquals("https://news.example/app/author/" + author.id, wechat.getUrl());
        // the 48 x 48 launcher icon
        assertEquals(48, wechat.getImageData().getWidth());

        ShareParams weibo = share(page, R.id.iv_share, R.id.ll_weibo);
        // Weibo gets the page title as its text, where WeChat got the default 发现区块链无限可能.
        assertEquals("j47作者的作者主页", weibo.getText());

        sheet(page, R.id.iv_share).findViewById(R.id.ll_link).performClick();
        assertEquals("https://www.reader.example/app/author/" + author.id, clipboard());
    }

    /** Opens the page's share sheet once the page has what it shares. */
    private static Dialog sheet(Activity page, int shareIcon) {
        // A one-element array carries the dialog out of the lambda, which cannot assign a local
        // variable.
        Dialog[] sheet = new Dialog[1];
        Backend.await("the share sheet", () -> {
            // The icon is clicked again on every poll, and only a showing dialog holding ll_wechat
            // counts, so other dialogs and clicks made before the page is ready are passed over.
            page.findViewById(shareIcon).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest != null && latest.isShowing() && latest.findViewById(R.id.ll_wechat) != null) {
                sheet[0] = latest;
                return true;
            }
            return false;
        });
        return sheet[0];
    }

    private static ShareParams share(Activity page, int shareIcon, int platform) {
        // Counting before the tap lets the wait tell this share from ones recorded earlier in the
        // same test; the last entry of the list is then this tap's.
        int before = JShareInterface.getSharedForTest().size();
        sheet(page, shareIcon).findViewById(platform).performClick();
        Backend.await("the share", () -> JShareInterface.getSharedForTest().size() > before);
        List<ShareParams> shared = JShareInterface.getSharedForTest();
        return shared.get(shared.size() - 1);
    }

    private static String clipboard() {
        // The copy-link entry puts the URL in the clipboard's primary text, which is read here.
        return ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .getText().toString();
    }
}
