/*
 * Shows one web page in an activity with a toolbar, pull-to-refresh and an ad banner, taking the
 * address and title from the intent extras "url" and "windowTitl". A WebViewClient routes each
 * link the page follows. Paths ending in .mp3 go to PlayerActivty, the listed video endings or the
 * appyet.video: marker go to VideoPlayerActivity, URLs containing "youtube" go to
 * YoutubePlayerActivity, and the WebView loads the rest itself. The back key steps through WebView
 * history first. Only when no history is left does it run the two interstitial checks, which read
 * and reset counters kept as static fields on MainActivity, and then close.
 */
package com.telsaro.cbollyoowd;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.AdView;
import com.telsaro.feedtemp.AdsClass;
import com.telsaro.feedtemp.MainActivity;
import com.telsaro.feedtemp.PlayerActivty;
import com.telsaro.feedtemp.VideoPlayerActivity;

import java.lang.reflect.Method;

public class FeedWebView extends AppCompatActivity {
    WebView feedWebView;
    AdView adView;
    SwipeRefreshLayout refreshLayout;
    AdsClass adsClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setTheme comes before setContentView because a theme only affects views inflated after
        // it is applied.
        setTheme(MainActivity.currenTheme);
        setContentView(R.layout.activity_wab_view_activty);
        Toolbar toolbar = findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        // The action bar exists here because setSupportActionBar has just installed the toolbar as
        // the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        adView = findViewById(R.id.web_adView);
        // adsClass wraps the banner view and this activity; the page-finished callback and the ad
        // checks below use it, so it is created before any page starts loading.
        adsClass = new AdsClass(adView, FeedWebView.this);
        feedWebView = findViewById(R.id.feedd_webView);
        refreshLayout = findViewById(R.id.web_refreshLayout);
        // The spinner starts on and is cleared in onPageFinished; a link that the WebView loads
        // turns it back on.
        refreshLayout.setRefreshing(true);
        Intent intent = getIntent();
        String urlQ = intent.getStringExtra("url");
        // Final because the anonymous WebViewClient below captures it and passes it to openPlayer
        // and openPlayerTube.
        final String windowTitl = intent.getStringExtra("windowTitl");
        this.setTitle(windowTitl);
        WebSettings webSettings = feedWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        feedWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                refreshLayout.setRefreshing(false);
                // Called for every finished load, including swipe reloads, so showBanberAds runs
                // once per page.
                adsClass.showBanberAds();

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // true tells the WebView not to load the link itself; it stays true for the three
                // player branches.
                boolean retVal = true;
                // Extensions are matched at the end of the link's path; ".mp3" is tested before
                // the video list and YouTube.
                String path = String.valueOf(Uri.parse(url).getPath());
                // Uri.getPath returns null for a URL with no path, and String.valueOf turns that
                // into the text "null", which ends with none of the tested extensions.
                if (path.endsWith(".mp3")) {

                    openPlayer(url, windowTitl);
                } else if (path.endsWith(".mp4") || path.endsWith(".3gp") || path.endsWith(".MP4") || path.endsWith(".m3u8") || path.endsWith(".ogv") || path.endsWith(".ts") || path.endsWith(".TS") || url.contains("appyet.video:"))
                {
                    String realURL = url.contains("appyet.video:") ? url.replace("appyet.video:", "") : url;
                    Intent intent = new Intent(FeedWebView.this, VideoPlayerActivity.class);
                    intent.setData(Uri.parse(realURL));
                    startActivity(intent);
                }
                else if (url.contains("youtube")){
                    openPlayerTube(url, windowTitl);

                }
                else {
                    // The base WebViewClient returns false, so the WebView loads the link in
                    // place.
                    retVal = super.shouldOverrideUrlLoading(view, url);
                }
                // A player screen leaves no page to finish, so the spinner stays on only for a
                // link that the WebView loads.
                refreshLayout.setRefreshing(!retVal);
                return retVal;
            }

        });
        try {
            // Reflection lets the call fail into the catch instead of crashing where the method is
            // absent.
            Method m = WebSettings.class.getMethod("setMixedContentMode", int.class);
            if (m == null) {
                Log.e("WebSettings", "Error getting setMixedContentMode method");
            } else {
                // MIXED_CONTENT_COMPATIBILITY_MODE lets an HTTPS page load some HTTP content that
                // the stricter default mode would block.
                m.invoke(feedWebView.getSettings(), WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                Log.i("WebSettings", "Successfully set MIXED_CONTENT_COMPATIBILITY_MODE");
            }
        } catch (Exception ex) {
            Log.e("WebSettings", "Error calling setMixedContentMode: " + ex.getMessage(), ex);
        }
        // Loading starts only after the client and settings are in place, so the first page
        // already gets the link routing, JavaScript and mixed-content mode.
        feedWebView.loadUrl(urlQ);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe reloads the current page, and onPageFinished then clears the spinner
                // that the layout turned on.
                feedWebView.reload();
            }
        });
        // Each interstitial is prepared here if it is not ready yet, so one can be available by
        // the time the back key calls ShowAds or ShowShareAds.
        if (!AdsClass.adsIsRedy()) {
            adsClass.prepAds();
        }
        if (!AdsClass.ShareAdsIsRedy()) {
            adsClass.prepShareInterstitialAds();
        }

    }

    @Override
    protected void onPause() {

        // The banner is paused before the activity pauses and resumed after it resumes, so it is
        // idle while this screen is hidden.
        adView.pause();
        super.onPause();

    }

    @Override
    protected void onResume() {

        super.onResume();
        adView.resume();

    }

    /**
     * Shows the regular interstitial when fewer than three have been counted since the last share
     * ad and showAdsWhen has reached 6. It then zeroes showAdsWhen and adds one to the count. When
     * the count reaches 2, the share interstitial is prepared, one step before ShowShareAds can
     * use it at 3.
     */
    public void ShowAds() {
        Log.v("ShowAdsFunction", String.valueOf(MainActivity.showAdsWhen));
        if (MainActivity.showShareInterstitialAd < 3) {
            if (MainActivity.showAdsWhen >= 6) {
                adsClass.showInterstitialAd();
                MainActivity.showAdsWhen = 0;
                MainActivity.showShareInterstitialAd += 1;
                if (MainActivity.showShareInterstitialAd == 2) {
                    if (!AdsClass.ShareAdsIsRedy()) {
                        adsClass.prepShareInterstitialAds();
                    }
                }
            }
        }
    }

    /**
     * Takes over once the count is 3 or more. If showAdsWhen is also at least 3, it shows the
     * share interstitial and resets both counters, so counts of 3 and 4 become 0 and 0 and the
     * cycle starts again in ShowAds.
     */
    public void ShowShareAds() {
        Log.v("ShowAdsFunction", String.valueOf(MainActivity.showAdsWhen));
        if (MainActivity.showShareInterstitialAd >= 3)
            if (MainActivity.showAdsWhen >= 3) {
                adsClass.showShareInterstitialAd();
                MainActivity.showAdsWhen = 0;
                MainActivity.showShareInterstitialAd = 0;
            }
    }

    @Override
    public void onBackPressed() {
        Log.i("hhhhhhhhhfff", String.valueOf(feedWebView.canGoBack()));
        if (feedWebView.canGoBack()) {
            feedWebView.goBack();
        } else {
            // ShowAds runs first, and when it moves the count from 2 to 3 it also zeroes
            // showAdsWhen, so ShowShareAds cannot fire on the same back press.
            ShowAds();
            ShowShareAds();
            super.onBackPressed();
        }
    }
    /**
     * Opens the YouTube player with the full link as the "url" extra, while the WebView stays on
     * its current page.
     */
    public void openPlayerTube(String url, String title) {

        Intent intent = new Intent(this, YoutubePlayerActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);

    }

    public void openPlayer(String url, String title) {

        Intent intent = new Intent(this, PlayerActivty.class);
        intent.putExtra("url", url);
        startActivity(intent);

    }
}
