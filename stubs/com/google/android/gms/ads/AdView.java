// Stand-in for Google Mobile Ads: a banner as a plain, empty view; no ad is fetched or shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdSize mAdSize;
    private String mAdUnitId;

    public AdView(final Context pContext) {
        super(pContext);
    }

    public void setAdSize(final AdSize pAdSize) {
        this.mAdSize = pAdSize;
    }

    public void setAdUnitId(final String pAdUnitId) {
        this.mAdUnitId = pAdUnitId;
    }

    public void loadAd(final AdRequest pAdRequest) {
    }
}
