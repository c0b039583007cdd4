/*
 * Drives the personal details screen along the path a user takes, from the header on the main
 * screen's 我的 tab, for accounts made by Backend.logIn or directly in StubState. Shown text is read
 * with Backend.text and views are triggered with Backend.click. Each newly opened screen is taken
 * with Backend.startNext. Results that depend on server calls are awaited and compared with the
 * server-side user record. The avatar tests feed a generated JPEG into TakePhotoImpl and choose
 * the camera in the source dialog. The editor tests cover saving, input limits and the discard
 * confirmation.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import static com.dorrarix.liandu.Backend.click;
import static com.dorrarix.liandu.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.dorrarix.liandu.Backend;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.stub.server.StubState;
import com.dorrarix.liandu.util.AppNavigator;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;
import org.devio.takephoto.app.TakePhotoImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The personal details page, changing the avatar (camera, crop, Qiniu upload, profile), and the
 * editors the page opens: nickname, self-introduction, company.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountDetailsActivityTest {

    @Test
    public void detailsPageFromAccountHeaderShowsUserAndOpensEditors() {
        // logIn returns the account id, which is used below for the expected invite code "T" + id.
        int id = Backend.logIn("j19-details@example.com");
        StubState.User user = Backend.server().state().account("j19-details@example.com");
        AccountDetailsActivity details = openDetails();

        assertEquals("个人资料", text(details, R.id.tv_title));
        assertEquals("ID:" + user.uuid, text(details, R.id.tv_uuid));
        // A new account's nickname is the part of its email before the @.
        assertEquals("j19-details", text(details, R.id.tv_nickname));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.selfintro_empty), text(details, R.id.tv_selfIntro));
        assertEquals("T" + id, text(details, R.id.tv_inviteCode));
        // A plain account hides the company and author rows; authorSeesCompanyAndOwnAuthorPage
        // checks the opposite case.
        assertEquals(View.GONE, details.findViewById(R.id.ll_company).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.ll_author).getVisibility());

        click(details, R.id.ll_nickname);
        assertEquals(AccountEditNicknameActivity.class, Backend.startNext().getClass());
        click(details, R.id.ll_intro);
        assertEquals(AccountEditSelfIntroActivity.class, Backend.startNext().getClass());
    }

    @Test
    public void cameraPhotoIsUploadedAndBecomesTheAvatar() throws IOException {
        Backend.logIn("j20-avatar@example.com");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The picked images are set before the page opens, so the camera choice below receives
        // this file.
        TakePhotoImpl.setPickedImagesForTest(photo());
        // Upload keys already present are copied first, so the set difference below isolates the
        // one upload this test makes, even if earlier uploads are in the server state.
        Set<String> before = new HashSet<>(Backend.server().state().uploads().keySet());
        AccountDetailsActivity details = openDetails();

        click(details, R.id.iv_user);
        chooseSource(0);
        StubState.User user = Backend.server().state().account("j20-avatar@example.com");
        // user is the live server record, so this await sees headImage change once the profile
        // update reaches the server.
        Backend.await("avatar saved", () -> user.headImage.contains("/files/upload/"));
        Set<String> added = new HashSet<>(Backend.server().state().uploads().keySet());
        added.removeAll(before);
        assertEquals(1, added.size());
        String key = added.iterator().next();
        assertTrue(key.endsWith(".jpg"));
        // Together with the await above, this means the new key starts with upload/ and ends with
        // .jpg.
        assertEquals(Backend.server().baseUrl() + "/files/" + key, user.headImage);
        // The cached user from AppNavigator must end up with the same URL; this is polled rather
        // than checked once.
        Backend.await("cached user updated", () -> user.headImage.equals(AppNavigator.getUserBean(details).getHeadImage()));
    }

    @Test
    public void deniedCameraPermissionShowsMessage() throws IOException {
        Backend.logIn("j20-denied@example.com");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Only storage is granted and the camera is marked as needing a rationale, so the camera
        // choice leads to the 拍照权限 toast.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        TakePhotoImpl.setPickedImagesForTest(photo());
        AccountDetailsActivity details = openDetails();

        click(details, R.id.iv_user);
        chooseSource(0);
        assertEquals("拍照权限", ShadowToast.getTextOfLatestToast());
        // After the check, this is called again with no files, so no picked image is left set from
        // this test.
        TakePhotoImpl.setPickedImagesForTest();
    }

    @Test
    public void nicknameEditedFromDetailsPageIsSavedAndShown() {
        Backend.logIn("j21-nick@example.com");
        // The controller is kept so the details page can be paused and resumed after the edit.
        ActivityController<AccountDetailsActivity> details = openDetailsController();
        click(details.get(), R.id.ll_nickname);
        AccountEditNicknameActivity edit = Backend.startNext();
        assertEquals("j21-nick", text(edit, R.id.et_nickname));

        edit.<EditText>findViewById(R.id.et_nickname).setText("新昵称J21");
        click(edit, R.id.tv_head_more);
        Backend.await("nickname saved", edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("新昵称J21", Backend.server().state().account("j21-nick@example.com").nickname);
        // The details page goes through pause and resume before it is read; that is where it
        // should show the saved nickname.
        details.pause().resume();
        assertEquals("新昵称J21", text(details.get(), R.id.tv_nickname));
    }

    @Test
    public void nicknameChecksEmptyLengthCharactersAndTakenName() {
        Backend.logIn("j21-checks@example.com");
        click(openDetails(), R.id.ll_nickname);
        AccountEditNicknameActivity edit = Backend.startNext();
        EditText nickname = edit.findViewById(R.id.et_nickname);

        // Input made only of whitespace counts as empty.
        nickname.setText("   ");
        click(edit, R.id.tv_head_more);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());

        nickname.setText("");
        // Appending one character at a time passes each through the field's input filters, as
        // typing would. Of the 12 letters only 10 remain, so the limit is 10 characters and the
        // counter reads 10/10.
        for (char c : "abcdefghijkl".toCharArray()) {
            nickname.getText().append(c);
        }
        assertEquals("abcdefghij", nickname.getText().toString());
        assertEquals("10/10", text(edit, R.id.tv_number));

        nickname.setText("好");
        // The surrogate pair is one emoji. After appending it and then a space, only 好 remains, so
        // both are filtered out as they are entered.
        nickname.getText().append("\uD83D\uDE00");
        nickname.getText().append(" ");
        assertEquals("好", nickname.getText().toString());

        // Alice must already be taken in the server state, so the save is refused and the stored
        // nickname stays the default from the email.
        nickname.setText("Alice");
        click(edit, R.id.tv_head_more);
        Backend.await("refusal of a taken nickname", () -> "昵称已被使用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("j21-checks", Backend.server().state().account("j21-checks@example.com").nickname);

        // onKeyDown is called directly with a back key-down event; with unsaved text this shows
        // the discard dialog instead of leaving at once.
        edit.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog affirm = discardDialog();
        assertEquals("是否放弃此次修改？", ((TextView) affirm.findViewById(R.id.tv_title)).getText().toString());
        affirm.findViewById(R.id.tv_affirm).performClick();
        assertTrue(edit.isFinishing());
    }

    @Test
    public void selfIntroEditedFromDetailsPageIsSavedAndShown() {
        Backend.logIn("j22-intro@example.com");
        ActivityController<AccountDetailsActivity> details = openDetailsController();
        click(details.get(), R.id.ll_intro);
        AccountEditSelfIntroActivity edit = Backend.startNext();

        // The stored and shown intro is 关注链上数据, so leading and trailing spaces are trimmed before
        // saving.
        edit.<EditText>findViewById(R.id.et_selfintro).setText("  关注链上数据 ");
        click(edit, R.id.tv_head_more);
        Backend.await("intro saved", edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("关注链上数据", Backend.server().state().account("j22-intro@example.com").selfIntro);
        details.pause().resume();
        assertEquals("关注链上数据", text(details.get(), R.id.tv_selfIntro));
    }

    @Test
    public void selfIntroWithSpecialCharactersIsRefusedAndBlankClearsIt() {
        Backend.logIn("j22-refused@example.com");
        StubState.User user = Backend.server().state().account("j22-refused@example.com");
        // The server record is written directly, giving an existing intro to compare against after
        // the refused save.
        user.selfIntro = "旧简介";
        click(openDetails(), R.id.ll_intro);
        AccountEditSelfIntroActivity edit = Backend.startNext();
        EditText intro = edit.findViewById(R.id.et_selfintro);

        intro.setText("新简介\uD83D\uDE00");
        click(edit, R.id.tv_head_more);
        Backend.await("refusal", () -> "简介不可包含特殊字符~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("旧简介", user.selfIntro);
        // the title bar's close control asks before leaving, as the back key does
        click(edit, R.id.iv_back);
        // Cancelling keeps the editor open, so the same activity can save the blank intro next.
        discardDialog().findViewById(R.id.tv_cancel).performClick();
        assertFalse(edit.isFinishing());

        // Unlike the nickname, blank input is accepted here: it saves an empty intro and closes
        // the editor.
        intro.setText("   ");
        click(edit, R.id.tv_head_more);
        Backend.await("intro cleared", edit::isFinishing);
        assertEquals("", user.selfIntro);
    }

    @Test
    public void authorSeesCompanyAndOwnAuthorPage() {
        StubState state = Backend.server().state();
        StubState.User author = state.addUser("j23-company@example.com", "pass12345", "J23");
        // The account is made an author in the server state, and its company is set before the
        // login.
        state.makeAuthor(author.id, 2).author.company = "J23 链上研究所";
        // This account logs in through the login screen, as a user would, and the await waits for
        // that screen to finish.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.<EditText>findViewById(R.id.et_mail).setText("j23-company@example.com");
        login.<EditText>findViewById(R.id.et_password).setText("pass12345");
        click(login, R.id.btn_login);
        Backend.await("author login", login::isFinishing);
        AccountDetailsActivity details = openDetails();
        assertEquals("J23 链上研究所", text(details, R.id.tv_company));
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_author).getVisibility());

        click(details, R.id.ll_company);
        AccountEditCompanyActivity company = Backend.startNext();
        assertEquals("所属公司", text(company, R.id.tv_title));
        assertEquals("J23 链上研究所", text(company, R.id.tv_company));

        click(details, R.id.ll_author);
        // Only the intent is checked: it opens UserDetailsActivity for the account's own id.
        Intent authorPage = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserDetailsActivity.class.getName(), authorPage.getComponent().getClassName());
        assertEquals(author.id, authorPage.getIntExtra(UserDetailsActivity.EXTRA_AUTHORID, 0));
    }

    /** "我的" tab, then the header, as the user opens the details page. */
    private static AccountDetailsActivity openDetails() {
        return openDetailsController().get();
    }

    /**
     * Tab 3 is the 我的 tab, and clicking its ll_login header while logged in records an intent.
     * That intent is checked to target the details page, then used to build it with its extras.
     */
    private static ActivityController<AccountDetailsActivity> openDetailsController() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.<ViewGroup>findViewById(R.id.tab_bottom_navigation).getChildAt(3).performClick();
        click(main, R.id.ll_login);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AccountDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AccountDetailsActivity.class, intent).setup();
    }

    /** Picks 拍照 (0) or 相册 (1) in the "更换头像" dialog. */
    private static void chooseSource(int which) {
        // The last showing AlertDialog is taken; one must be showing, or dialog stays null.
        AlertDialog dialog = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof AlertDialog && shown.isShowing()) {
                dialog = (AlertDialog) shown;
            }
        }
        // The item position and the id are both which: 0 for 拍照 and 1 for 相册.
        dialog.getListView().performItemClick(null, which, which);
        // Idling runs the work queued by the choice before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A 600x400 JPEG, the picture the camera delivers. */
    private static File photo() throws IOException {
        File file = File.createTempFile("j20-photo", ".jpg");
        // A 600x400 bitmap filled with one opaque color and compressed as JPEG at quality 90.
        Bitmap bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The "是否放弃此次修改？" dialog on screen, or null. */
    private static Dialog discardDialog() {
        Dialog affirm = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            // The discard dialog is recognised by its tv_affirm view; if several match, the last
            // one wins.
            if (shown.isShowing() && shown.findViewById(R.id.tv_affirm) != null) {
                affirm = shown;
            }
        }
        return affirm;
    }
}
