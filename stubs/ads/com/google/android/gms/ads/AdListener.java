/* Stand-in for the ad SDK, which no registry here serves: it shows no ads and only keeps the loaded state. */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
