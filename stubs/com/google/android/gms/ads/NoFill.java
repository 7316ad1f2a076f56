/* Stand-in for Google Mobile Ads: posts the no-fill answer of a load to the main looper. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

abstract class NoFill {

    AdListener listener;

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}
