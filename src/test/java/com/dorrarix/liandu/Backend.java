package com.dorrarix.liandu;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;
import com.dorrarix.liandu.app.StoragePaths;
import com.dorrarix.liandu.mvp.ui.activity.LoginActivity;
import com.dorrarix.liandu.util.AppNavigator;
import com.dorrarix.liandu.mvp.model.entity.Account;
import com.dorrarix.liandu.mvp.model.entity.Token;
import com.dorrarix.liandu.stub.server.StubServer;
import com.dorrarix.liandu.stub.server.StubState;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The back-end stand-in, started once on the port that the build reserved (liandu.baseUrl). */
public final class Backend {
    private static StubServer server;

    private Backend() {
    }

    /**
     * Also turns ButterKnife's click debounce back on: its re-enable is posted to the clicked view,
     * so a test that ends before the looper runs it (or clicks a view never attached) would leave
     * every later {@code @OnClick} in this JVM ignored.
     */
    public static synchronized StubServer server() {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        if (server == null) {
            try {
                server = StubServer.start(URI.create(System.getProperty("liandu.baseUrl")).getPort());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }

    /**
     * Points this test's external storage at the folder that the app's StoragePaths took from the
     * first test of the JVM (its paths are constants), so that saved files and the file provider agree.
     */
    public static void sameExternalStorage() {
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(StoragePaths.rootDir).getParent());
    }

    /** Runs the main looper until the condition holds, while network answers arrive. */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /**
     * Signs the app in as the account with this e-mail, registering it on the stand-in first if it
     * is new (password "secret123"), and keeps the token and user as LoginPresenter does after a
     * successful login. Returns the user id.
     */
    public static int signIn(Context context, String email) {
        String password = "secret123";
        if (server().state().account(email) == null) {
            call("v1/user/get_email_code", "email", email, "type", "1");
            call("v1/user/register", "email", email, "vcode", server().state().emailCode(email, 1),
                    "password", password, "pCode", "");
        }
        JsonObject data = call("v1/user/login", "email", email, "password", StubState.passwordHash(password))
                .getAsJsonObject("data");
        Token token = new Token(data.get("token").getAsString());
        Account.UserBean user = new Gson().fromJson(data.get("user"), Account.UserBean.class);
        token.saveLocality();
        user.saveLocality();
        AppNavigator.saveToken(context, token);
        AppNavigator.saveUserBean(context, user);
        return user.getId();
    }

    private static JsonObject call(String path, String... form) {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request request = new Request.Builder().url(server().baseUrl() + "/" + path).post(body.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject json = new Gson().fromJson(response.body().string(), JsonObject.class);
            if (json.get("code").getAsInt() != 200) {
                throw new AssertionError(path + ": " + json);
            }
            return json;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Adds an account for the e-mail and logs it in through the app's login screen; returns its user id. */
    public static int logIn(String email) {
        int id = server().state().addUser(email, "pass12345", email.substring(0, email.indexOf('@'))).id;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_mail)).setText(email);
        ((EditText) login.findViewById(R.id.et_password)).setText("pass12345");
        login.findViewById(R.id.btn_login).performClick();
        await("login of " + email, () -> AppNavigator.getToken(login) != null);
        return id;
    }

    /** Starts (through create, start, resume, visible) the screen the app asked for last; fails if none. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNext() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            fail("no screen was started");
        }
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts (through create, start, resume, visible) the screen from its own launcher entry; fails if it has none. */
    public static <T extends Activity> T launch(Class<T> screen) {
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        for (ResolveInfo entry : app.getPackageManager().queryIntentActivities(main, 0)) {
            if (entry.activityInfo.name.equals(screen.getName())) {
                return Robolectric.buildActivity(screen, main.setClassName(app, entry.activityInfo.name)).setup().get();
            }
        }
        throw new AssertionError(screen.getSimpleName() + " has no launcher entry");
    }

    /** The text of the TextView (or EditText) with the id on the screen. */
    /** Holds a finger on the view past the long-press timeout, then lifts it, as a user does. */
    public static void longPress(View view) {
        long down = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(android.view.ViewConfiguration.getLongPressTimeout() + 100));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The text of the TextView (or EditText) with the id under the view. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A tap; idling lets ButterKnife re-enable clicks, which it does on the main looper. */
    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown TextViews with the id under the view, in layout order. */
    public static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        for (View v : shown(root, id)) {
            out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    /** The shown views with the id under the view (itself included), in layout order. */
    public static List<View> shown(View root, int id) {
        List<View> out = new ArrayList<>();
        if (root.isShown()) {
            if (root.getId() == id) {
                out.add(root);
            }
            if (root instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                    out.addAll(shown(((ViewGroup) root).getChildAt(i), id));
                }
            }
        }
        return out;
    }

    /** The row of the list that shows the text, scrolling down to it. */
    public static View rowShowing(ViewGroup list, String text) {
        for (int tries = 0; tries < 30; tries++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (allTexts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
            list.scrollBy(0, list.getHeight() / 2);
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Every text the view and its visible children show, a line each. */
    public static String allTexts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                out.append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.append(allTexts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out.toString();
    }
}
