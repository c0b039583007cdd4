/*
 * Covers the two web screens. DetailsActivity's web view client hands a tapped article link to
 * WebActivity, which loads it with JavaScript and DOM storage enabled and shows the page title.
 * WebActivity keeps links inside the page in its own history and walks that history on back before
 * it finishes. Web3Activity sends an APK link to the browser through ACTION_VIEW and cancels the
 * load on an SSL error. Both reach the platform WebView under the X5 view through engine and drive
 * its clients through ShadowWebView.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.TextView;
import com.dorrarix.liandu.Backend;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.util.AppNavigator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void linkInAnArticleOpensAWebPageWithItsTitleAndHistory() {
        // A page on the local backend, so the URL loaded by the web screen can be compared
        // exactly.
        String page = Backend.server().baseUrl() + "/files/placeholder/j50-page";
        AppNavigator.openNewsDetails(101, "");
        DetailsActivity article = Backend.startNext();
        // a link tapped in the article
        WebView articleEngine = engine(article.findViewById(R.id.web_view));
        // A true result means the article's client took the link and started WebActivity, rather
        // than loading it in place.
        assertTrue(shadowOf(articleEngine).getWebViewClient().shouldOverrideUrlLoading(articleEngine, page));

        WebActivity web = Backend.startNext();
        WebView engine = engine(web.findViewById(R.id.web_view));
        ShadowWebView shadow = shadowOf(engine);
        assertEquals(page, shadow.getLastLoadedUrl());
        assertTrue(engine.getSettings().getJavaScriptEnabled());
        assertTrue(engine.getSettings().getDomStorageEnabled());
        // The title arrives only through the chrome client callback, so the test calls it directly
        // with a title.
        shadow.getWebChromeClient().onReceivedTitle(engine, "j50 页面");
        assertEquals("j50 页面", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());

        // a link inside the page stays in the page's own history; back walks it, then closes
        String next = page + "-2";
        // A false result means the page's own web view loads the link and no new screen starts.
        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(engine, next));
        // the engine's history (Robolectric's web view keeps it only when told)
        shadow.pushEntryToHistory(page);
        shadow.pushEntryToHistory(next);
        web.onBackPressed();
        // With two history entries, the first back goes back once and the screen stays open; the
        // second back finishes it.
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(web.isFinishing());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void apkLinksGoToTheBrowserAndBadCertificatesAreRefused() {
        AppNavigator.openWeb3Page(Backend.server().baseUrl() + "/files/placeholder/j50-explain");
        Web3Activity web = Backend.startNext();
        WebView engine = engine(web.findViewById(R.id.web_view));
        ShadowWebView shadow = shadowOf(engine);
        assertEquals(Backend.server().baseUrl() + "/files/placeholder/j50-explain", shadow.getLastLoadedUrl());

        // The return value is not checked; what counts is the browser intent started for the APK
        // link, whose extension is upper case here.
        shadow.getWebViewClient().shouldOverrideUrlLoading(engine, "https://dl.example/Liandu-1.1.APK");
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://dl.example/Liandu-1.1.APK", browser.getDataString());

        boolean[] cancelled = new boolean[1];
        // Only cancel is overridden, so the flag records that the client refused the page rather
        // than proceeding.
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        };
        shadow.getWebViewClient().onReceivedSslError(engine, handler,
                new SslError(SslError.SSL_UNTRUSTED, new SslCertificate("j50", "j50", "", ""), "https://bad.example/"));
        assertTrue(cancelled[0]);
    }

    /** The platform web view under the X5 view (the X5 kernel is not installed, so X5 uses the system one). */
    private static WebView engine(com.tencent.smtt.sdk.WebView x5) {
        // The X5 view's getView is cast to the platform WebView.
        return (WebView) x5.getView();
    }
}
