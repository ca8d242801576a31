/*
 * startBrowser builds MainActivity afresh from its launcher intent for each test. The tests then
 * click tabs, menu items and back, call the WebViewClient callbacks, and push scroll
 * notifications. They check the WebView shadow, the toolbar, the SwipeRefreshLayout, toasts,
 * dialogs, and the log lines that the ad and analytics stubs write. Where setup already logs,
 * counts are read relative to what it wrote.
 */
package com.live.sociallite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The five-tab browser, started from its launcher entry.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    /**
     * The order matches PAGES row for row, so changing one array needs the same change in the
     * other.
     */
    private static final int[] TABS = {R.id.nav_twitter, R.id.nav_instagram, R.id.nav_google, R.id.nav_link, R.id.nav_facebook};
    /**
     * Each row is the URL, toolbar title and toolbar subtitle expected after clicking the tab at
     * the same index in TABS.
     */
    private static final String[][] PAGES = {
            {"http://www.twitter.com/", "Twitter", "Thoughts of mind"},
            {"https://www.instagram.com/accounts/login/", "Instagram", "Capture the World"},
            {"https://plus.google.com/", "Google+", "Capture the World"},
            {"https://www.linkedin.com/", "LinkedIN", "Be great at what you do"},
            {"http://www.facebook.com/", "Facebook", "Be Social"}};

    /**
     * The controller is kept so a test can drive the lifecycle further, as
     * eachStartSendsOneWebViewScreenHit does.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity browser;
    private WebView webView;
    private SwipeRefreshLayout swipe;

    @Before
    public void startBrowser() {
        // setup() runs create, start, resume and makes the window visible, so views are laid out
        // and setup's own log lines already exist when a test begins.
        controller = Robolectric.buildActivity(MainActivity.class, launcherIntent(MainActivity.class)).setup();
        browser = controller.get();
        webView = browser.findViewById(R.id.webView);
        swipe = browser.findViewById(R.id.swipe);
    }

    private void assertPage(String url, String title, String subtitle) {
        Toolbar toolbar = browser.findViewById(R.id.toolbar);
        // getLastLoadedUrl is the last URL passed to loadUrl. A reload does not change it.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertEquals(title, toolbar.getTitle());
        assertEquals(subtitle, toolbar.getSubtitle());
    }

    @Test
    public void eachTabLoadsItsSiteAndIsWhatPullToRefreshGoesBackTo() {
        // Before any click the page is Facebook over https, while the Facebook row in PAGES,
        // reached by clicking its tab, is http.
        assertPage("https://www.facebook.com/", "Facebook", "Be Social");
        for (int i = 0; i < TABS.length; i++) {
            browser.findViewById(TABS[i]).performClick();
            assertPage(PAGES[i][0], PAGES[i][1], PAGES[i][2]);
            webView.loadUrl("https://example.com/deeper");
            browser.onRefresh();
            assertPage(PAGES[i][0], PAGES[i][1], PAGES[i][2]);
        }
    }

    /**
     * What the window does on its next frame after a scroll.
     */
    private void scrolled() {
        // Robolectric draws no frames, so the observer's dispatchOnScrollChanged is called through
        // ReflectionHelpers to reach the listeners registered on it.
        ReflectionHelpers.callInstanceMethod(webView.getViewTreeObserver(), "dispatchOnScrollChanged");
    }

    @Test
    public void pullToRefreshIsEnabledOnlyAtTheTop() {
        // 200 px down, pull-to-refresh must be off. Back at 0 it must be on again, which proves
        // the listener reacts both ways.
        webView.scrollTo(0, 200);
        scrolled();
        assertFalse(swipe.isEnabled());
        webView.scrollTo(0, 0);
        scrolled();
        assertTrue(swipe.isEnabled());
    }

    @Test
    public void menuRefreshReloadsThePageShown() {
        // clickMenuItem sends the item with this id to the activity's menu handling.
        // getReloadInvocations counts reload() calls, so the page must be reloaded rather than
        // loaded anew.
        shadowOf(browser).clickMenuItem(R.id.refresh);
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        assertEquals("Refreshing Page...Please Wait.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backGoesBackInTheWebViewThenAsksBeforeExit() {
        // Two history entries make canGoBack true, so the first back goes back in the WebView and
        // shows no dialog.
        shadowOf(webView).pushEntryToHistory("https://www.facebook.com/");
        shadowOf(webView).pushEntryToHistory("https://www.facebook.com/friends");
        browser.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertNull(ShadowDialog.getLatestDialog());

        // After one step back there is no earlier entry, so this back must ask before exiting.
        browser.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Really Exit?", ((TextView) dialog.findViewById(R.id.alertTitle)).getText());
        // Negative is the answer that stays. idle() runs whatever the click posted before the
        // dialog and activity are checked.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(browser.isFinishing());

        // Each back at the start of history shows a new dialog, and its positive button must
        // finish the activity.
        browser.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(browser.isFinishing());
    }

    @Test
    public void spinnerShowsWhileAPageLoadsAndALoadErrorToasts() {
        // The client is the one MainActivity installed, so calling its callbacks directly imitates
        // a page load with no network.
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageStarted(webView, "https://www.facebook.com/", null);
        assertTrue(swipe.isRefreshing());
        client.onPageFinished(webView, "https://www.facebook.com/");
        assertFalse(swipe.isRefreshing());
        // The four-argument onReceivedError is called here, and the toast is a fixed text, not the
        // description passed.
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", "https://www.facebook.com/");
        assertEquals("Please Check your Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void everyTabAsksForABannerAndEveryTenthTapShowsAnInterstitial() {
        // Banners requested during setup are counted first, so the loop checks only the growth per
        // tap.
        int banners = ShadowLog.getLogsForTag("AdView").size();
        for (int tap = 1; tap <= 20; tap++) {
            // tap % 5 runs 1, 2, 3, 4, 0, 1 and so on, so the first tap is Instagram and each tab
            // is clicked four times in twenty taps.
            browser.findViewById(TABS[tap % TABS.length]).performClick();
            // The interstitial stub finishes loading on a posted runnable, so the looper is idled
            // before anything is counted.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(banners + tap, ShadowLog.getLogsForTag("AdView").size());
            // Integer division gives 0 for taps 1 to 9, 1 for taps 10 to 19 and 2 at tap 20, so
            // exactly the tenth and twentieth taps must each add one shown interstitial.
            assertEquals("after tap " + tap, tap / 10, ShadowLog.getLogsForTag("InterstitialAd").size());
        }
    }

    @Test
    public void eachStartSendsOneWebViewScreenHit() {
        // setup already brought the activity through one start, which must have sent exactly one
        // hit.
        assertEquals(1, ShadowLog.getLogsForTag("GoogleAnalytics").size());
        // restart runs onRestart and then onStart, which must add exactly one more hit.
        controller.pause().stop().restart();
        assertEquals(2, ShadowLog.getLogsForTag("GoogleAnalytics").size());
        for (ShadowLog.LogItem hit : ShadowLog.getLogsForTag("GoogleAnalytics")) {
            // The message doubles as the failure text, so a wrong hit shows what was logged.
            assertTrue(hit.msg, hit.msg.contains("screenview hit for screen 'Web View'"));
        }
    }
}
