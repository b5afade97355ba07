/* Stand-in for the ad SDK, which no registry here serves: it shows no ads and only keeps the loaded state. */
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize BANNER = new AdSize();
}
