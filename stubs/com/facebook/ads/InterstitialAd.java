/* Stand-in for the Facebook Audience Network SDK: a full-screen ad that never fills and never shows. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends NoFill<InterstitialAdListener> {

    public InterstitialAd(Context context, String placementId) {
    }

    public boolean show() {
        return false;
    }
}
