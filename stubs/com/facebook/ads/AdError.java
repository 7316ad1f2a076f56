/* Stand-in for the Facebook Audience Network SDK: the error that every load reports. */
package com.facebook.ads;

public class AdError {

    public static final AdError NO_FILL = new AdError();
}
