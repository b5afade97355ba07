/* Stand-in for the ad SDK, which no registry here serves: it shows no ads and only keeps the loaded state. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A banner slot that stays empty. */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A banner is as high as its layout sets exactly, and with wrap_content takes no height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(0, heightMeasureSpec));
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Loads nothing here, unlike the SDK, which fetches and shows a banner.
     */
    public void loadAd(AdRequest request) {
    }

    public void pause() {
    }

    public void resume() {
    }
}
