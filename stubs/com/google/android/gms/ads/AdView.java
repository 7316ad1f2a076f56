/* Stand-in for Google Mobile Ads: a banner, only named as a field type. */
package com.google.android.gms.ads;

public class AdView {
}
