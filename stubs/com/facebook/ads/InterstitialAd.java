/* Stand-in for the Facebook Audience Network SDK: a full-screen ad that never fills and never shows. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends NoFill {

    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    AdListener listener() {
        return listener;
    }

    public boolean show() {
        return false;
    }
}
