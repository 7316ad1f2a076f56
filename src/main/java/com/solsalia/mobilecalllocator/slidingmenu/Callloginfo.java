/*
 * Shows one call-log entry from the launching Intent: duration, caller text and date fill text
 * views, the call type picks a call-type icon, and substrings of the caller text pick an operator
 * logo. onCreate starts the native ad request first. It then reads the extras, fills the screen,
 * requests an interstitial and wires the call and message buttons. Both ads arrive later through
 * their listeners, and the interstitial shows itself as soon as it loads. The four extras live in
 * static fields, which every instance shares.
 */
package com.solsalia.mobilecalllocator.slidingmenu;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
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

public class Callloginfo extends Activity {

    /**
     * After onCreate, t1 shows the duration, t2 the caller text and t3 the date; t1's text is also
     * what the call and message buttons use.
     */
    TextView t1, t2, t3, t4;
    Button call, mesage;
    ImageView iv_operator, iv_calltype;
    /**
     * Static, so these outlive the activity and each onCreate overwrites them; a missing extra
     * leaves its field null.
     */
    static String calltype, name, calltime, calldur;
    Intent iii;
    NativeAd nativeAd;
    private InterstitialAd interstitialAd;
    LinearLayout l_adView;
    RelativeLayout nativeAdContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calllogs_click);
        t1 = (TextView) findViewById(R.id.tv1);
        t2 = (TextView) findViewById(R.id.tv2);
        t3 = (TextView) findViewById(R.id.tv3);
        t4 = (TextView) findViewById(R.id.tv4);
        iv_operator = (ImageView) findViewById(R.id.icon);
        iv_calltype = (ImageView) findViewById(R.id.calltype);
        call = (Button) findViewById(R.id.call);
        mesage = (Button) findViewById(R.id.msg);

        // This only starts the request; the ad views are built later, in the listener's
        // onAdLoaded.
        showNativeAd();

        iii = getIntent();
        // Keys are case-sensitive and must match the sender exactly, and getStringExtra returns
        // null for any key that is absent.
        name = iii.getStringExtra("CallerInfo");
        calltype = iii.getStringExtra("Calltype");
        calltime = iii.getStringExtra("CallDate");
        calldur = iii.getStringExtra("CallDur");

        // The try catches the exception thrown when calltype is null and prints its stack trace;
        // the layout's default icon then stays.
        try {
            // Matching is exact and case-sensitive, so "Outgoing" or any other value leaves the
            // icon unchanged.
            if ((calltype.equals("OUTGOING")))
                iv_calltype.setImageResource(R.drawable.out);
            if ((calltype.equals("INCOMING")))
                iv_calltype.setImageResource(R.drawable.in);
            if ((calltype.equals("MISSED")))
                iv_calltype.setImageResource(R.drawable.miscall);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // setText shows null as empty text, so a missing extra leaves its view blank.
        t1.setText(calldur);
        t2.setText(name);
        t3.setText(calltime);

        // These checks do not exclude each other: every matching substring sets the icon again, so
        // the last match wins. The general "BSNL - CellOne" and "BSNL" checks run after the CDMA
        // and GSM ones and skip GSM names, so any other name containing "BSNL" ends on the
        // bsnlcdma image. A name that matches nothing keeps the layout's icon.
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

        // The pattern has two spaces between its words, and contains is case-sensitive, so "MTNL
        // DOLPHIN" with one space does not match.
        if (name.contains("MTNL  DOLPHIN"))
            iv_operator.setImageResource(R.drawable.mtnldolphin);

        if (name.contains("Etisalat India"))
            iv_operator.setImageResource(R.drawable.etisalatindia);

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
        // Example: for "BSNL - CellOne GSM" the GSM check sets bsnlgsm, and both general checks
        // skip the text because it contains "GSM"; a plain "BSNL" matches only the last general
        // check and gets bsnlcdma.
        if (name.contains("BSNL - CellOne") && !name.contains("GSM"))
            iv_operator.setImageResource(R.drawable.bsnlcdma);
        if (name.contains("BSNL") && !name.contains("GSM"))
            iv_operator.setImageResource(R.drawable.bsnlcdma);
        if (name.contains("T24 (BIG BAZAAR)"))
            iv_operator.setImageResource(R.drawable.ttewntyfour);
        // This check needs upper-case "TATA DOCOMO", while the next one needs mixed-case "Tata
        // Indicom".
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
            // The listener is attached after loadAd, and its onAdLoaded shows the ad at once,
            // covering this screen as soon as the ad arrives.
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
                    // The number is whatever t1 shows, prefixed with "tel:" and parsed as a URI.
                    String dial = "tel:" + t1.getText().toString();
                    Intent caal = new Intent(Intent.ACTION_CALL, Uri.parse(dial));
                    // ACTION_CALL needs CALL_PHONE. When that permission has not been granted, the
                    // tap does nothing and no request for it is made, and the catch below swallows
                    // exceptions from startActivity.
                    if (ActivityCompat.checkSelfPermission(Callloginfo.this,Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        startActivity(caal);
                    }
                } catch (Exception e) {

                }
            }
        });

        mesage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // Uri.fromParts builds an sms: URI with t1's text as its encoded scheme-specific
                // part, and ACTION_VIEW hands that URI to whatever activity handles it.
                Intent smss = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", t1.getText().toString(), null));
                // No try surrounds this call, unlike the call button.
                startActivity(smss);
            }
        });
    }

    /**
     * Creates the native ad, attaches its listener and then starts loading. The listener, not this
     * method, builds the ad UI; onError does nothing, so after a failed load the container keeps
     * its layout contents.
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
                // and this cast would fail, so the view is added by hand.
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


        nativeAd.loadAd();
    }
}
