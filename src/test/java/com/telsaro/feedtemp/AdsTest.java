package com.telsaro.feedtemp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AdsTest extends AppTest {

    @Test
    public void shownInterstitialIsReloadedOnCloseAndResetsTheCounter() {
        new AdsClass(null, RuntimeEnvironment.getApplication()).prepAds();
        assertTrue(AdsClass.adsIsRedy());
        MainActivity.showAdsWhen = 6;
        AdsClass.showInterstitialAd();
        assertEquals(0, MainActivity.showAdsWhen);
        assertTrue(AdsClass.adsIsRedy());
    }

    @Test
    public void shareInterstitialIsReloadedOnCloseAndRewardedVideoShowsOnceLoaded() {
        AdsClass ads = new AdsClass(null, RuntimeEnvironment.getApplication());
        ads.prepShareInterstitialAds();
        MainActivity.showAdsWhen = 3;
        AdsClass.showShareInterstitialAd();
        assertTrue(AdsClass.ShareAdsIsRedy());
        assertEquals(3, MainActivity.showAdsWhen);

        ads.loadRewardedVideoAd();
        assertTrue(ads.mRewardedVideoAd.isLoaded());
        ads.showRewardAds();
        assertFalse(ads.mRewardedVideoAd.isLoaded());
    }
}
