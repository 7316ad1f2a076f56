/* Stand-in for Google Mobile Ads (an ad service, not rebuilt): callbacks of an ad load. */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
