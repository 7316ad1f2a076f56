/*
 * Shows a caller panel as a system overlay at the bottom of the screen for the phone number passed
 * in the "_PHONE_NUMBER" extra. The panel holds the number's provider and location, the matching
 * contact's name and photo, action buttons and, when a network is connected, a native ad. onCreate
 * derives a country code and a four-digit prefix from the number, queries DBAdapters with them,
 * looks the full number up in the device contacts, and hands the results to Createpanel, which
 * inflates the view and adds it through WindowManager. The wm and myview fields hold that overlay,
 * and back, touches, buttons, and a stop or destroy while not finishing all remove it and finish
 * the activity.
 */
package com.solsalia.mobilelocator;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.sybetix.contacstlist.callblocker.tracker.findmyphone.caller.finder.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener itself, so a single onClick handles every panel button and the close
 * icon by view id.
 */
public class OutgoingActivity extends Activity implements View.OnClickListener{

    /**
     * phoneNumber is the unsplit number from the intent. contactId, name, photoUri and groups come
     * from the contacts lookup and stay null when no contact matches or a column read fails.
     */
    private String phoneNumber,contactId,name,photoUri,groups;
    /**
     * Set only for 10, 12 or 13 character numbers and null otherwise, which makes onCreate finish
     * without a lookup.
     */
    String country_code;
    private LayoutInflater li;
    private ImageView _profilepic,_close;
    ImageView image;
    private TextView _call_name;
    TextView provider_name,location_name;
    private Button _call_button,_sms_button,_block_button,_track_button,_search_button;
    /**
     * myview and wm are assigned together in Createpanel and stay null until it runs, so every
     * removal path checks one of them first.
     */
    private View myview;
    private WindowManager wm;
    /**
     * ad is opened in onCreate and closed at its end. c holds the prefix lookup result, is read by
     * Createpanel and is closed after Createpanel returns.
     */
    DBAdapters ad;
    Cursor c;
    private static final String TAG = "Lifecycle";
    /**
     * Container of the native ad views; the ad callbacks hide it on error and show it on load.
     */
    LinearLayout ll ;
    NativeAd nativeAd;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity never sets a content view, so with the title removed and a transparent
        // background only the overlay window is seen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The full number is kept for display and dialing; "number" becomes the lookup prefix
        String number = getIntent().getStringExtra("_PHONE_NUMBER");
        phoneNumber = number;
        // Only three lengths are split into a country code and a four-digit lookup prefix. For
        // example, "+919812345678" (13 chars) gives country_code "91" and number "9812". Any other
        // length leaves country_code null, so no lookup runs, no overlay is added and the activity
        // finishes.
        if(number.length()==13){
            country_code=number.substring(1,3);
            number=number.substring(3,7);
            Log.d("Receiver",country_code+"\n"+number);
        }
        else  if(number.length()==10) {

            // A 10-character number is taken to have no country code and gets "91". For example
            // "9812345678" gives the prefix "9812".
            country_code="91";
            number=number.substring(0,4);
        }
        else  if(number.length()==12) {


            // For example "919812345678" gives country_code "91" and prefix "9812".
            country_code=number.substring(0,2);
            number=number.substring(2,6);

        }
        // The adapter is prepared and opened here and closed at the end of onCreate, after
        // Createpanel has read everything it needs from c.
        ad=new DBAdapters(OutgoingActivity.this);
        ad.createDatabase();
        ad.open();
        // number is cut to four characters in each handled case and left whole otherwise, so in
        // practice the country_code check decides whether a lookup runs.
        if(number.length()>0 && country_code!=null && country_code.length()>0){
            c=ad.get_details(number,country_code);

            // With a prefix match the contact is looked up as well. With no match the panel still
            // appears, labelled Unknown and without contact details.
            if(c.getCount()>0) {


                ContentResolver cr = getContentResolver();
                // The filter URI matches the full number, not the prefix. Uri.encode keeps
                // characters such as "+" inside the path segment.
                Uri uri = Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_FILTER_URI,
                    Uri.encode(this.phoneNumber));

                final Cursor cursor = cr.query(uri, null, null, null, null);

                if (cursor != null && cursor.moveToFirst()) {
                    try {
                        // Only the first matching contact is used. If a column read throws, the
                        // catch below keeps the fields already read and leaves the rest null, and
                        // the panel is built with them.
                        this.contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.CONTACT_ID));
                        this.name = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                        this.photoUri = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.PHOTO_URI));
                        groups = getGroups(cr, contactId);

                    } catch (CursorIndexOutOfBoundsException e) {
                    }
                    // The cursor can be closed before Createpanel because the panel only needs the
                    // strings already copied out of it.
                    cursor.close();
                    Createpanel( c,OutgoingActivity.this, name, photoUri, groups);
                } else {
                    if (cursor != null) cursor.close();
                    Createpanel( c,OutgoingActivity.this, null, null, null);
                }
            }
        else{ Createpanel( c,OutgoingActivity.this, null, null, null); }
        // c is closed only after Createpanel returns, because Createpanel reads the provider and
        // location from it.
        c.close();

    } else finish();
    ad.close();
    }


/**
 * Reads the contact's group membership rows, then fetches those groups in one IN query and joins
 * their titles with ", ". Returns null when the contact has no memberships or the groups query
 * finds nothing, and an empty string when every group found is skipped.
 */
private String getGroups(ContentResolver cr, String contactId) {

    final Cursor c = cr.query(
            ContactsContract.Data.CONTENT_URI,
            new String[]{ContactsContract.Data.CONTACT_ID,
                    ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID},
            ContactsContract.Data.MIMETYPE + "=? AND " + ContactsContract.Data.CONTACT_ID + "=?",
            new String[]{ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE, contactId},
            null
    );

    if (c != null && c.moveToFirst()) {

        // One placeholder is built per membership row. For example, three rows give where "?,?,?",
        // and groupIds holds the three row ids as the matching selection arguments.
        final String[] groupIds = new String[c.getCount()];

        String where = "";
        for (int i = 0; i < groupIds.length; i++) {
            groupIds[i] = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID));
            where += "?";
            if (i < groupIds.length-1) where += ",";
            c.moveToNext();
        }
        c.close();

        final Cursor groups = cr.query(
                ContactsContract.Groups.CONTENT_URI,
                new String[]{ContactsContract.Groups._ID,
                        ContactsContract.Groups.TITLE,
                        ContactsContract.Groups.AUTO_ADD,
                        ContactsContract.Groups.FAVORITES},
                ContactsContract.Groups._ID + " IN (" + where + ")",
                groupIds,
                null
        );

        if (groups != null && groups.moveToFirst()) {

            String result = "";
            // Rows flagged AUTO_ADD or FAVORITES are skipped, so only the other groups are named.
            // With titles "Family" and "Work" left, the result is "Family, Work".
            while (!groups.isAfterLast()) {

                // system groups and favorites
                if (groups.getInt(groups.getColumnIndex(ContactsContract.Groups.AUTO_ADD)) == 1
                        ||
                        groups.getInt(groups.getColumnIndex(ContactsContract.Groups.FAVORITES)) == 1) {

                    groups.moveToNext();
                    continue;
                }

                // The separator goes before every title but the first, so a skipped last row
                // leaves no trailing ", ".
                if (result.length() > 0) result += ", ";
                result += groups.getString(groups.getColumnIndex(ContactsContract.Groups.TITLE));

                // Stops on the last row instead of stepping past it. When the final row is a
                // skipped one, the isAfterLast test ends the loop instead.
                if (groups.isLast()) break;

                groups.moveToNext();
            }

            groups.close();

            return result;

        }
        if (groups != null) groups.close();
    } else if (c != null) {
        c.close();
    }

    return null;
}


    /**
     * Inflates the panel, fills it from the contact data and the first row of c, and adds it as an
     * overlay window. c must still be open; its column 3 is shown as the provider name and column
     * 4 as the location.
     */
    private void Createpanel(Cursor c, OutgoingActivity _context, String name, String photoUri,String groups)
    {
        int LAYOUT_FLAG;
        li = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        wm = (WindowManager) _context.getSystemService(Context.WINDOW_SERVICE);
        // From Android O onward, app overlays must use TYPE_APPLICATION_OVERLAY, while older
        // releases use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // FLAG_WATCH_OUTSIDE_TOUCH makes the window receive an outside event for touches that land
        // beyond it.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                LAYOUT_FLAG,
                // Don't let it grab the input focus
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                PixelFormat.TRANSPARENT);
        // These assignments replace the constructor's full-screen size and format: the panel spans
        // the width, is as tall as its content and sits at the bottom edge.
        params.height=WindowManager.LayoutParams.WRAP_CONTENT;
        params.width=WindowManager.LayoutParams.MATCH_PARENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity=Gravity.BOTTOM;
        myview = li.inflate(R.layout.toast_custom_layout1, null);
        // The ad is requested only when some network is connected. Otherwise the ad container
        // keeps the visibility set in the layout.
        boolean internetPresent = isConnectingToInternet();
        ll = (LinearLayout) myview.findViewById(R.id.native_ad_unit);
        if(internetPresent){
            Log.d("State",internetPresent+"  executing");
            showNativeAd(myview);
        }

        _profilepic=(ImageView)myview.findViewById(R.id.profile_pic);
        // Falls back to a bundled placeholder image when no contact matched or the contact has no
        // photo.
        if (!TextUtils.isEmpty(photoUri)) {
            _profilepic.setImageURI(Uri.parse(photoUri));
         }
        else {
            _profilepic.setImageDrawable(getResources().getDrawable(R.drawable.pop_user));
        }
        _call_name=(TextView)myview.findViewById(R.id.caller_name);
        if (!TextUtils.isEmpty(name)) {
            _call_name.setText(name);
        }
        else _call_name.setText(phoneNumber);
        image=(ImageView)myview.findViewById(R.id.privider_image);
        provider_name=(TextView)myview.findViewById(R.id.privider);
        location_name=(TextView)myview.findViewById(R.id.location);
        _call_button=(Button)myview.findViewById(R.id.pop_call);
        _sms_button=(Button)myview.findViewById(R.id.pop_sms);
        _block_button=(Button)myview.findViewById(R.id.pop_block);
        _track_button=(Button)myview.findViewById(R.id.pop_track);
        _search_button=(Button)myview.findViewById(R.id.pop_search);
        // All buttons share this activity as listener, and onClick tells them apart by id.
        _call_button.setOnClickListener(this);
        _sms_button.setOnClickListener(this);
        _block_button.setOnClickListener(this);
        _track_button.setOnClickListener(this);
        _search_button.setOnClickListener(this);
        _close=(ImageView)myview.findViewById(R.id.close);
        _close.setOnClickListener(this);


        // Only the first row of c is used. Its provider name is compared case-insensitively
        // against a fixed list, the first matching branch picks the logo, and a name that matches
        // nothing gets the not-available image.
        if (c.getCount() > 0) {
            c.moveToFirst();
            if (c.getString(3).toString().equalsIgnoreCase("idea")) {

                image.setImageResource(R.drawable.idea);
            } else if (c.getString(3).toString().equalsIgnoreCase("airtel")) {
                image.setImageResource(R.drawable.airtel);

            } else if (c.getString(3).toString().equalsIgnoreCase("vodafone")) {
                image.setImageResource(R.drawable.vodafone);
            } else if (c.getString(3).toString().equalsIgnoreCase("aircel")) {
                image.setImageResource(R.drawable.aircel);

            } else if (c.getString(3).toString().equalsIgnoreCase("RELIANCE CDMA")) {
                image.setImageResource(R.drawable.reliancemobilecdma);

            } else if (c.getString(3).toString().equalsIgnoreCase("CELLONE GSM")) {
                image.setImageResource(R.drawable.bsnlgsm);

            } else if (c.getString(3).toString().equalsIgnoreCase("LOOP MOBILE")) {
                image.setImageResource(R.drawable.loopmobile);

            } else if (c.getString(3).toString().equalsIgnoreCase("TATA INDICOM")) {
                image.setImageResource(R.drawable.tataindicom);

            } else if (c.getString(3).toString().equalsIgnoreCase("DATACOM")) {
                image.setImageResource(R.drawable.datacom);

            } else if (c.getString(3).toString().equalsIgnoreCase("ETISALAT")) {
                image.setImageResource(R.drawable.etisalatindia);

            } else if (c.getString(3).toString().equalsIgnoreCase("DOLPHIN")) {
                image.setImageResource(R.drawable.mtnldolphin);

            } else if (c.getString(3).toString().equalsIgnoreCase("RELIANCE GSM")) {
                image.setImageResource(R.drawable.reliancemobilegsm);

            } else if (c.getString(3).toString().equalsIgnoreCase("UNINOR")) {
                image.setImageResource(R.drawable.uninor);

            } else if (c.getString(3).toString().equalsIgnoreCase("S TEL")) {
                image.setImageResource(R.drawable.stel);

            } else if (c.getString(3).toString().equalsIgnoreCase("MTS CDMA")) {
                image.setImageResource(R.drawable.mtsindia);
            } else if (c.getString(3).toString().equalsIgnoreCase("TATA DOCOMO")) {
                image.setImageResource(R.drawable.docomo);
            } else if (c.getString(3).toString().equalsIgnoreCase("CELLONE GSM")) {
                image.setImageResource(R.drawable.bsnlgsm);
            } else if (c.getString(3).toString().equalsIgnoreCase("PING CDMA")) {
                image.setImageResource(R.drawable.pingcdma);
            } else if (c.getString(3).toString().equalsIgnoreCase("SPICE")) {
                image.setImageResource(R.drawable.spicecommunications);
            } else if (c.getString(3).toString().equalsIgnoreCase("T24 (BIG BAZAAR)")) {
                image.setImageResource(R.drawable.ttewntyfour);
            } else if (c.getString(3).toString().equalsIgnoreCase("VIRGIN MOBILE GSM")) {
                image.setImageResource(R.drawable.virginmobilegsm);
            } else if (c.getString(3).toString().equalsIgnoreCase("WIND")) {
                image.setImageResource(R.drawable.wind);
            } else if (c.getString(3).toString().equalsIgnoreCase("Vodafone")) {
                image.setImageResource(R.drawable.vodafone);
            } else if (c.getString(3).toString().equalsIgnoreCase("H3G")) {
                image.setImageResource(R.drawable.h3g);
            } else if (c.getString(3).toString().equalsIgnoreCase("Mobilink")) {
                image.setImageResource(R.drawable.moblink);
            }else if (c.getString(3).toString().equalsIgnoreCase("Zong")) {
                image.setImageResource(R.drawable.zong);
            } else if (c.getString(3).toString().equalsIgnoreCase("SCOM")) {
                image.setImageResource(R.drawable.scom);
            } else if (c.getString(3).toString().equalsIgnoreCase("Isle of Man")) {
                image.setImageResource(R.drawable.ilse);
            } else if (c.getString(3).toString().equalsIgnoreCase("Comcel")) {
                image.setImageResource(R.drawable.comcel);
            } else if (c.getString(3).toString().equalsIgnoreCase("DiGi")) {
                image.setImageResource(R.drawable.digi);
            } else if (c.getString(3).toString().equalsIgnoreCase("RighTel")) {
                image.setImageResource(R.drawable.rightel);
            } else if (c.getString(3).toString().equalsIgnoreCase("MTN Irancell")) {
                image.setImageResource(R.drawable.irn);
            }
            else {
                image.setImageResource(R.drawable.notavailable);
            }
            // The provider text is the stored string as it is, whichever logo was picked.
            location_name.setText(c.getString(4).toString());
            provider_name.setText(c.getString(3).toString());
            // The overlay is added only after every view is filled, in both branches.
            if (myview != null)
                wm.addView(myview, params);
        }
        else
        {

            // An empty lookup result still shows the panel, with Unknown as provider and location.
            location_name.setText("Unknown");
            provider_name.setText("Unknown");
            if (myview != null)
                wm.addView(myview,params);
        }



}

/**
 * super.onBackPressed finishes the activity, so the later onStop and onDestroy skip their removal
 * and the overlay is removed only here.
 */
@Override
public void onBackPressed(){

            super.onBackPressed();
            if(wm!=null)
                wm.removeView(myview);
        }
    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause");
    }
    /**
     * Leaving the activity without finishing it, for example when another app comes to the front,
     * removes the overlay and finishes. Each path that finishes the activity has already removed
     * the view or never added it, so the isFinishing check prevents a second removeView on the
     * same view.
     */
    @Override
    protected void onStop() {
                super.onStop();
                Log.d(TAG, "onsStop");
                if(!isFinishing()){
                if(wm!=null && myview!=null) {
                    wm.removeView(myview);
                    finish();
                }
                  }
            }


/**
 * Any touch that reaches the transparent activity window dismisses the overlay, and the event is
 * always reported as handled.
 */
@Override
    public boolean onTouchEvent(MotionEvent event) {
        if(!isFinishing()){
            if(wm!=null && myview!=null) {
        wm.removeView(myview);
        finish();
            }  }
        return true;
    }

/**
 * Uses the same guard as onStop, for a destroy that finish did not start, such as one caused by a
 * configuration change.
 */
@Override
    protected void onDestroy () {
        super.onDestroy();
        Log.d(TAG, "onDestroy");
        if(!isFinishing()){
        if(wm!=null && myview!=null) {
            wm.removeView(myview);
            finish();
        }
        }
        }

/**
 * Each id test stands alone. Every listed button first removes the overlay and finishes, and
 * block, search and track do nothing more.
 */
@Override
     public void onClick (View v) {

// Check if id of your ImageView is the same of the view which has been clicked
        if(v.getId()==R.id.close) {
            if (wm != null) {
                wm.removeView(myview);
                finish();
            }
        }

            if(v.getId()==R.id.pop_call)
            {
                if(myview!=null)
                {
                wm.removeView(myview);
                    finish();

                }
                // The call intent is built after finish, which only schedules teardown, so
                // startActivity still runs. Without the CALL_PHONE permission granted the method
                // returns and no call is placed.
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:"+phoneNumber));
                if (ActivityCompat.checkSelfPermission(this,
                        android.Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    return;
                } else {
                    startActivity(callIntent);
                }
            }
        if(v.getId()==R.id.pop_sms)
        {
            if(myview!=null)
            {
                wm.removeView(myview);
                finish();

            }

            try{
                // The number is put both in the smsto URI and in the "address" extra, along with a
                // fixed subject and body. NEW_TASK starts the target in its own task, and any
                // exception, such as no app handling the intent, is ignored.
                Uri uri = Uri.parse("smsto:"+phoneNumber);
                Intent i = new Intent(Intent.ACTION_SEND,uri);
                i.setType("text/plain");
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("address", phoneNumber);
                i.putExtra(Intent.EXTRA_SUBJECT,"Subject");
                i.putExtra(Intent.EXTRA_TEXT, "I'm the body.");
                startActivity(i);

            }
            catch (Exception e) {
            }
        }
        if(v.getId()==R.id.pop_block)
        {
            if(myview!=null)
            {
                wm.removeView(myview);
                finish();

            }

        }
        if(v.getId()==R.id.pop_search)
        {
            if(myview!=null)
            {
                wm.removeView(myview);
                finish();

            }

        }
        if(v.getId()==R.id.pop_track)
        {
            if(myview!=null)
            {
                wm.removeView(myview);
                finish();

            }

        }



        }
    /**
     * Requests a native ad asynchronously. The listener fills the views inside _myview when the ad
     * arrives, which may be after the overlay is already on screen, and a load error hides the
     * container ll.
     */
    private void showNativeAd(final View _myview) {
        nativeAd = new NativeAd(this, "YOUR_PLACEMENT_ID");
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {

                ll.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Title, social context, body and call-to-action text come from the loaded ad. The
                // icon is downloaded into its view, and the media view is given the ad itself.
                ll.setVisibility(View.VISIBLE);
                // Create native UI using the ad metadata.
                ImageView nativeAdIcon = (ImageView) _myview.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = (TextView)_myview.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = (MediaView)_myview.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = (TextView) _myview.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = (TextView) _myview.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = (Button) _myview.findViewById(R.id.native_ad_call_to_action);

                // Set the Text.
                nativeAdTitle.setText(nativeAd.getAdTitle());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdBody.setText(nativeAd.getAdBody());
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                nativeAdCallToAction.setVisibility(View.VISIBLE);
                // Download and display the ad icon.
                NativeAd.Image adIcon = nativeAd.getAdIcon();
                NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

                // Download and display the cover image.

                nativeAdMedia.setNativeAd(nativeAd);

                // Add the AdChoices icon
                LinearLayout adChoicesContainer = (LinearLayout)_myview.findViewById(R.id.ad_choices_container);
                // A new AdChoices view is added to the container each time an ad loads.
                AdChoicesView adChoicesView = new AdChoicesView(OutgoingActivity.this, nativeAd, true);
                adChoicesContainer.addView(adChoicesView);

                // Register the Title and CTA button to listen for clicks.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);

                // The whole panel is registered, but only the title and the call-to-action button
                // are listed to respond to clicks.
                nativeAd.registerViewForInteraction(_myview, clickableViews);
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
     * Returns true as soon as any network of any type reports CONNECTED. Returns false when the
     * service or the list is unavailable or nothing is connected.
     */
    public boolean isConnectingToInternet(){
        ConnectivityManager connectivity = (ConnectivityManager)getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null)
        {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null)
                for (int i = 0; i < info.length; i++)
                    if (info[i].getState() == NetworkInfo.State.CONNECTED)
                    {
                        return true;
                    }

        }
        return false;
    }
}
