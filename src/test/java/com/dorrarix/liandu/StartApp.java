/*
 * Runs the app's launch path under Robolectric and prints the visible text of each screen. The
 * welcome activity is built and its finish button clicked, then the activity that click started is
 * built again from the captured intent. The main screen is printed only after Backend.await sees a
 * non-empty article title in a shown list, so the output includes the loaded feed. classOf turns
 * the intent back into an activity class, feedTitle searches the view tree for that title, and
 * print with printTexts walks the tree to write out its text.
 */
package com.dorrarix.liandu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.dorrarix.liandu.mvp.ui.activity.WelcomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app from its launcher under Robolectric against the back-end stand-in and prints what
 * each screen shows (README: "Start the app"). Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        System.out.println("back-end stand-in: " + Backend.server().baseUrl());
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        print("welcome screen", welcome);
        // Robolectric does not open the next activity on its own; the click only records the
        // intent, which the next line takes from the application shadow.
        welcome.findViewById(R.id.btn_finish).performClick();
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The intent is passed along so the main activity gets the same extras the welcome screen
        // set.
        Activity home = Robolectric.buildActivity(classOf(main), main).setup().get();
        Backend.await("the home feed's first page", () -> feedTitle(home.getWindow().getDecorView()) != null);
        print("main screen", home);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The title of the first article that a shown list holds. */
    private static CharSequence feedTitle(View view) {
        // Depth first: a shown RecyclerView is checked for a child with a non-empty tv_title, and
        // if none has one the search still goes on into the list's children below.
        if (view instanceof RecyclerView && view.isShown()) {
            for (int i = 0; i < ((RecyclerView) view).getChildCount(); i++) {
                TextView title = ((RecyclerView) view).getChildAt(i).findViewById(R.id.tv_title);
                if (title != null && title.getText().length() > 0) {
                    return title.getText();
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CharSequence found = feedTitle(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // null means no shown list has a titled item yet, which keeps the await in start polling.
        return null;
    }

    private static void print(String title, Activity activity) {
        System.out.println("=== " + title + " (" + activity.getClass().getSimpleName() + ")");
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // A hidden view ends the walk for its whole subtree, so text in hidden tabs and gone
        // layouts is not printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces so each text prints on one indented line.
            System.out.println("  " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
