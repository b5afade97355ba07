/*
 * Wraps the Google Mobile Ads SDK for a banner, two interstitials and a rewarded video. The
 * banner, both interstitials and the last request are static fields, so every AdsClass instance
 * and every static caller shares them. The newest constructor call decides which banner
 * showBanberAds loads into. The prep methods must run before the matching ready or show methods,
 * and each interstitial requests its next ad when closed. loadRewardedVideoAd must likewise run
 * before the rewarded show, pause, resume and destroy methods.
 */
package com.telsaro.feedtemp;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class AdsClass {

    public static InterstitialAd mInterstitialAd;
    public static InterstitialAd mShareInterstitialAd;
    public static AdView mAdView;
    public RewardedVideoAd mRewardedVideoAd;
    public static   AdRequest adRequest;
    Context mContext;

    /**
     * Every callback is empty, so rewarded video events, onRewarded included, trigger nothing in
     * this class.
     */
    RewardedVideoAdListener rewardedVideoAdListener=new RewardedVideoAdListener() {
        @Override
        public void onRewardedVideoAdLoaded() {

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
        public void onRewarded(RewardItem rewardItem) {

        }

        @Override
        public void onRewardedVideoAdLeftApplication() {

        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int i) {

        }

        @Override
        public void onRewardedVideoCompleted() {

        }
    };

    /**
     * Overwrites the static banner shared by all instances; the context is kept per instance and
     * later builds the interstitials and the rewarded ad.
     */
    public AdsClass(AdView banner, Context context) {
        AdsClass.mAdView = banner;
        this.mContext =context;
    }


    public static AdRequest bannerRequest() {
        adRequest = new AdRequest.Builder().build();
        return adRequest;
    }

    public static void showBanberAds() {

        // A fresh request is built on each call and also stored in the static adRequest, so each
        // call starts a new banner load.
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    public void prepShareInterstitialAds() {

        mShareInterstitialAd = new InterstitialAd(mContext);
        mShareInterstitialAd.setAdUnitId("YOUR_SHARE_INTERSTITIAL_AD_UNIT_ID");
        mShareInterstitialAd.loadAd(new AdRequest.Builder().build());
        // The listener is attached after loadAd starts; onAdClosed requests the next ad so one can
        // be ready for the next show.
        mShareInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mShareInterstitialAd.loadAd(new AdRequest.Builder().build());
                Log.i("ShareInterstitialAd", mShareInterstitialAd.getAdUnitId());
            }

        });
    }

    public void prepAds() {

        Log.v("InterstitialAdNow", "requist");
        // Create the InterstitialAd and reload it each time it is closed.
        mInterstitialAd = new InterstitialAd(mContext);
        mInterstitialAd.setAdUnitId(mContext.getResources().getString(R.string.InterstitialAdID));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // On close the next ad is requested and the shared MainActivity.showAdsWhen value is reset
        // to 0.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());


                Log.i("ttttttttttttttttttttttt", mInterstitialAd.getAdUnitId());
                MainActivity.showAdsWhen = 0;
            }

        });
    }

    public static boolean adsIsRedy() {


        boolean ready = false;
        // mInterstitialAd is assigned only in prepAds, so prepAds must have run before this check
        // or it dereferences null.
        if (mInterstitialAd.isLoaded()) {
            Log.d("TAG", "The interstitial is Redy");
            ready = true;


        }


        return ready;
    }

    public static boolean ShareAdsIsRedy() {


        boolean ready = false;
        if (mShareInterstitialAd.isLoaded()) {
            Log.d("TAG", "The ShareInterstitialAd is Redy");
            ready = true;


        }


        return ready;
    }

    public static void showInterstitialAd() {


        // When nothing is loaded yet this only logs, and the caller gets no signal; adsIsRedy
        // tells the two cases apart beforehand.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }

    }

    public static void showShareInterstitialAd() {


        if (mShareInterstitialAd.isLoaded()) {
            mShareInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }

    }

    public void loadRewardedVideoAd() {
        // The listener is attached before loadAd is called, so no load event goes unreported to
        // it.
        mRewardedVideoAd  = MobileAds.getRewardedVideoAdInstance(mContext);
        mRewardedVideoAd.setRewardedVideoAdListener(rewardedVideoAdListener);

        mRewardedVideoAd.loadAd(mContext.getResources().getString(R.string.RewardedVideoAdID),
                new AdRequest.Builder()
                        .addTestDevice("YOUR_TEST_DEVICE_ID")
                        .build());
    }

    public void showRewardAds(){
        if (mRewardedVideoAd.isLoaded()){
        mRewardedVideoAd.show();
        }
    }





    /**
     * These three lifecycle forwards all need loadRewardedVideoAd to have assigned
     * mRewardedVideoAd first.
     */
    public void pauseRewaAds(){
        mRewardedVideoAd.pause(mContext);
    }
    public void ResumRewaAds(){
        mRewardedVideoAd.resume(mContext);
    }
    public void destoryRewaAds(){
        mRewardedVideoAd.destroy(mContext);
    }
}
