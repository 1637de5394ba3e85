// Stand-in for Google Mobile Ads: a full-screen ad that loads at once and, as no ad screen exists, closes as soon as it opens.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String mAdUnitId;
    private AdListener mAdListener = new AdListener() {
    };
    private boolean mLoaded;

    public InterstitialAd(final Context pContext) {
    }

    public void setAdUnitId(final String pAdUnitId) {
        this.mAdUnitId = pAdUnitId;
    }

    public void setAdListener(final AdListener pAdListener) {
        this.mAdListener = pAdListener;
    }

    public void loadAd(final AdRequest pAdRequest) {
        this.mLoaded = true;
        this.mAdListener.onAdLoaded();
    }

    public boolean isLoaded() {
        return this.mLoaded;
    }

    public void show() {
        if (this.mLoaded) {
            this.mLoaded = false;
            this.mAdListener.onAdOpened();
            this.mAdListener.onAdClosed();
        }
    }
}
