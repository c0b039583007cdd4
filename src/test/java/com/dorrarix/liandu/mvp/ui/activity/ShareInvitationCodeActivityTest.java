/*
 * Logs in two users in turn and, for each, opens the invitation-code screen from the account tab.
 * It waits for the code's card image to replace the default avatar, then checks its proportions
 * and that it differs from the previous user's card. The card is then shared to three platforms,
 * and each share must carry that same bitmap as its image. At the end of each pass the token is
 * removed, so the second log-in starts from a signed-out state.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import static com.dorrarix.liandu.Backend.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.ShareParams;
import com.dorrarix.liandu.Backend;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.util.AppNavigator;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Show and share my invitation code from the "我的" tab. */
@RunWith(RobolectricTestRunner.class)
public class ShareInvitationCodeActivityTest {

    @Test
    public void eachUserSeesAndSharesTheCardOfTheirCode() {
        Bitmap previous = null;
        for (String email : new String[] {"j24-share@example.com", "j24-share2@example.com"}) {
            Backend.logIn(email);
            // The code read from backend state names what is awaited in the failure message.
            String code = Backend.server().state().account(email).inviteCode;
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.<ViewGroup>findViewById(R.id.tab_bottom_navigation).getChildAt(3).performClick();
            click(main, R.id.ll_share_code);
            ShareInvitationCodeActivity share = Backend.startNext();
            // The stand-in's 360 x 200 card of the code, fitted to the screen; the default avatar is 48 x 48.
            ImageView shown = share.findViewById(R.id.iv_share_invitation_code);
            // The default drawable is 48 wide, so any other intrinsic width means the card has
            // arrived.
            Backend.await("the card of " + code, () -> shown.getDrawable().getIntrinsicWidth() != 48);
            Bitmap card = ((BitmapDrawable) shown.getDrawable()).getBitmap();
            // 360 / 200 is 1.8, and a tolerance of 0.01 lets fitting scale the card but not
            // distort it.
            assertEquals(360 / 200f, card.getWidth() / (float) card.getHeight(), 0.01f);
            // The two users' codes give different cards; sameAs compares size, config and pixels.
            assertTrue(previous == null || !previous.sameAs(card));
            previous = card;
            // The recorded list grows across both passes, so only the entries after this count are
            // checked.
            int before = JShareInterface.getSharedForTest().size();

            click(share, R.id.iv_wechat);
            click(share, R.id.iv_friends);
            click(share, R.id.iv_weibo);
            List<ShareParams> shared = JShareInterface.getSharedForTest();
            assertEquals(before + 3, shared.size());
            for (ShareParams params : shared.subList(before, shared.size())) {
                assertEquals(2, params.getShareType());
                assertTrue(card.sameAs(params.getImageData()));
            }
            AppNavigator.removeToken(share); // signed out, so that the next log-in is waited for
        }
    }
}
