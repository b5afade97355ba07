/* Stand-in for the ad SDK, which no registry here serves: it shows no ads and only keeps the loaded state. */
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/** loadAd makes the ad loaded; show plays nothing, unloads it and reports it closed. */
public class RewardedVideoAd {

    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        loaded = true;
        listener.onRewardedVideoAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        listener.onRewardedVideoAdClosed();
    }

    public void pause(Context context) {
    }

    public void resume(Context context) {
    }

    public void destroy(Context context) {
    }
}
