/*
 * Builds SocialActivity and checks its grid of 18 tiles: each tile's icon and name, that the tile
 * lies inside the grid, and where a click leads. A click starts WebSurfer with an Intent, and
 * WebSurfer built from that Intent loads the tile's site. NAMES and ICONS are indexed by tile
 * position, and the ad checks read the log lines the AdView and RewardedVideoAd stubs write.
 */
package com.live.sociallite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The grid of sites, and WebSurfer, which shows the site a tile opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialActivityTest extends AppTest {

    /**
     * Names as the tiles show them, in tile order. Tile 9 reads Pin Interest, while its WebSurfer
     * title has no space.
     */
    private static final String[] NAMES = {"Facebook", "Twitter", "Instagram", "Linkedin", "Google+", "Path",
            "Quora", "Snapchat", "Youtube", "Pin Interest", "Behance", "Dribble", "Vine", "Gmail",
            "Spotify", "Tumblr", "Flickr", "MySpace"};
    private static final int[] ICONS = {R.drawable.facebook, R.drawable.twitter, R.drawable.instagram,
            R.drawable.linkedin, R.drawable.google, R.drawable.pin, R.drawable.quora, R.drawable.snapchat,
            R.drawable.youtube, R.drawable.pinterest, R.drawable.behance, R.drawable.dribbble, R.drawable.vine,
            R.drawable.gmail, R.drawable.spotify, R.drawable.tumblr, R.drawable.flickr, R.drawable.myspace};

    private SocialActivity social;
    private ViewGroup grid;

    @Before
    public void showGrid() {
        social = Robolectric.buildActivity(SocialActivity.class).setup().get();
        // The FitGridView stub adds tiles row by row, so child index equals tile position.
        grid = social.findViewById(R.id.gridView);
    }

    /**
     * Opens tile's site and returns the WebSurfer it started.
     */
    private WebSurfer open(int tile) {
        // The click must reach the activity's handler. The started activity is only recorded, so
        // it is built below from that same Intent to read its extras as a real start would.
        grid.getChildAt(tile).performClick();
        Intent started = shadowOf(social).getNextStartedActivity();
        assertEquals(WebSurfer.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(WebSurfer.class, started).setup().get();
    }

    private static WebView webViewOf(WebSurfer surfer) {
        // The WebView is the WebViewSuite stub's only child.
        return (WebView) ((ViewGroup) surfer.findViewById(R.id.webViewSuite)).getChildAt(0);
    }

    @Test
    public void gridShowsEighteenTilesEachWithItsIconAndName() {
        // 18 is rows times columns from the layout, since the grid fills every place.
        assertEquals(18, grid.getChildCount());
        for (int tile = 0; tile < 18; tile++) {
            View view = grid.getChildAt(tile);
            ImageView icon = view.findViewById(R.id.grid_item_iv);
            assertEquals(ICONS[tile], shadowOf(icon.getDrawable()).getCreatedFromResId());
            assertEquals(NAMES[tile], ((TextView) view.findViewById(R.id.social_name)).getText());
            // Layout ran in setup, so sizes are real. A tile of height 0, or one cut off below the
            // grid's bottom, fails.
            assertTrue("tile " + tile + " shows", view.getHeight() > 0 && view.getBottom() <= grid.getHeight());
        }
    }

    @Test
    public void aTileOpensItsSiteInWebSurfer() {
        // Tile 9 is Pin Interest.
        WebSurfer surfer = open(9);
        assertEquals("PinInterest", surfer.getTitle());
        assertEquals("https://in.pinterest.com/", shadowOf(webViewOf(surfer)).getLastLoadedUrl());
    }

    @Test
    public void webSurferMenuRefreshesAndGoesBackToTheGridAndBackLeavesOnlyAtTheSiteStart() {
        // Tile 6 is Quora.
        WebSurfer surfer = open(6);
        WebView webView = webViewOf(surfer);
        shadowOf(surfer).clickMenuItem(R.id.refresh);
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        // The menu's back must start SocialActivity.
        shadowOf(surfer).clickMenuItem(R.id.back);
        assertEquals(SocialActivity.class.getName(), shadowOf(surfer).getNextStartedActivity().getComponent().getClassName());

        // Two entries let the first back go back in the WebView. The second finds no earlier entry
        // and must finish.
        shadowOf(webView).pushEntryToHistory("https://www.quora.com/");
        shadowOf(webView).pushEntryToHistory("https://www.quora.com/answers");
        surfer.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(surfer.isFinishing());
        surfer.onBackPressed();
        assertTrue(surfer.isFinishing());
    }

    @Test
    public void webSurferShowsABannerAndTheRewardedAdOnceItLoads() {
        // Tile 0 is Facebook; its banner is requested while WebSurfer is set up.
        open(0);
        assertEquals(1, ShadowLog.getLogsForTag("AdView").size());
        // The rewarded ad's load finishes on a posted runnable, and idling runs it. The log then
        // shows that WebSurfer showed the ad once it loaded, under the unit id WebSurfer passed to
        // loadAd.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Rewarded video ad shown: YOUR_REWARDED_AD_UNIT_ID",
                ShadowLog.getLogsForTag("RewardedVideoAd").get(0).msg);
    }
}
