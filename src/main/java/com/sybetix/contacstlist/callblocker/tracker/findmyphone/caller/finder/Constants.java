/*
 * Holds mutable static ad settings: an enable flag, the ad network type, and banner and fullscreen
 * unit IDs for AdMob and Facebook.
 */
package com.sybetix.contacstlist.callblocker.tracker.findmyphone.caller.finder;

public class Constants {

	public static boolean isShown=true;
	
	public static boolean ADS_STATUS=true;
	public static String ADS_TYPE="admob";
	public static String ADS_ADMOB_BANNER_ID="";
	public static String ADS_ADMOB_FULLSCREEN_ID="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	public static String ADS_FACEBOOK_BANNER_ID="";
	public static String ADS_FACEBOOK_FULLSCREEN_ID="ads";

}
