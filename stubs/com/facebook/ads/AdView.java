/* Stand-in for the Facebook Audience Network SDK: a banner that never fills. */
package com.facebook.ads;

public class AdView implements Ad {

    public void destroy() {
    }
}
