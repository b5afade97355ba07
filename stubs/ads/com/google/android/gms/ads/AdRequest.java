/* Stand-in for the ad SDK, which no registry here serves: it shows no ads and only keeps the loaded state. */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
