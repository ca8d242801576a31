package com.live.sociallite;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.asksira.webviewsuite.WebViewSuite;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import io.paperdb.Paper;

/**
 * Shows the one site picked in GridAdapter. It reads the "page" and "url" entries that the tile
 * click wrote to the Paper book just before starting this activity.
 */
public class WebSurfer extends AppCompatActivity implements RewardedVideoAdListener {

    WebViewSuite webViewSuite;
    private AdView adView;
    RewardedVideoAd rewardedAd;
    AdRequest adRequest;

    /**
     * Falls back to the default Back only when webViewSuite.goBackIfPossible() returns false.
     */
    @Override
    public void onBackPressed() {

        if (!webViewSuite.goBackIfPossible()) {

            super.onBackPressed();
        }
    }

    private void showRewardedAd(){
        rewardedAd.show();
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_surfer);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        rewardedAd= MobileAds.getRewardedVideoAdInstance(this);



        adView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Paper.init must come before any Paper.book() read. The cast selects
        // String.valueOf(Object), so a missing title shows as "null" instead of failing.
        Paper.init(this);
        String page= String.valueOf((Object) Paper.book().read("page"));
        setTitle(page);
        webViewSuite=findViewById(R.id.webViewSuite);
        // This is null when no tile has written a url, and it is passed on as is.
        String url= Paper.book().read("url");
        webViewSuite.startLoading(url);

        rewardedAd.setRewardedVideoAdListener(this);
        loadRewardedAd();

    }

    @Override
    protected void onDestroy() {
        rewardedAd.destroy(this);
        super.onDestroy();
    }

    /**
     * The load is requested only when rewardedAd.isLoaded() is false.
     */
    public void loadRewardedAd(){


        if (!rewardedAd.isLoaded()){
            rewardedAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",
                    new AdRequest.Builder().build());
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * handled starts true, so refresh and back report the event as handled. Only other items
     * go to super. Back goes back to the SocialActivity below, finishing this one.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean handled=true;


        switch (item.getItemId())
        {
            case R.id.refresh:
                webViewSuite.refresh();
                break;

            case R.id.back:

                Intent intent = new Intent(getApplicationContext(), SocialActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);


                break;

            default:
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    /**
     * The ad is shown once it has loaded. The other methods satisfy RewardedVideoAdListener and
     * do not act on the ad.
     */
    @Override
    public void onRewardedVideoAdLoaded() {
        showRewardedAd();

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {


    }


    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }


}
