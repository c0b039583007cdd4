/*
 * Robolectric tests for the project-suggestion form. The form is reached from the feedback footer
 * in the main screen's third bottom tab, which requires login. Submitting stores a suggestion on
 * the server, and the thank-you dialog's confirm button clears both fields. A blank name is sent
 * trimmed and refused by the server. thanks finds the dialog among all those shown, and fill sets
 * both fields.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import static com.dorrarix.liandu.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import com.dorrarix.liandu.Backend;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.stub.server.StubState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs under Robolectric so toasts, dialogs and started activities can be read through shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectFeedbackActivityTest {
    /**
     * The application's shadow reports which activity each tap started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The project list's 项目反馈 footer opens the form; 提交 stores the suggestion, 确定 clears the form. */
    @Test
    public void suggestAProjectFromTheProjectList() {
        // The returned user id is used to pick this test's suggestion out of the server state.
        int userId = Backend.signIn(app, "j64-suggest@example.com");
        tapFeedbackFooter();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ProjectFeedbackActivity.class.getName(), next.getComponent().getClassName());

        ProjectFeedbackActivity form = Robolectric.buildActivity(ProjectFeedbackActivity.class, next).setup().get();
        // Leading and trailing spaces in the name are stripped before sending, so the stored name
        // is "j64 新公链".
        fill(form, "  j64 新公链 ", "j64@example.com");
        form.findViewById(R.id.btn_ok).performClick();
        // Waits for the dialog rather than a toast, because success is confirmed by the thank-you
        // dialog.
        Backend.await("the thank-you dialog", () -> thanks() != null);
        StubState.Suggestion saved = Backend.server().state().suggestions().stream().filter(x -> x.userId == userId).findFirst().get();
        assertEquals("j64 新公链", saved.name);
        assertEquals("j64@example.com", saved.contact);

        // Confirming clears both fields and keeps the form open for another suggestion.
        thanks().findViewById(R.id.tv_affirm).performClick();
        assertEquals("", text(form, R.id.et_project_name));
        assertEquals("", text(form, R.id.et_contact));
        assertFalse(form.isFinishing());
    }

    /** 提交 waits for both fields; a blank name is sent trimmed and the server's refusal is shown; the footer needs login. */
    @Test
    public void formChecksAndLoginGate() {
        // Not signed in here, so the footer routes to the login dialog instead of the form.
        tapFeedbackFooter();
        assertEquals(DialogLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        Backend.signIn(app, "j64-checks@example.com");
        // Built without an intent, since the form needs no extras.
        ProjectFeedbackActivity form = Robolectric.buildActivity(ProjectFeedbackActivity.class).setup().get();
        View submit = form.findViewById(R.id.btn_ok);
        // Submit starts disabled and stays disabled until both fields are non-empty.
        assertFalse(submit.isEnabled());
        fill(form, "j64-checks", "");
        assertFalse(submit.isEnabled());
        // A whitespace-only name still counts as filled and enables submit; the trimmed empty name
        // is refused by the server.
        fill(form, "   ", "j64-checks@example.com");
        assertTrue(submit.isEnabled());
        submit.performClick();
        Backend.await("the refusal", () -> "请填写建议内容".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the contact field keeps its text.
        assertEquals("j64-checks@example.com", text(form, R.id.et_contact));
    }

    /** The thank-you dialog, among the dialogs shown (the main screen may show its campaign dialog too). */
    private static Dialog thanks() {
        // Scans every shown dialog, because the main screen may have opened other dialogs before
        // this one.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only a dialog that is still showing and contains the confirm button counts.
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_affirm) != null) {
                return dialog;
            }
        }
        // Returns null while the dialog has not appeared, which lets the await keep polling.
        return null;
    }

    /**
     * Builds the main screen, switches to the third bottom tab and taps the feedback footer, so
     * the next started activity shows where the tap led.
     */
    private void tapFeedbackFooter() {
        Backend.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tab_bottom_navigation)).getChildAt(2).performClick();
        // The footer exists only once the project list has loaded, and must be visible before it
        // can be tapped.
        Backend.await("the project list", () -> {
            View footer = main.findViewById(R.id.btn_feedback);
            return footer != null && footer.isShown();
        });
        main.findViewById(R.id.btn_feedback).performClick();
    }

    /**
     * Sets the name and contact fields; each change is what re-evaluates the submit button's
     * enabled state.
     */
    private static void fill(ProjectFeedbackActivity form, String name, String contact) {
        ((EditText) form.findViewById(R.id.et_project_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_contact)).setText(contact);
    }
}
