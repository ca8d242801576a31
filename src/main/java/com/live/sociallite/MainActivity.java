/*
 * Hosts one WebView that shows one of five social sites, chosen from a bottom navigation bar, with
 * a banner ad, swipe-to-refresh and an interstitial ad requested on every tenth navigation tap.
 * Navigation and onRefresh share currentSite: each tap records a short code for the chosen site,
 * and a swipe reloads that site's start URL and toolbar text from the code. PageWebViewClient
 * turns the swipe spinner on when a page starts loading and off when it finishes. A scroll
 * listener allows swiping only while the page is at the top. onStart reports a screen view through
 * MyApplication's analytics tracker.
 */
package com.live.sociallite;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import io.fabric.sdk.android.Fabric;

public class MainActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{

    WebView webView;
    Toolbar toolbar;
    BottomNavigationView bottomNavigation;
    public ProgressDialog progressDialog;
    AdRequest adRequest;
    SwipeRefreshLayout swipeRefresh;
    private AdView adView;
    private InterstitialAd interstitialAd;

    /**
     * Counts taps on all five navigation items together, not per site. It runs from 0 to 9 and
     * goes back to 0 on the tenth tap.
     */
    int clickCount=0;

    /**
     * Shows the interstitial only when isLoaded() is true. It is called from the onAdLoaded
     * listener that the tenth tap installs.
     */
    public void showInterstitialAd(){

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Each branch loads the site URL, sets the title and subtitle, and stores the site code in
     * currentSite for onRefresh. It then reloads the banner with the shared adRequest and advances
     * clickCount. Returning true marks the tapped item as selected.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navListener = new BottomNavigationView.OnNavigationItemSelectedListener()
    {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.nav_facebook:
                    webView.loadUrl("http://www.facebook.com/");
                    getSupportActionBar().setTitle("Facebook");
                    toolbar.setSubtitle("Be Social");
                    currentSite = "fb";
                    adView.loadAd(adRequest);
                    clickCount++;

                    // For example, taps 1 to 9 only raise clickCount. Tap 10 requests an
                    // interstitial, installs the listener that shows it, and resets the count, so
                    // tap 20 does the same again.
                    if(clickCount==10){
                        interstitialAd.loadAd(adRequest);

                        // Each 10th tap replaces the listener. When its onAdLoaded() callback fires,
                        // showInterstitialAd runs.
                        interstitialAd.setAdListener(new AdListener() {

                            @Override
                            public void onAdLoaded() {
                                showInterstitialAd();
                            }
                        });

                        clickCount=0;
                    }
                    break;
                case R.id.nav_twitter:
                    getSupportActionBar().setTitle("Twitter");
                    webView.loadUrl("http://www.twitter.com/");
                    toolbar.setSubtitle("Thoughts of mind");
                    adView.loadAd(adRequest);
                    clickCount++;

                    if(clickCount==10){

                        interstitialAd.loadAd(adRequest);


                        interstitialAd.setAdListener(new AdListener() {

                            @Override
                            public void onAdLoaded() {
                                showInterstitialAd();
                            }
                        });

                        clickCount=0;
                    }
                    currentSite = "tw";
                    break;


                // Instagram opens on its login page, and onRefresh reloads that same URL for the
                // "insta" code.
                case R.id.nav_instagram:
                    getSupportActionBar().setTitle("Instagram");
                    webView.loadUrl("https://www.instagram.com/accounts/login/");
                    toolbar.setSubtitle("Capture the World");
                    currentSite = "insta";
                    adView.loadAd(adRequest);
                    clickCount++;

                    if(clickCount==10){
                        interstitialAd.loadAd(adRequest);

                        interstitialAd.setAdListener(new AdListener() {

                            @Override
                            public void onAdLoaded() {
                                showInterstitialAd();
                            }
                        });

                        clickCount=0;
                    }
                    break;
                case R.id.nav_google:
                    getSupportActionBar().setTitle("Google+");
                    webView.loadUrl("https://plus.google.com/");
                    // The code "+" must match the string that onRefresh compares against, or a
                    // swipe on this site loads nothing.
                    currentSite = "+";
                    toolbar.setSubtitle("Capture the World");
                    adView.loadAd(adRequest);
                    clickCount++;

                    if(clickCount==10){

                        interstitialAd.loadAd(adRequest);

                        interstitialAd.setAdListener(new AdListener() {

                            @Override
                            public void onAdLoaded() {
                                showInterstitialAd();
                            }
                        });

                        clickCount=0;
                    }

                    break;


                case R.id.nav_link:
                    getSupportActionBar().setTitle("LinkedIN");
                    webView.loadUrl("https://www.linkedin.com/");
                    toolbar.setSubtitle("Be great at what you do");
                    currentSite = "link";
                    adView.loadAd(adRequest);
                    clickCount++;

                    if(clickCount==10){

                        interstitialAd.loadAd(adRequest);

                        interstitialAd.setAdListener(new AdListener() {

                            @Override
                            public void onAdLoaded() {
                                showInterstitialAd();
                            }
                        });

                        clickCount=0;
                    }
                    break;

            }
            return true;
        }
    };

    /**
     * Called by SwipeRefreshLayout on a downward swipe at the top of the page. It reloads the
     * start URL of the site named by currentSite, not the page currently shown, and repeats that
     * site's title and subtitle. A code that matches no branch loads nothing.
     */
    @Override
    public void onRefresh() {

        if(currentSite.equals("fb"))
        {
            webView.loadUrl("http://www.facebook.com/");
            getSupportActionBar().setTitle("Facebook");
            toolbar.setSubtitle("Be Social");
            currentSite="fb";
        }
        else if(currentSite.equals("tw"))
        {
            getSupportActionBar().setTitle("Twitter");
            webView.loadUrl("http://www.twitter.com/");
            toolbar.setSubtitle("Thoughts of mind");
            currentSite="tw";

        }
        else if(currentSite.equals("insta"))
        {
            getSupportActionBar().setTitle("Instagram");
            webView.loadUrl("https://www.instagram.com/accounts/login/");
            toolbar.setSubtitle("Capture the World");
            currentSite="insta";

        }
        else if(currentSite.equals("+"))
        {
            getSupportActionBar().setTitle("Google+");
            webView.loadUrl("https://plus.google.com/");
            currentSite="+";
            toolbar.setSubtitle("Capture the World");

        }
        else if(currentSite.equals("link"))
        {
            getSupportActionBar().setTitle("LinkedIN");
            webView.loadUrl("https://www.linkedin.com/");
            toolbar.setSubtitle("Be great at what you do");
            currentSite="link";

        }

    }

    /**
     * Site code shared by navListener and onRefresh: one of "fb", "tw", "insta", "+" or "link". It
     * starts as an empty string and onCreate sets it to "fb", so equals in onRefresh never sees
     * null.
     */
    String currentSite="";



    /**
     * Back first closes an open start-side drawer, then steps back in WebView history. Only when
     * no history is left does it ask before finishing the activity. CANCEL has a null listener, so
     * it only dismisses the dialog.
     */
    @Override
    public void onBackPressed() {

        final DrawerLayout drawer = findViewById(R.id.drawer_layout);

        if(drawer.isDrawerOpen(GravityCompat.START))
        {
            drawer.closeDrawer(GravityCompat.START);

        }
        else if(webView.canGoBack())
        {
            webView.goBack();
        }
        else
        {
            new AlertDialog.Builder(this)
                    .setTitle("Really Exit?")
                    .setMessage("Are you sure you want to exit?")
                    .setNegativeButton("CANCEL", null)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).create().show();
        }

        exitPending = true;

        // reset exit pending status after 2 seconds
        new Handler().postDelayed(new Runnable() {
            public void run() {
                exitPending = false;
            }
        }, 2000);
    }

    /**
     * Set true on every Back press and cleared 2000 ms later by the posted Runnable.
     */
    boolean exitPending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must run before setContentView, because Android throws once content has
        // been added, so this line has to stay ahead of it.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        setContentView(R.layout.activity_main);
        Fabric.with(this, new Crashlytics());

         // Created before the navigation listener is attached below, so any tap finds it set.
         interstitialAd=new InterstitialAd(MainActivity.this);

        // Android creates the Application before any activity, so MyApplication.getInstance() is
        // already set here.
        MyApplication.getInstance();

        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");




        swipeRefresh=findViewById(R.id.swipe);
        // Passing this routes the swipe gesture to onRefresh.
        swipeRefresh.setOnRefreshListener(this);


        getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);



        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");


        adView = findViewById(R.id.adView);
        // This one request is built once and reused for the first banner load and for every banner
        // and interstitial load in navListener.
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);




        bottomNavigation=findViewById(R.id.bottomnavigation);

        //setting up listener for that bottom navigation view
        bottomNavigation.setOnNavigationItemSelectedListener(navListener);

        webView=findViewById(R.id.webView);



        webView.getSettings().setJavaScriptEnabled(true);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);

        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Together with setLoadWithOverviewMode, the wide viewport lays pages out at their
        // viewport width and zooms out to fit the screen.
        webView.getSettings().setUseWideViewPort(true);

        // With a WebViewClient set, followed links load inside this WebView, and its callbacks
        // drive the refresh spinner.
        webView.setWebViewClient(new PageWebViewClient());

        webView.getSettings().getAllowFileAccessFromFileURLs();

        webView.getSettings().setSupportZoom(true);



        // Matches the Facebook page loaded below, so the first swipe reloads Facebook.
        currentSite="fb";

        // Swipe-to-refresh is enabled only while scrollY is 0. For example, at scrollY 240 a
        // downward swipe scrolls the page up instead of triggering onRefresh.
        webView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (webView.getScrollY() == 0)
                    swipeRefresh.setEnabled(true);
                else
                    swipeRefresh.setEnabled(false);
            }
        });

        // A fixed mobile user agent, set before the first loadUrl so that every request, including
        // the first, sends it.
        webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 5.1.1; Nexus 5 Build/LMY48B; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/43.0.2357.65 Mobile Safari/537.36");




        webView.loadUrl("https://www.facebook.com/");
        getSupportActionBar().setTitle("Facebook");

        toolbar.setSubtitle("Be Social");

        webView.getSettings().getDisplayZoomControls();


        // Turns on built-in zoom, so pinch gestures zoom the page together with setSupportZoom.
        webView.getSettings().setBuiltInZoomControls(true);




    }


    /**
     * Inner class so it can reach swipeRefresh, progressDialog and the activity for toasts.
     */
    public class PageWebViewClient extends WebViewClient {



        @Override
        public void onPageFinished(WebView view, String url) {

            // Clears the spinner set in onPageStarted for every finished page, whether it came
            // from a swipe, a navigation tap or a followed link.
            swipeRefresh.setRefreshing(false);
            swipeRefresh.isRefreshing();
            super.onPageFinished(view, url);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            // Every page start shows the spinner, including link clicks that did not come from a
            // swipe.
            swipeRefresh.setRefreshing(true);
            super.onPageStarted(view, url, favicon);


        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {

            // Dismisses progressDialog and shows the same long connection toast for every error
            // this callback reports, whatever errorCode is.
            progressDialog.dismiss();


            Toast.makeText(MainActivity.this, "Please Check your Internet Connection", Toast.LENGTH_LONG).show();

            super.onReceivedError(view, errorCode, description, failingUrl);


        }
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();



        // Refresh reloads the page currently shown, which may be a page reached through links.
        // onRefresh, by contrast, returns to the site's start URL.
        if(id==R.id.refresh)
        {
            Toast.makeText(this,"Refreshing Page...Please Wait.",Toast.LENGTH_SHORT).show();
            webView.reload();
        }

        // Every item, refresh included, still goes on to super.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState, final PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState, final PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);

    }

    /**
     * Runs on every start, so each return to this activity sends one more "Web View" screen hit
     * through trackScreen.
     */
    @Override
    protected void onStart() {

        super.onStart();

        MyApplication.getInstance().getDefaultTracker();
        MyApplication.getInstance().createTracker();

        MyApplication.getInstance()
                .trackScreen("Web View");

    }


}
