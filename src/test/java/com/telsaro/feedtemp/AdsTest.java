package com.telsaro.feedtemp;

import static org.junit.Assert.assertEquals;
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
}
