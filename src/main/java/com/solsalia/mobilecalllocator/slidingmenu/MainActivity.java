/*
 * Home screen with nine image tiles, each opening another screen, with ads shown along the way. On
 * a tap, onClick stores a code in count and either shows the AdMob interstitial, if one is loaded,
 * or starts the target activity directly. When that ad closes, onAdClosed reads the same count to
 * start the same target and then requests a fresh interstitial, so count is the state those two
 * paths share. onCreate also builds a native ad (Facebook first, an AdMob native ad if Facebook
 * reports an error), starts Myservice, and asks for runtime permissions on API 23 and above.
 */
package com.solsalia.mobilecalllocator.slidingmenu;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solsalia.mobilelocator.SettingsActivity;
import com.lanrono.gpstracker.DataActivity;
import com.lanrono.gpstracker.Myservice;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.sybetix.contacstlist.callblocker.tracker.findmyphone.caller.finder.FragmentHolder;
import com.sybetix.contacstlist.callblocker.tracker.findmyphone.caller.finder.R;
import com.sybetix.contacstlist.callblocker.tracker.findmyphone.caller.finder.navigation.GpsDirectionManually;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * checkSelfPermission and requestPermissions exist only from API 23, and onCreate reaches them
 * only behind an SDK_INT >= 23 check.
 */
@TargetApi(Build.VERSION_CODES.M)
public class MainActivity extends Activity implements
		View.OnClickListener, InterstitialAdListener {

	ImageView contacts;
	ImageView find_route;
	ImageView location_tracker;
	ImageView settings;
	ImageView call_logs;
	ImageView caller_location;
	ImageView call_blocker;

	/**
	 * These two strings are the app id and ad unit id used by the AdMob fallback in showNativeAd.
	 */
	String admob_app_id = "YOUR_ADMOB_APP_ID";
	String admob_ad_id = "YOUR_ADMOB_AD_UNIT_ID";

	/**
	 * Destination code set by onClick and read by onAdClosed: 1 caller location, 2 call blocker, 3
	 * call logs, 4 settings, 5 location tracker, 6 contacts, 7 find route, 8 my location, 9 share
	 * location; at its initial 0, closing an ad starts nothing.
	 */
	int count;

	ImageView my_location;
	ImageView share_location;

	private static final String ADMOB_APP_ID = "asd";
	private static final String ADMOB_AD_UNIT_ID = "ads";

	AdView adViewFB;
	NativeAd nativeAd;
	RelativeLayout nativeAdContainer;
	LinearLayout adView;
	private AdLoader adLoader;
	/**
	 * Placement id passed to the Facebook interstitial in loadInterstitialAdFB.
	 */
	public static final String innerstialIDFB = "ads";
	private NativeExpressAdView mAdView;
	private VideoController mVideoController;
	AdChoicesView adChoicesView;
	LinearLayout l_adView;
	static ArrayList<HashMap<String, String>> arraylist;
	private DrawerLayout mDrawerLayout;
	static String RANK = "appname";
	static String COUNTRY = "appimage";
	static String POPULATION = "apppackage";
	static String FLAG = "appimage";
	private final String APP_KEY = "ads";
	/**
	 * One AdMob interstitial shared by every tile; it is loaded again after each close so that
	 * later taps can show an ad too.
	 */
	private InterstitialAd interstitialAd;
	/**
	 * Created only by loadInterstitialAdFB, so it can still be null when the activity is
	 * destroyed.
	 */
	private com.facebook.ads.InterstitialAd interstitialAd_fb;
	int ad_count;
	private String extStorageDirectory;
	Intent i;
	public byte[] image;

	/**
	 * The activity is registered as the listener, so this ad's events arrive at the
	 * InterstitialAdListener methods further down.
	 */
	private void loadInterstitialAdFB() {
		interstitialAd_fb = new com.facebook.ads.InterstitialAd(
				getApplicationContext(), innerstialIDFB);
		interstitialAd_fb.setAdListener(this);
		interstitialAd_fb.loadAd();

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
	    // Code 11 is the one used by requestPermissions in onCreate; for it nothing is checked,
	    // whether the user granted or denied. Any other code shows the toast.
	    switch (requestCode) {
	        case 11:
	            break;
	        default:
	            Toast.makeText(getApplicationContext(), "Permissions are Require To Run Application", Toast.LENGTH_SHORT).show();
	            break;
	    }
	}

	@Override
	public void onPause() {
		super.onPause();

	}

	@Override
	public void onResume() {

		super.onResume();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);
		// Runs after setContentView because the ad callbacks look up native_ad_container,
		// fl_adplaceholder and ad_choices_container in this layout.
		showNativeAd();

		interstitialAd = new InterstitialAd(this);
		// The ad unit id has to be set before loadAd, and it is read from string resources rather
		// than from the fields above.
		interstitialAd.setAdUnitId(getResources()
				.getString(R.string.main_inter));
		interstitialAd.loadAd(new AdRequest.Builder().build());
		interstitialAd.setAdListener(new AdListener() {

			@Override
			public void onAdClosed() {
				// Each branch repeats the direct-start branch of onClick for the same code, so a
				// tile reaches the same screen whether or not an ad was shown. For example,
				// tapping call logs sets count to 3, the ad is shown, and closing it starts
				// FragmentHolder with "num" set to R.id.call_logs.
				if (count == 1) {

					Intent i = new Intent(getApplicationContext(),
							FragmentHolder.class);
					// FragmentHolder serves caller location, call logs and contacts, and tells
					// them apart only by the view id passed as "num".
					i.putExtra("num", R.id.caller_location);
					startActivity(i);

				}
				if (count == 2) {
					Intent k = new Intent(getApplicationContext(),
							com.solsalia.callblocker.MainActivity.class);
					startActivity(k);
				}
				if (count == 3) {
					Intent i = new Intent(getApplicationContext(),
							FragmentHolder.class);
					i.putExtra("num", R.id.call_logs);
					startActivity(i);
				}
				if (count == 4) {
					Intent myIntent = new Intent(getApplicationContext(),
							SettingsActivity.class);
					startActivity(myIntent);
				}
				if (count == 5) {
					Intent intent = new Intent(getApplicationContext(),
							DataActivity.class);
					startActivity(intent);
				}
				if (count == 6) {

					Intent i = new Intent(getApplicationContext(),
							FragmentHolder.class);
					i.putExtra("num", R.id.contacts);
					startActivity(i);
				}
				if (count == 7) {
					Intent intent = new Intent(getApplicationContext(),
							GpsDirectionManually.class);
					startActivity(intent);
				}
				if (count == 8) {
					Intent intent = new Intent(getApplicationContext(),
							MyLocationActivity.class);
					startActivity(intent);
				}
				if (count == 9) {
					Intent intent = new Intent(getApplicationContext(),
							ShareLocationActivity.class);
					startActivity(intent);
				}
				// An interstitial can be shown only once, so without this reload isLoaded stays
				// false and every later tap skips the ad.
				requestNewInterstitial();
				super.onAdClosed();
			}

			@Override
			public void onAdLoaded() {

				// The loaded ad is kept for the next tap; a new request here would replace it.
				super.onAdLoaded();
			}

			@Override
			public void onAdFailedToLoad(final int errorCode) {

				// A failed load leaves isLoaded false, so onClick falls through to opening the
				// screen directly.
				super.onAdFailedToLoad(errorCode);

			}

		});

		requestNewInterstitial();

		// startService on a service that is already running delivers another start request to the
		// same instance, so recreating this activity does not make a second copy.
		Intent intent = new Intent(getApplicationContext(), Myservice.class);
		startService(intent);

		// The request is made only if one of the four read permissions is missing;
		// ACCESS_COARSE_LOCATION is added to the request but does not trigger it on its own. Below
		// API 23, the whole block is skipped.
		if (Build.VERSION.SDK_INT >= 23 && (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
				|| checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
				|| checkSelfPermission(Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED
				|| checkSelfPermission(Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED)){
			
			// The user's answer arrives in onRequestPermissionsResult with request code 11.
			requestPermissions(new String[]{
							Manifest.permission.READ_CONTACTS,
							Manifest.permission.READ_PHONE_STATE,
							Manifest.permission.READ_CALL_LOG,
							Manifest.permission.READ_SMS,
							Manifest.permission.ACCESS_COARSE_LOCATION}, 11);
			
		}

		// Each id must exist in activity_main; otherwise findViewById returns null and the
		// setOnClickListener calls below throw.
		contacts = (ImageView) findViewById(R.id.contacts);
		caller_location = (ImageView) findViewById(R.id.caller_location);
		location_tracker = (ImageView) findViewById(R.id.location_tracker);
		call_blocker = (ImageView) findViewById(R.id.call_blocker);
		call_logs = (ImageView) findViewById(R.id.call_logs);
		settings = (ImageView) findViewById(R.id.settings);
		find_route = (ImageView) findViewById(R.id.find_route);
		my_location = (ImageView) findViewById(R.id.my_location);
		share_location = (ImageView) findViewById(R.id.share_location);

		// All nine tiles share this activity as their listener, and onClick tells them apart by
		// view id.
		caller_location.setOnClickListener(this);
		location_tracker.setOnClickListener(this);
		call_blocker.setOnClickListener(this);
		call_logs.setOnClickListener(this);
		settings.setOnClickListener(this);
		contacts.setOnClickListener(this);
		find_route.setOnClickListener(this);
		my_location.setOnClickListener(this);
		share_location.setOnClickListener(this);

	}

	/**
	 * A new AdRequest is built for each load; the listener attached in onCreate stays on the same
	 * InterstitialAd object.
	 */
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	@Override
	public void onClick(View v) {
		// count is set before show() because the ad's close callback has no other way to know
		// which tile was tapped.
		switch (v.getId()) {
		case (R.id.caller_location): {
			count = 1;
			if (interstitialAd.isLoaded()) {

				interstitialAd.show();

			} else {
				Intent i = new Intent(getApplicationContext(),
						FragmentHolder.class);
				i.putExtra("num", R.id.caller_location);
				startActivity(i);
			}
			break;

		}
		case (R.id.location_tracker): {
			// The codes follow the branches in onAdClosed, not the order of the tiles; changing
			// one number here means changing the matching branch there as well.
			count = 5;
			if (interstitialAd.isLoaded()) {

				interstitialAd.show();

			} else {
				Intent intent = new Intent(getApplicationContext(),
						DataActivity.class);
				startActivity(intent);
			}
			break;

		}
		case (R.id.call_blocker): {
			count = 2;
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();

			} else {
				Intent k = new Intent(getApplicationContext(),
						com.solsalia.callblocker.MainActivity.class);
				startActivity(k);
			}
			break;

		}
		case (R.id.call_logs): {
			count = 3;
			if (interstitialAd.isLoaded()) {

				interstitialAd.show();

			} else {
				Intent i = new Intent(getApplicationContext(),
						FragmentHolder.class);
				i.putExtra("num", R.id.call_logs);
				startActivity(i);
			}
			break;

		}
		case (R.id.settings): {
			count = 4;
			if (interstitialAd.isLoaded()) {

				interstitialAd.show();

			} else {
				Intent myIntent = new Intent(getApplicationContext(),
						SettingsActivity.class);
				startActivity(myIntent);
			}
			break;

		}
		case (R.id.contacts): {

			count = 6;
			if (interstitialAd.isLoaded()) {

				interstitialAd.show();

			} else {

				Intent i = new Intent(getApplicationContext(),
						FragmentHolder.class);
				i.putExtra("num", R.id.contacts);
				startActivity(i);
			}
			break;

		}

		case (R.id.find_route): {
			count = 7;
			ad_count = 1;

			if (interstitialAd.isLoaded()) {
				interstitialAd.show();

			} else {

				Intent intent = new Intent(getApplicationContext(),
						GpsDirectionManually.class);
				startActivity(intent);
			}
			break;

		}

		case (R.id.my_location): {
			count = 8;
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();

			} else {
				Intent intent = new Intent(getApplicationContext(),
						MyLocationActivity.class);
				startActivity(intent);
			}
			break;

		}
		case (R.id.share_location): {
			count = 9;
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();

			} else {
				Intent intent = new Intent(getApplicationContext(),
						ShareLocationActivity.class);
				startActivity(intent);
			}
			break;

		}

		}

	}

	/**
	 * The Facebook interstitial's events from loadInterstitialAdFB arrive here, and every one of
	 * them is ignored.
	 */
	@Override
	public void onInterstitialDisplayed(Ad ad) {

	}

	@Override
	public void onInterstitialDismissed(Ad ad) {

	}

	@Override
	public void onError(Ad ad, AdError error) {

	}

	@Override
	public void onAdLoaded(Ad ad) {

	}

	@Override
	public void onAdClicked(Ad ad) {

	}

	@Override
	public void onLoggingImpression(Ad ad) {

	}

	@Override
	protected void onDestroy() {
		// The Facebook interstitial is destroyed only if loadInterstitialAdFB created it.
		if (interstitialAd_fb != null) {
			interstitialAd_fb.destroy();
		}
		// nativeAd is assigned by showNativeAd during onCreate, so it is set by the time the
		// activity is destroyed.
		nativeAd.destroy();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}

	/**
	 * Requests a Facebook native ad. On success, its assets are laid out in native_ad_container;
	 * on error, AdMob is asked for an app-install or content native ad for fl_adplaceholder.
	 */
	private void showNativeAd() {
		nativeAd = new NativeAd(this, "YOUR_FB_NATIVE_PLACEMENT_ID");
		nativeAd.setAdListener(new com.facebook.ads.AdListener() {

			// Falls back to an AdMob native ad when the Facebook ad fails
			@Override
			public void onError(Ad ad, AdError error) {

				// AdMob is initialized here, and only when the Facebook request fails, so each
				// Facebook error also repeats this setup.
				MobileAds.initialize(MainActivity.this, admob_app_id);

				AdLoader.Builder builder = new AdLoader.Builder(
						MainActivity.this, admob_ad_id);
				// AdMob returns just one of the two formats, and whichever loader fires clears the
				// placeholder first, so the placeholder never holds more than one ad.
				builder.forAppInstallAd(
						new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
							@Override
							public void onAppInstallAdLoaded(
									NativeAppInstallAd appInstallAd) {
								FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
								NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
										.inflate(R.layout.admobapp_id, null);
								populateAppInstallAdView(appInstallAd, adView);
								frameLayout.removeAllViews();
								frameLayout.addView(adView);
							}
						});
				builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
					@Override
					public void onContentAdLoaded(NativeContentAd contentAd) {
						FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
						NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
								.inflate(R.layout.admobadunit_home, null);

						populateContentAdView(contentAd, adView);
						frameLayout.removeAllViews();
						frameLayout.addView(adView);
					}
				});
				// If the AdMob fallback fails too, nothing is shown and the placeholder keeps
				// whatever it had.
				com.google.android.gms.ads.AdListener adListener = new com.google.android.gms.ads.AdListener() {
					@Override
					public void onAdFailedToLoad(int errorCode) {

					}

				};
				AdLoader adLoader = builder.withAdListener(adListener).build();

				adLoader.loadAd(new AdRequest.Builder().build());

			}

			@Override
			public void onAdLoaded(Ad ad) {
				nativeAdContainer = (RelativeLayout) findViewById(R.id.native_ad_container);
				LayoutInflater inflater = LayoutInflater
						.from(MainActivity.this);
				// The inflate call uses the container only for layout parameters (attachToRoot is
				// false), and addView then attaches the view, so each load adds another child.
				adView = (LinearLayout) inflater
						.inflate(R.layout.adunit, nativeAdContainer, false);
				nativeAdContainer.addView(adView);

				// Create native UI using the ad metadata.
				ImageView nativeAdIcon = (ImageView) adView
						.findViewById(R.id.native_ad_icon);
				TextView nativeAdTitle = (TextView) adView
						.findViewById(R.id.native_ad_title);
				MediaView nativeAdMedia = (MediaView) adView
						.findViewById(R.id.native_ad_media);
				TextView nativeAdSocialContext = (TextView) adView
						.findViewById(R.id.native_ad_social_context);
				TextView nativeAdBody = (TextView) adView
						.findViewById(R.id.native_ad_body);
				Button nativeAdCallToAction = (Button) adView
						.findViewById(R.id.native_ad_call_to_action);

				// Setting the Text
				nativeAdTitle.setText(nativeAd.getAdTitle());
				nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
				nativeAdBody.setText(nativeAd.getAdBody());
				nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

				// Downloading and setting the ad icon.
				NativeAd.Image adIcon = nativeAd.getAdIcon();
				NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

				// Download and setting the cover image.
				nativeAdMedia.setNativeAd(nativeAd);

				// Add adChoices icon
				LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
				AdChoicesView adChoicesView = new AdChoicesView(
						MainActivity.this, nativeAd, true);
				adChoicesContainer.addView(adChoicesView);

				// Only the title and the call-to-action button are listed as clickable, while
				// impressions are tracked on the whole container.
				List<View> clickableViews = new ArrayList<View>();
				clickableViews.add(nativeAdTitle);
				clickableViews.add(nativeAdCallToAction);
				nativeAd.registerViewForInteraction(nativeAdContainer,
						clickableViews);

			}

			@Override
			public void onAdClicked(Ad ad) {

			}

			@Override
			public void onLoggingImpression(Ad ad) {

			}

		});

		// Request an ad
		nativeAd.loadAd();

	}

	/**
	 * Registers each asset view with the AdMob view and fills it in, then binds the ad with
	 * setNativeAd last, after every asset view is registered.
	 */
	private void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd,
										  NativeAppInstallAdView adViewN) {
		VideoController vc = nativeAppInstallAd.getVideoController();
		vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
			@Override
			public void onVideoEnd() {
				super.onVideoEnd();
			}
		});
		adViewN.setHeadlineView(adViewN.findViewById(R.id.appinstall_headline));
		adViewN.setBodyView(adViewN.findViewById(R.id.appinstall_body));
		adViewN.setCallToActionView(adViewN
				.findViewById(R.id.appinstall_call_to_action));
		adViewN.setIconView(adViewN.findViewById(R.id.appinstall_app_icon));
		adViewN.setPriceView(adViewN.findViewById(R.id.appinstall_price));
		adViewN.setStarRatingView(adViewN.findViewById(R.id.appinstall_stars));
		adViewN.setStoreView(adViewN.findViewById(R.id.appinstall_store));

		((TextView) adViewN.getHeadlineView()).setText(nativeAppInstallAd
				.getHeadline());
		((TextView) adViewN.getBodyView()).setText(nativeAppInstallAd.getBody());
		((Button) adViewN.getCallToActionView()).setText(nativeAppInstallAd
				.getCallToAction());
		((ImageView) adViewN.getIconView()).setImageDrawable(nativeAppInstallAd
				.getIcon().getDrawable());
		com.google.android.gms.ads.formats.MediaView mediaView = (com.google.android.gms.ads.formats.MediaView) adViewN
				.findViewById(R.id.appinstall_media);
		ImageView mainImageView = (ImageView) adViewN
				.findViewById(R.id.appinstall_image);
		// For a video ad, the MediaView is shown and the static image is hidden. Otherwise the
		// MediaView is hidden and the image shows the first entry of getImages.
		if (vc.hasVideoContent()) {
			adViewN.setMediaView(mediaView);
			mainImageView.setVisibility(View.GONE);
		} else {
			adViewN.setImageView(mainImageView);
			mediaView.setVisibility(View.GONE);
			List<com.google.android.gms.ads.formats.NativeAd.Image> images = nativeAppInstallAd
					.getImages();
			mainImageView.setImageDrawable(images.get(0).getDrawable());
		}

		// Price, store and star rating are optional: a null value hides the view with INVISIBLE,
		// which keeps its space so the layout does not shift.
		if (nativeAppInstallAd.getPrice() == null) {
			adViewN.getPriceView().setVisibility(View.INVISIBLE);
		} else {
			adViewN.getPriceView().setVisibility(View.VISIBLE);
			((TextView) adViewN.getPriceView()).setText(nativeAppInstallAd
					.getPrice());
		}

		if (nativeAppInstallAd.getStore() == null) {
			adViewN.getStoreView().setVisibility(View.INVISIBLE);
		} else {
			adViewN.getStoreView().setVisibility(View.VISIBLE);
			((TextView) adViewN.getStoreView()).setText(nativeAppInstallAd
					.getStore());
		}

		if (nativeAppInstallAd.getStarRating() == null) {
			adViewN.getStarRatingView().setVisibility(View.INVISIBLE);
		} else {
			((RatingBar) adViewN.getStarRatingView())
					.setRating(nativeAppInstallAd.getStarRating().floatValue());
			// The rating is set before the view is made visible, so no empty bar is shown.
			adViewN.getStarRatingView().setVisibility(View.VISIBLE);
		}

		adViewN.setNativeAd(nativeAppInstallAd);
	}

	/**
	 * Fills an AdMob content ad view the same way: registers the asset views, sets text and
	 * images, then binds the ad with setNativeAd.
	 */
	private void populateContentAdView(NativeContentAd nativeContentAd,
									   NativeContentAdView adViewN) {
		adViewN.setHeadlineView(adViewN.findViewById(R.id.contentad_headline));
		adViewN.setImageView(adViewN.findViewById(R.id.contentad_image));
		adViewN.setBodyView(adViewN.findViewById(R.id.contentad_body));
		adViewN.setCallToActionView(adViewN
				.findViewById(R.id.contentad_call_to_action));
		adViewN.setLogoView(adViewN.findViewById(R.id.contentad_logo));
		adViewN.setAdvertiserView(adViewN.findViewById(R.id.contentad_advertiser));

		((TextView) adViewN.getHeadlineView()).setText(nativeContentAd
				.getHeadline());
		((TextView) adViewN.getBodyView()).setText(nativeContentAd.getBody());
		((TextView) adViewN.getCallToActionView()).setText(nativeContentAd
				.getCallToAction());
		((TextView) adViewN.getAdvertiserView()).setText(nativeContentAd
				.getAdvertiser());

		List<com.google.android.gms.ads.formats.NativeAd.Image> images = nativeContentAd
				.getImages();

		// The image view is filled only when the ad has at least one image; otherwise it keeps
		// what the layout gave it.
		if (images.size() > 0) {
			((ImageView) adViewN.getImageView()).setImageDrawable(images.get(0)
					.getDrawable());
		}

		com.google.android.gms.ads.formats.NativeAd.Image logoImage = nativeContentAd
				.getLogo();

		// A missing logo is hidden with INVISIBLE, and a present one is set before the view is
		// made visible.
		if (logoImage == null) {
			adViewN.getLogoView().setVisibility(View.INVISIBLE);
		} else {
			((ImageView) adViewN.getLogoView()).setImageDrawable(logoImage
					.getDrawable());
			adViewN.getLogoView().setVisibility(View.VISIBLE);
		}

		adViewN.setNativeAd(nativeContentAd);
	}

}
