/*
 * Checks all fourteen page screens of both apps from one table: the URL and WebView settings, how
 * each WebViewClient routes links, the loading dialog and the back key. open builds a screen with
 * a plain explicit intent, as a button would, and webView finds its WebView by the id in the row,
 * so a row whose id or URL drifts from the screen's layout or code fails. Every test loops over
 * the table, so a failure reports the assertion but not the row; the row is the loop's current
 * page.
 */
package com.dalnedor.imovideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The fourteen page screens of both apps: their page, links, loading dialog and back key. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    /**
     * Shared start of the landtwoguide URLs; appending "6/index.html" yields exactly what
     * IsMainwv_six loads.
     */
    private static final String GUIDE = "https://apk.guidehost.example/newBadlandtwoGuide/cst_";

    /** Page screen, the URL it loads and its WebView. */
    private static final Object[][] PAGES = {
            {IsMainwv_one.class, "https://pages.example/freechattingimovideo/1/index.html", R.id.webView},
            {IsMainwv_two.class, "https://pages.example/freechattingimovideo/2/index.html", R.id.webView2},
            {IsMainwv_three.class, "https://pages.example/freechattingimovideo/3/index.html", R.id.webView3},
            {IsMainwv_four.class, "https://pages.example/freechattingimovideo/4/index.html", R.id.webView4},
            {IsMainwv_five.class, "https://pages.example/freechattingimovideo/5/index.html", R.id.webView5},
            {IsMainwv_six.class, "https://pages.example/freechattingimovideo/6/index.html", R.id.webView6},
            {IsMainwv_seven.class, "https://pages.example/dalnedor.imovideo/7/index.html", R.id.webView7},
            {com.rennevel.landtwoguide.IsMainwv_one.class, GUIDE + "1/index.html", R.id.webView},
            {com.rennevel.landtwoguide.IsMainwv_two.class, GUIDE + "2/index.html", R.id.webView2},
            {com.rennevel.landtwoguide.IsMainwv_three.class, GUIDE + "3/index.html", R.id.webView3},
            {com.rennevel.landtwoguide.IsMainwv_four.class, GUIDE + "4/index.html", R.id.webView4},
            {com.rennevel.landtwoguide.IsMainwv_five.class, GUIDE + "5/index.html", R.id.webView5},
            {com.rennevel.landtwoguide.IsMainwv_six.class, GUIDE + "6/index.html", R.id.webView6},
            {com.rennevel.landtwoguide.IsMainwv_seven.class,
                    "https://play.google.com/store/apps/details?id=com.rennevel.landtwoguide", R.id.webView7},
    };

    /** Opens a page screen as a main screen's button does. */
    private static Activity open(Object[] page) {
        // asSubclass turns the row's Object into an activity class and throws ClassCastException
        // if a row holds any other class.
        Class<? extends Activity> screen = ((Class<?>) page[0]).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen))
                .setup().get();
    }

    private static WebView webView(Activity screen, Object[] page) {
        // The boxed id is unboxed here; an id missing from the screen's layout gives null, and the
        // test then fails at first use.
        return screen.findViewById((Integer) page[2]);
    }

    @Test
    public void eachPageLoadsItsUrl() {
        for (Object[] page : PAGES) {
            WebView web = webView(open(page), page);
            // getLastLoadedUrl records the string passed to loadUrl, so the exact URL in the code
            // is compared, with no redirect or resolution.
            assertEquals(page[1], shadowOf(web).getLastLoadedUrl());
            WebSettings settings = web.getSettings();
            assertTrue(settings.getJavaScriptEnabled());
            assertTrue(settings.supportZoom());
            assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, settings.getCacheMode());
        }
    }

    @Test
    public void linksLoadInPlaceOrOpenOutsideByTheirRules() {
        for (Object[] page : PAGES) {
            Activity screen = open(page);
            WebView web = webView(screen, page);
            WebViewClient client = shadowOf(web).getWebViewClient();
            // With checking off, startActivity succeeds even though no app resolves the VIEW
            // intent, so the /blank branch records an intent instead of throwing.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

            assertTrue(client.shouldOverrideUrlLoading(web, "https://host.example/a/next.html"));
            assertEquals("https://host.example/a/next.html", shadowOf(web).getLastLoadedUrl());

            // Traced: last segment "blank", "/blank" removed, so …/out/blank becomes …/out as the
            // intent data, while the WebView keeps its last loaded URL.
            assertTrue(client.shouldOverrideUrlLoading(web, "http://host.example/out/blank"));
            Intent outside = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, outside.getAction());
            assertEquals(Uri.parse("http://host.example/out"), outside.getData());
            assertEquals("https://host.example/a/next.html", shadowOf(web).getLastLoadedUrl());

            // With no app to open it, the /blank link is dropped and the page stays.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
            // Checking on makes startActivity throw ActivityNotFoundException; the client catches
            // it and still returns true.
            assertTrue(client.shouldOverrideUrlLoading(web, "http://host.example/out/blank"));
            assertEquals("https://host.example/a/next.html", shadowOf(web).getLastLoadedUrl());

            // Schemes other than http and https return false and are left to the WebView.
            assertFalse(client.shouldOverrideUrlLoading(web, "mailto:someone@host.example"));
            // A file:/// link gets the WebView's default, which keeps web pages off local files.
            assertFalse(client.shouldOverrideUrlLoading(web, "file:///android_asset/page.html"));
        }
    }

    @Test
    public void loadingDialogShowsUntilThePageFinishes() {
        for (Object[] page : PAGES) {
            WebView web = webView(open(page), page);
            WebViewClient client = shadowOf(web).getWebViewClient();
            client.onPageStarted(web, "http://host.example/moved", null);
            // getLatestDialog returns the most recently shown dialog, so each read picks up the
            // one onPageStarted just created.
            ProgressDialog redirected = (ProgressDialog) ShadowDialog.getLatestDialog();
            // A redirect starts the page again: the first dialog goes, one stays.
            client.onPageStarted(web, (String) page[1], null);
            ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
            assertFalse(redirected.isShowing());
            assertTrue(loading.isShowing());
            assertEquals("Loading ...", shadowOf(loading).getMessage().toString());
            client.onPageFinished(web, (String) page[1]);
            assertFalse(loading.isShowing());
        }
    }

    @Test
    public void backKeyWalksThePageHistoryThenCloses() {
        // One ACTION_DOWN event serves both presses; the screens read only its action.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        for (Object[] page : PAGES) {
            Activity screen = open(page);
            WebView web = webView(screen, page);
            // The page, then a link followed from it, in the WebView's history.
            shadowOf(web).pushEntryToHistory((String) page[1]);
            shadowOf(web).pushEntryToHistory("https://host.example/next.html");

            // Two history entries make canGoBack true, so the first press goes back once and the
            // screen stays open.
            assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, back));
            assertEquals(1, shadowOf(web).getGoBackInvocations());
            assertFalse(screen.isFinishing());

            // With one entry left there is no history to walk, so the second press must finish the
            // screen, and still return true.
            assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, back));
            assertTrue(screen.isFinishing());
        }
    }
}
