/* Stand-in for the Facebook Audience Network SDK: posts the no-fill answer of a load to the main looper. */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

abstract class NoFill implements Ad {

    abstract AdListener listener();

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = listener();
                if (listener != null) {
                    listener.onError(NoFill.this, AdError.NO_FILL);
                }
            }
        });
    }

    public void destroy() {
    }
}
