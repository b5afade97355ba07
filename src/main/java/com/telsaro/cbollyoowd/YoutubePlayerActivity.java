/*
 * Plays a YouTube video in a WebView: it extracts the video id from the url extra, loads the embed
 * page with autoplay, and hides the progress bar once the page finishes. It also preloads
 * interstitial ads, and on back press decides from two counters held statically on MainActivity
 * whether to show a regular or a share interstitial. Regular ads are shown until three have run,
 * then one share ad resets the count to 0 and the cycle restarts.
 */
package com.telsaro.cbollyoowd;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.google.android.gms.ads.AdView;
import com.telsaro.feedtemp.AdsClass;
import com.telsaro.feedtemp.MainActivity;

import java.lang.reflect.InvocationTargetException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YoutubePlayerActivity extends AppCompatActivity {
    public AdView adView;
    public AdsClass adsClass;
    WebView youtubeWebView;
    Uri uri;


    ProgressBar progressBar=null;

    VideoView videoView=null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before setContentView so the layout inflates with the theme stored in
        // MainActivity.currenTheme.
        setTheme(MainActivity.currenTheme);


        setContentView(R.layout.youtube_video_player);

        Intent intent = getIntent();
        final String ytFullUrl = intent.getStringExtra("url");
        progressBar = findViewById(R.id.progressbar);
        adView = findViewById(R.id.youtube_adView);
        adsClass = new AdsClass(adView, this);
        progressBar.setVisibility(View.VISIBLE);



        // Yields the string error when the url holds no recognisable id, and the embed URL below
        // is still loaded with it.
        String myVideoYoutubeId = getYouTubeId(ytFullUrl);

        youtubeWebView =  findViewById(R.id.youtube_webview);
        youtubeWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView the host handled the navigation, so taps on
                // links inside the player do not load another page.
                return true;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                    }
                }, 2000);
            }

        });

        WebSettings webSettings =  youtubeWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        // autoplay=1 asks the embed player to start on load; JavaScript is enabled above because
        // the embedded player runs on it.
        youtubeWebView.loadUrl("https://www.youtube.com/embed/" + myVideoYoutubeId + "?autoplay=1");

        Log.v("YoutubeLinkIs","https://www.youtube.com/embed/" + myVideoYoutubeId + "?rel=0&wmode=transparent&border=0&autoplay=1&iv_load_policy=3");


        // Both ad types are loaded now so they may be ready by the time the user presses back.
        if (!adsClass.adsIsRedy()) {
            adsClass.prepAds();
        }
        if (!adsClass.ShareAdsIsRedy()) {
            adsClass.prepShareInterstitialAds();
        }


    }

    private String getYouTubeId (String youTubeUrl) {
        String pattern = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(youTubeUrl);
        if(matcher.find()){
            return matcher.group();
        } else {
            return "error";
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Undoes the WebView pause of onPause when the player comes back.
        youtubeWebView.onResume();



    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Calls WebView.onPause through reflection; the four checked exceptions of the lookup
            // and the call are caught and ignored.
            Class.forName("android.webkit.WebView")
                    .getMethod("onPause", (Class[]) null)
                    .invoke(youtubeWebView, (Object[]) null);

        } catch(ClassNotFoundException cnfe) {

        } catch(NoSuchMethodException nsme) {

        } catch(InvocationTargetException ite) {

        } catch (IllegalAccessException iae) {
        }

    }

    public void ShowAds() {
        Log.v("ShowAdsFunction", String.valueOf(MainActivity.showAdsWhen));
        // A regular interstitial runs only while fewer than three have been shown in the cycle,
        // and only once showAdsWhen has reached 6; showing one resets showAdsWhen to 0.
        if (MainActivity.showShareInterstitialAd < 3) {
            if (MainActivity.showAdsWhen >= 6) {
                adsClass.showInterstitialAd();
                MainActivity.showAdsWhen = 0;
                MainActivity.showShareInterstitialAd++;
                // At the second regular ad the share ad is loaded ahead, so it can be ready when
                // the count reaches 3.
                if (MainActivity.showShareInterstitialAd == 2)
                    if (!adsClass.ShareAdsIsRedy())
                        adsClass.prepShareInterstitialAds();
            }

        }
    }

    public void ShowShareAds() {
        Log.v("ShowAdsFunction", String.valueOf(MainActivity.showAdsWhen));
        // After three regular ads, a share ad shows once showAdsWhen reaches 3, and both counters
        // restart at 0.
        if (MainActivity.showShareInterstitialAd >= 3) {
            if (MainActivity.showAdsWhen >= 3) {
                adsClass.showShareInterstitialAd();
                MainActivity.showAdsWhen = 0;
                MainActivity.showShareInterstitialAd = 0;
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Order matters: if ShowAds shows the third regular ad it zeroes showAdsWhen, so
        // ShowShareAds cannot fire on the same press.
        ShowAds();
        ShowShareAds();
        finish();
        super.onBackPressed();
    }

}
