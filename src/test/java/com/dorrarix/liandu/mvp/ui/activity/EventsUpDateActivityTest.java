/*
 * Robolectric tests for the campaign poster form. openForm builds the home screen only when no
 * campaign is cached, opens the form through its ARouter route from the recorded intent and waits
 * for the nickname to be prefilled. Every controller opened through open() is torn down after each
 * test. pickPhoto writes a real 600x400 JPEG, registers it with TakePhotoImpl's test hook and
 * chooses the dialog's second item. The tests cover a full submission that stores an entry and
 * opens the poster, the client-side checks in order, the server's refusals, and reopening with an
 * existing entry.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import static com.dorrarix.liandu.Backend.click;
import static com.dorrarix.liandu.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrarix.liandu.Backend;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.model.entity.EventsInfo;
import com.dorrarix.liandu.stub.server.StubState;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import org.devio.takephoto.app.TakePhotoImpl;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EventsUpDateActivityTest {
    private final StubState state = Backend.server().state();
    /**
     * Static because open() is static; the list collects controllers across a test and is emptied
     * in closeScreens.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Closes the screens a test opened, so that none is left listening on the EventBus. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : opened) {
            // Each screen goes through pause, stop and destroy in that order before the list is
            // cleared.
            screen.pause().stop().destroy();
        }
        opened.clear();
    }

    /** Photo from the album, uploaded to the Qiniu stand-in, words, 生成正名海报 → entry stored, poster opened. */
    @Test
    public void posterFormUploadsThePhotoAndCreatesTheEntry() throws IOException {
        int me = Backend.signIn(RuntimeEnvironment.getApplication(), "j55-poster@example.com");
        EventsUpDateActivity form = openForm();
        // The prefilled nickname matches the part of the sign-in name before the at sign.
        assertEquals("j55-poster", text(form, R.id.et_nickname));

        pickPhoto(form);
        // The photo view becomes visible only after the upload completes, so this wait also covers
        // the upload.
        Backend.await("the uploaded photo", () -> form.findViewById(R.id.iv_updata_img).getVisibility() == View.VISIBLE);
        type(form, R.id.et_comment, "j55 words");
        click(form, R.id.tv_doshare);
        // The form finishes once it has opened the poster, which marks the end of the submission.
        Backend.await("the poster", form::isFinishing);

        StubState.Entry entry = state.campaign().entries.stream().filter(e -> e.uid == me).findFirst().get();
        assertEquals("j55 words", entry.comment);
        // A new entry starts with share 0 until the poster is shared.
        assertEquals(0, entry.share);
        // For example, a headImage of the base URL plus /files/abc.jpg leaves the key abc.jpg,
        // which must be among the stored uploads.
        String key = entry.headImage.substring((Backend.server().baseUrl() + "/files/").length());
        assertTrue(key.endsWith(".jpg") && state.uploads().containsKey(key));
        Intent poster = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EventsShareActivity.class.getName(), poster.getComponent().getClassName());
        assertEquals(entry.headImage, poster.getStringExtra(EventsShareActivity.EXTRA_IMG));
        // The poster receives the stored entry itself, matched by id.
        assertEquals(entry.id, ((EventsInfo) poster.getSerializableExtra(EventsShareActivity.EXTRA_DATA)).getId());
    }

    /** Photo, nickname and words are required, checked in that order; nothing is sent before all are there. */
    @Test
    public void photoNicknameAndWordsAreRequired() throws IOException {
        int me = Backend.signIn(RuntimeEnvironment.getApplication(), "j55-checks@example.com");
        EventsUpDateActivity form = openForm();
        // With no photo picked, the first check fails before the nickname or words are examined.
        click(form, R.id.tv_doshare);
        assertEquals("请上传您的照片", ShadowToast.getTextOfLatestToast());

        pickPhoto(form);
        Backend.await("the uploaded photo", () -> form.findViewById(R.id.iv_updata_img).getVisibility() == View.VISIBLE);
        // Clears the prefilled nickname so that the second check is the one that fails.
        type(form, R.id.et_nickname, "");
        click(form, R.id.tv_doshare);
        assertEquals("请填写您的昵称", ShadowToast.getTextOfLatestToast());

        type(form, R.id.et_nickname, "j55nick");
        click(form, R.id.tv_doshare);
        assertEquals("请写下您要说的话", ShadowToast.getTextOfLatestToast());
        // None of the three refused attempts stored an entry for this user.
        assertFalse(state.campaign().entries.stream().anyMatch(e -> e.uid == me));
        form.findViewById(R.id.iv_back).performClick();
        assertTrue(form.isFinishing());
    }

    /** The server's refusals: a taken nickname shows the inline error, forbidden characters a toast; an existing entry is pre-filled and its nickname locked. */
    @Test
    public void takenNicknameForbiddenCharactersAndAnExistingEntry() throws IOException {
        int me = Backend.signIn(RuntimeEnvironment.getApplication(), "j55-refused@example.com");
        EventsUpDateActivity form = openForm();
        pickPhoto(form);
        Backend.await("the uploaded photo", () -> form.findViewById(R.id.iv_updata_img).getVisibility() == View.VISIBLE);
        // The nickname belongs to another participant in the seeded campaign, so the server
        // refuses it.
        type(form, R.id.et_nickname, "Alice");
        type(form, R.id.et_comment, "j55 words");
        click(form, R.id.tv_doshare);
        // The nickname refusal is shown inline under the field, not as a toast.
        Backend.await("the nickname error", () -> form.findViewById(R.id.tv_nickname_error).getVisibility() == View.VISIBLE);
        assertEquals("昵称已被使用", text(form, R.id.tv_nickname_error));

        type(form, R.id.et_nickname, "j55other");
        type(form, R.id.et_comment, "j55 <b>");
        click(form, R.id.tv_doshare);
        // The refusal arrives asynchronously as a toast, and String.valueOf keeps the comparison
        // from failing before any toast exists.
        Backend.await("the refusal", () -> "内容或者简介不可包含特殊字符~".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The earlier inline nickname error is hidden on this attempt, because the refusal now
        // concerns the words.
        assertEquals(View.GONE, form.findViewById(R.id.tv_nickname_error).getVisibility());
        assertFalse(state.campaign().entries.stream().anyMatch(e -> e.uid == me));

        type(form, R.id.et_comment, "j55 kept words");
        click(form, R.id.tv_doshare);
        Backend.await("the poster", form::isFinishing);
        // Reopening loads the entry just created, so the form fills in its stored words and
        // nickname.
        EventsUpDateActivity again = openForm();
        Backend.await("the entry", () -> "j55 kept words".equals(text(again, R.id.et_comment)));
        assertEquals("j55other", text(again, R.id.et_nickname));
        // Once an entry exists, its nickname field is disabled.
        assertFalse(again.findViewById(R.id.et_nickname).isEnabled());
    }

    /** The home screen caches the campaign; 参与 on its overview opens the form. */
    private static EventsUpDateActivity openForm() {
        // The campaign may already be cached by an earlier call, in which case no home screen is
        // built.
        if (com.dorrarix.liandu.util.AppNavigator.getEventsCommon(RuntimeEnvironment.getApplication()) == null) {
            MainActivity main = open(Robolectric.buildActivity(MainActivity.class));
            Backend.await("the campaign", () -> com.dorrarix.liandu.util.AppNavigator.getEventsCommon(main) != null);
        }
        // Clearing the recorded starts makes the intent read below the one fired by the route.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ARouter.getInstance().build("/public/eventscommonupdate").navigation();
        EventsUpDateActivity form = open(Robolectric.buildActivity(EventsUpDateActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
        // The form is ready once the nickname is prefilled, either from the account or from an
        // existing entry.
        Backend.await("the form", () -> !((EditText) form.findViewById(R.id.et_nickname)).getText().toString().isEmpty());
        return form;
    }

    private static <T extends android.app.Activity> T open(ActivityController<T> screen) {
        // Tracked before setup so that closeScreens tears it down after the test.
        opened.add(screen);
        return screen.setup().get();
    }

    /** 相册 in the "更换头像" dialog, with the album handing over a 600x400 JPEG. */
    private static void pickPhoto(EventsUpDateActivity form) throws IOException {
        // Granting camera and storage permissions ahead of time lets the picker run without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File file = File.createTempFile("j55-photo", ".jpg");
        // A solid-colour 600x400 bitmap saved as JPEG at quality 90 is the photo the album
        // returns.
        Bitmap bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff33cc66);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // TakePhotoImpl hands this file back as the picked image when the album is chosen.
        TakePhotoImpl.setPickedImagesForTest(file);
        click(form, R.id.iv_img);
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Position 1 of the shown AlertDialog's list is the album entry; every shown
            // AlertDialog gets the item click.
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                ((AlertDialog) dialog).getListView().performItemClick(null, 1, 1);
            }
        }
        // Runs the work posted by the pick, which leads to the upload the callers wait for.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text directly, with no key events; an empty string clears the field.
     */
    private static void type(EventsUpDateActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }
}
