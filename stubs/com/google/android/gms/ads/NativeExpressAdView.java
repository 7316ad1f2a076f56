/* Stand-in for Google Mobile Ads: a native express banner, only named as a field type. */
package com.google.android.gms.ads;

public class NativeExpressAdView {
}
