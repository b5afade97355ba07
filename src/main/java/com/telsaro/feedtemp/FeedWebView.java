/*
 * Shows a link in a WebView with a swipe-to-refresh spinner and a banner ad, taking the address
 * and title from the url and windowTitl extras. Links followed inside the page pass through
 * shouldOverrideUrlLoading, which sends audio, video and YouTube links to player screens and lets
 * the WebView load the rest. Each finished page stops the spinner and requests a new banner
 * through AdsClass. Back navigation walks the WebView history before leaving the screen.
 */
package com.telsaro.feedtemp;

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

public class FeedWebView extends AppCompatActivity  {

    AdView adView;

    WebView feedWebView;
    SwipeRefreshLayout refreshLayout;
    AdsClass adsClass;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTheme(MainActivity.currenTheme);
        setContentView(R.layout.activity_wab_view_activty);

      Toolbar  toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        adView = findViewById(R.id.web_adView);
        // Constructing AdsClass stores this banner in its static field, which showBanberAds later
        // loads into.
        adsClass = new AdsClass(adView,this);




        feedWebView = findViewById(R.id.feedd_webView);
        refreshLayout = findViewById(R.id.web_refreshLayout);
        // The spinner is on from the start and is cleared by onPageFinished.
        refreshLayout.setRefreshing(true);

        Intent intent = getIntent();
        final String urlQ = intent.getStringExtra("url");
        final String windowTitl = intent.getStringExtra("windowTitl");


        setTitle(windowTitl);


        WebSettings webSettings = feedWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        feedWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                refreshLayout.setRefreshing(false);
                // A new banner request is made after every finished page, reloads included.
                adsClass.showBanberAds();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Returning true tells the WebView the link was handled here; the base class
                // returns false, so the WebView then loads the link itself.
                boolean webActn;
                // Media extensions are matched at the end of the link's path, not anywhere in it.
                String path = String.valueOf(Uri.parse(url).getPath());
                if (path.endsWith(".mp3"))
                {
                    openPlayer(url,windowTitl);
                    webActn = true;
                }
                else
                {
                    // endsWith is case sensitive, so only the listed spellings match, while the
                    // appyet.video: prefix counts as video wherever it appears in the URL.
                    if (path.endsWith(".mp4") ||
                            path.endsWith(".3gp") ||
                            path.endsWith(".MP4") ||
                            path.endsWith(".m3u8") ||
                            path.endsWith(".ogv") ||
                            path.endsWith(".ts") ||
                            path.endsWith(".TS") ||
                            url.contains("appyet.video:")
                    ) {

                        webActn = true;

                        if (url.contains("appyet.video:")) {
                            url = url.replace("appyet.video:", "");
                        }

                        Intent intent = new Intent(FeedWebView.this, VideoPlayerActivity.class);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    }
                    else
                    {


                    if (url.contains("youtube")){
                        openPlayerTube(url,windowTitl);
                    webActn = true;
                    }
                    else
                        {webActn =super.shouldOverrideUrlLoading(view, url);

                    }
                    }
                }
                // The spinner stays on only while the WebView itself loads the link; a player
                // screen leaves no page to finish.
                refreshLayout.setRefreshing(!webActn);
                return webActn;
            }


        });

        // Only the starting address is loaded here; links followed later arrive through
        // shouldOverrideUrlLoading.
        feedWebView.loadUrl(urlQ);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the current page, and onPageFinished turns the spinner off again.
                feedWebView.reload();
            }
        });


    }


    @Override
    protected void onPause() {
        // The banner is paused before the activity's own pause and resumed after its resume.
        adView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {

        super.onResume();
        adView.resume();
    }
    @Override
    public void onBackPressed() {

        Log.i("hhhhhhhhhfff", String.valueOf(feedWebView.canGoBack()));

        // Back steps through the WebView history first and leaves the screen only when there is
        // none.
        if (feedWebView.canGoBack()) {
            feedWebView.goBack();
        } else
            super.onBackPressed();

    }





    /**
     * Only the url extra is sent; the windowTitl parameter is not passed on.
     */
    public void openPlayerTube(String videoUrl, String windowTitl) {
        Intent intent = new Intent(this, com.telsaro.cbollyoowd.YoutubePlayerActivity.class);
        intent.putExtra("url", videoUrl);
        startActivity(intent);
    }

    /**
     * Like openPlayerTube, this sends only the url extra to PlayerActivty.
     */
    public void openPlayer(String vediUrl, String windowTitl) {
        Intent intent = new Intent(this, PlayerActivty.class);
        intent.putExtra("url", vediUrl);
        startActivity(intent);
    }
}
