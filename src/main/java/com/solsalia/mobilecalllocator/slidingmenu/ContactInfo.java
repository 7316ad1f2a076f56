/*
 * Shows one contact from the launching Intent: the "callblocker" extra, the "data" number text and
 * the state fill three text views, and substrings of the "callblocker" text pick an operator logo.
 * onCreate also starts a native ad, which builds its views when it loads, and an interstitial,
 * which shows itself as soon as it loads. The call and message buttons act on the part of the
 * number text after its first newline. The three extras sit in static fields, which every instance
 * shares.
 */
package com.solsalia.mobilecalllocator.slidingmenu;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.sybetix.contacstlist.callblocker.tracker.findmyphone.caller.finder.R;

import java.util.ArrayList;
import java.util.List;

public class ContactInfo extends Activity {

    TextView t1, t2, t3;
    Button call, mesage;
    ImageView iv_operator;
    /**
     * Static, so each onCreate overwrites them for every instance; the click listeners read number
     * when tapped, not when created.
     */
    static String name, number, state;

    Intent iii;
    /**
     * Set in showNativeAd; the load callback reads this field, not its ad argument.
     */
    NativeAd nativeAd;
    private InterstitialAd interstitialAd;
    LinearLayout l_adView;
    RelativeLayout nativeAdContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls, which would otherwise return null.
        setContentView(R.layout.contact_click);
        t1 = (TextView) findViewById(R.id.tv1);
        t2 = (TextView) findViewById(R.id.tv2);
        t3 = (TextView) findViewById(R.id.tv3);
        iv_operator = (ImageView) findViewById(R.id.icon);

        call = (Button) findViewById(R.id.call);
        mesage = (Button) findViewById(R.id.msg);
        // This only starts the request; the ad views are built in the listener's onAdLoaded.
        showNativeAd();


        iii = getIntent();
        // Keys must match the sender exactly, and any absent key yields null.
        name = iii.getStringExtra("callblocker");
        number = iii.getStringExtra("data");
        state = iii.getStringExtra("state");

        t1.setText(name);
        t2.setText(number);
        // setText shows null as empty text, so a missing extra leaves its view blank.
        t3.setText(state);

        // These checks do not exclude each other, so the last matching substring sets the icon.
        // Any name containing "BSNL" but not "GSM" ends on bsnlcdma because the general BSNL checks
        // come last. A name that matches nothing keeps the layout's icon.
        if (name.contains("AIRCEL"))
            iv_operator.setImageResource(R.drawable.aircel);

        if (name.contains("Bharti Airtel"))
            iv_operator.setImageResource(R.drawable.airtel);

        if (name.contains("BSNL - CellOne CDMA"))
            iv_operator.setImageResource(R.drawable.bsnlcdma);

        if (name.contains("BSNL - CellOne GSM"))
            iv_operator.setImageResource(R.drawable.bsnlgsm);

        if (name.contains("Videocon"))
            iv_operator.setImageResource(R.drawable.videoconmobile);


        if (name.contains("Etisalat India"))
            iv_operator.setImageResource(R.drawable.etisalatindia);

        // Only upper-case "IDEA" matches, so text reading "Idea" keeps whatever an earlier check
        // set.
        if (name.contains("IDEA"))
            iv_operator.setImageResource(R.drawable.idea);

        if (name.contains("Loop Mobile"))
            iv_operator.setImageResource(R.drawable.loopmobile);

        if (name.contains("PING CDMA (HFCL Infotel Ltd.)"))
            iv_operator.setImageResource(R.drawable.pingcdma);

        if (name.contains("Reliance Mobile CDMA"))
            iv_operator.setImageResource(R.drawable.reliancemobilecdma);
        if (name.contains("Reliance Mobile GSM"))
            iv_operator.setImageResource(R.drawable.reliancemobilegsm);
        if (name.contains("Spice Communications Limited."))
            iv_operator.setImageResource(R.drawable.spicecommunications);
        if (name.contains("S Tel"))
            iv_operator.setImageResource(R.drawable.telenor);
        // Example: "BSNL - CellOne GSM" gets bsnlgsm from the GSM check and is skipped by both
        // general checks, while a plain "BSNL" matches only the last general check and gets
        // bsnlcdma.
        if (name.contains("BSNL - CellOne") && !name.contains("GSM"))
            iv_operator.setImageResource(R.drawable.bsnlcdma);
        if (name.contains("BSNL") && !name.contains("GSM"))
            iv_operator.setImageResource(R.drawable.bsnlcdma);
        if (name.contains("T24 (BIG BAZAAR)"))
            iv_operator.setImageResource(R.drawable.ttewntyfour);
        // contains is case-sensitive: this needs upper-case "TATA DOCOMO", and the next check
        // needs mixed-case "Tata Indicom".
        if (name.contains("TATA DOCOMO"))
            iv_operator.setImageResource(R.drawable.tatadocomo);
        if (name.contains("Tata Indicom"))
            iv_operator.setImageResource(R.drawable.tataindicom);
        if (name.contains("Uninor"))
            iv_operator.setImageResource(R.drawable.uninor);
        if (name.contains("Virgin Mobile India CDMA"))
            iv_operator.setImageResource(R.drawable.virginmobilecdma);
        if (name.contains("Virgin Mobile India GSM"))
            iv_operator.setImageResource(R.drawable.virginmobilegsm);
        if (name.contains("Vodafone India"))
            iv_operator.setImageResource(R.drawable.vodafone);
        if (name.contains("Reliance Jio"))
            iv_operator.setImageResource(R.drawable.jeo);


        // Any exception while building or loading the interstitial is swallowed, and the screen
        // then shows without it.
        try {
            interstitialAd = new InterstitialAd(getApplicationContext());
            interstitialAd.setAdUnitId(getResources().getString(R.string.inter_id));
            AdRequest adrequest1 = new AdRequest.Builder().build();
            interstitialAd.loadAd(adrequest1);
            // Attached after loadAd; onAdLoaded shows the ad at once, covering this screen as soon
            // as the ad arrives.
            interstitialAd.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    interstitialAd.show();
                }

                public void onAdFailedToLoad(int errorcode) {

                }
            });
        }
        catch (Exception ee)
        {

        }


        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                try {
                    // The number is sliced from just after the first newline of "data" to the
                    // end: "Name\n12345" dials "tel:12345". Without a newline, the whole text is
                    // dialled. No permission check is made, so a missing CALL_PHONE grant makes
                    // startActivity throw; that is caught, and the tap then does nothing.
                    String dial = "tel:" + number.substring(number.indexOf("\n") + 1, number.length());
                    Intent caal = new Intent(Intent.ACTION_CALL, Uri.parse(dial));
                    startActivity(caal);
                } catch (Exception e) {

                }
            }
        });

        // Example: a number text of "Name\n12345" opens an sms: view addressed to 12345.
        mesage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // Uses the same slicing as the call button, but no catch surrounds it here.
                Intent smss = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", number.substring(number.indexOf("\n") + 1, number.length()), null));
                startActivity(smss);
            }
        });

    }
    /**
     * Creates the native ad, attaches its listener and then starts loading. The listener builds
     * the ad UI; onError does nothing, so after a failed load the container keeps its layout
     * contents.
     */
    private void  showNativeAd(){
        nativeAd = new NativeAd(this, "YOUR_PLACEMENT_ID");
        nativeAd.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (nativeAd == null || nativeAd != ad) {
                    nativeAd.unregisterView();

                }
                nativeAdContainer = (RelativeLayout) findViewById(R.id.native_ad_container);
                LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
                // With attachToRoot false, inflate returns the inflated LinearLayout and uses the
                // container only for layout parameters. With true it would return the container
                // and this cast would fail, so the view is added on the next line.
                l_adView = (LinearLayout) inflater.inflate(R.layout.menuadunit, nativeAdContainer, false);
                nativeAdContainer.addView(l_adView);

                // Create native UI using the ad metadata.
                ImageView nativeAdIcon = (ImageView) l_adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = (TextView) l_adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = (MediaView) l_adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = (TextView) l_adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = (TextView) l_adView.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = (Button) l_adView.findViewById(R.id.native_ad_call_to_action);

                // Set the Text.
                nativeAdTitle.setText(nativeAd.getAdTitle());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdBody.setText(nativeAd.getAdBody());
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                // Download and display the ad icon.
                NativeAd.Image adIcon = nativeAd.getAdIcon();
                // The SDK helper fetches the icon image into nativeAdIcon.
                NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);
                // Download and display the cover image.

                nativeAdMedia.setNativeAd(nativeAd);


                // Add the AdChoices icon
                LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
                AdChoicesView adChoicesView = new AdChoicesView(getApplicationContext(), nativeAd);
                adChoicesContainer.addView(adChoicesView);

                // Register the Title and CTA button to listen for clicks.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // Registers the whole container with the ad, with only the title and the
                // call-to-action button as click targets.
                nativeAd.registerViewForInteraction(nativeAdContainer, clickableViews);

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });


        // Called after setAdListener, so the load callbacks reach the listener above.
        nativeAd.loadAd();
    }
}
