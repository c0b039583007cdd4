package com.dorrarix.liandu.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.ShareParams;
import com.dorrarix.liandu.Backend;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.model.entity.Account;
import com.dorrarix.liandu.util.AppNavigator;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J24: show and share my invitation code from the "我的" tab. */
@RunWith(RobolectricTestRunner.class)
public class ShareInvitationCodeActivityTest {

    @Test
    public void invitationPictureIsSharedToEachPlatform() {
        // No invite code: the screen shows (and shares) the default picture; a code would make it
        // load the picture from the app's image CDN, which tests must not reach.
        Backend.logIn("j24-share@example.com");
        Backend.server().state().account("j24-share@example.com").inviteCode = "";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.<ViewGroup>findViewById(R.id.tab_bottom_navigation).getChildAt(3).performClick();
        Backend.await("profile refresh of 我的", () -> AppNavigator.getUserBean(main).getInviteCode().isEmpty());
        click(main, R.id.ll_share_code);
        ShareInvitationCodeActivity share = Backend.startNext();
        assertEquals("", ((Account.UserBean) share.getIntent().getSerializableExtra(ShareInvitationCodeActivity.USERBEAN)).getInviteCode());
        int before = JShareInterface.getSharedForTest().size();

        click(share, R.id.iv_wechat);
        click(share, R.id.iv_friends);
        click(share, R.id.iv_weibo);
        List<ShareParams> shared = JShareInterface.getSharedForTest();
        assertEquals(before + 3, shared.size());
        for (ShareParams params : shared.subList(before, shared.size())) {
            assertEquals(2, params.getShareType());
            assertNotNull(params.getImageData());
        }
    }

    /** A tap; idling lets ButterKnife re-enable clicks, which it does on the main looper. */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
