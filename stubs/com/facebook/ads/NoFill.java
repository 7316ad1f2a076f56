/* Stand-in for the Facebook Audience Network SDK: an ad whose load posts no fill to its listener on the main looper. */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

abstract class NoFill<L extends AdListener> implements Ad {

    private L listener;

    public void setAdListener(L listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(NoFill.this, AdError.NO_FILL);
                }
            }
        });
    }

    public void destroy() {
    }
}
