/* Stand-in for Google Mobile Ads: initialisation, which has nothing to set up here. */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }
}
