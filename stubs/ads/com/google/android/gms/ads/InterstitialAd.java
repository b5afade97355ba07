/* Stand-in for the ad SDK, which no registry here serves: it shows no ads and only keeps the loaded state. */
package com.google.android.gms.ads;

import android.content.Context;

/** loadAd makes the ad loaded; show displays nothing, unloads it and reports it closed. */
public class InterstitialAd {

    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Closes at once here, whereas the SDK calls onAdClosed only when the user closes the ad.
     */
    public void show() {
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
