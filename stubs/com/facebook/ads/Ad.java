/* Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): an ad that never fills. */
package com.facebook.ads;

public interface Ad {
}
