/*
 * Shows a screen where the user picks a country calling code and types a mobile number, and opens
 * DetailsActitity when the number has ten digits, handing over the first four digits and the code
 * through static fields. When the view is built it also opens the local DBAdapters database and
 * requests a native ad that fills a container once it loads. If any network is connected, it
 * starts a background download of a JSON app list, whose first three entries supply image URLs for
 * three ImageViews. isInternetPresent is computed before that download starts and read again when
 * it finishes.
 */
package com.solsalia.mobilelocator;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.sybetix.contacstlist.callblocker.tracker.findmyphone.caller.finder.JSONfunctions;
import com.sybetix.contacstlist.callblocker.tracker.findmyphone.caller.finder.R;
import com.squareup.picasso.Picasso;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class NumberLocatorFragment extends Fragment {



    /**
     * Display labels for the spinner. Each must match one of the strings tested in onItemSelected,
     * or selecting it leaves country_code_value unchanged.
     */
    String[] countries = {"+91(India)", "+98(Iran)", "+39(Italy)", "+92(Pakisthan)", "+44(UK)",
            "+57(Columbia)", "+60(Malaysia)", "+64(New Zealand)"};
    private AdLoader adLoader;
    private AdChoicesView adChoicesView;
    Spinner country_code;
    private Button find_locatioin;
    EditText mobile_number;
    /**
     * The launch Intent carries no extras, so these statics are the only way the values leave this
     * screen. mobile ends up holding the four-digit prefix, and country_code_value holds the
     * digits without the plus sign.
     */
    public static String mobile,country_code_value;
    DBAdapters ad;
    public byte[] image;
    String username;
    private Bitmap Sbitmap, bmImg;
    private Cursor c;
    String nam;
    FileOutputStream fo;


    // JSON Node names
    static String RANK = "appname";
    /**
     * Keys into each map built by DownloadJSON. COUNTRY and FLAG both name the image URL key, and
     * FLAG is the one onPostExecute reads.
     */
    static String COUNTRY = "appimage";
    static String POPULATION = "apppackage";
    static String FLAG = "appimage";
    /**
     * Holds at most three app entries and is rebuilt from empty on every download. Because it is
     * static, it is shared across fragment instances.
     */
    static ArrayList<HashMap<String, String>> arraylist;
    Intent i3, i4, i5, i6;
    Button exit, cancel;

    ListView listview;
    RelativeLayout rate, more, share;

    int score, is;

    int ss;

    /**
     * Static flag set in onCreateView before the download starts and checked again in
     * onPostExecute.
     */
    static Boolean isInternetPresent;

    private String extStorageDirectory;

    JSONObject jsonobject;
    private LinearLayout l_adView;
    private LinearLayout adView_l;
    private RelativeLayout nativeAdContainer;
    private View view;
    private NativeAd nativeAd;
    JSONArray jsonarray;
    ProgressDialog mProgressDialog;
    com.google.android.gms.ads.AdView mAdView;
    AdRequest adRequest1;
    InterstitialAd interstitial;
    public ImageView imgmodify;
    LinearLayout adView;
    //Adview
    AdView adViewFB;

    private static final String ADMOB_APP_ID = "ads";
    private static final String ADMOB_AD_UNIT_ID = "ads";
    public NumberLocatorFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Stored in the field before showNativeAd runs, because the ad callback finds its
        // containers through this view.
        view = inflater.inflate(R.layout.activity_main2, container, false);
        nativeAdContainer = (RelativeLayout) view.findViewById(R.id.native_ad_container);
        showNativeAd();
        // Pans the window instead of resizing it when the keyboard opens over the number field.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        country_code = (Spinner) view.findViewById(R.id.country_code);
        country_code.setAdapter(new ArrayAdapter(getActivity(), R.layout.spinner_layout, countries));
        country_code.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            // Maps the chosen label to its code with a case-insensitive comparison against each
            // label in turn; for example, '+44(UK)' gives '44'.
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
                if (country_code.getSelectedItem().toString().equalsIgnoreCase("+91(India)")) {
                    country_code_value = "91";
                } else if (country_code.getSelectedItem().toString().equalsIgnoreCase("+98(Iran)")) {
                    country_code_value = "98";
                } else if (country_code.getSelectedItem().toString().equalsIgnoreCase("+39(Italy)")) {
                    country_code_value = "39";
                } else if (country_code.getSelectedItem().toString().equalsIgnoreCase("+92(Pakisthan)")) {
                    country_code_value = "92";
                } else if (country_code.getSelectedItem().toString().equalsIgnoreCase("+44(UK)")) {
                    country_code_value = "44";
                } else if (country_code.getSelectedItem().toString().equalsIgnoreCase("+57(Columbia)")) {
                    country_code_value = "57";
                } else if (country_code.getSelectedItem().toString().equalsIgnoreCase("+60(Malaysia)")) {
                    country_code_value = "60";
                } else if (country_code.getSelectedItem().toString().equalsIgnoreCase("+64(New Zealand)")) {
                    country_code_value = "64";
                }

            }

            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        find_locatioin = (Button) view.findViewById(R.id.find);
        mobile_number = (EditText) view.findViewById(R.id.mobile_number);
        app1 = (ImageView) view.findViewById(R.id.app1);
        app2 = (ImageView) view.findViewById(R.id.app2);
        app3 = (ImageView) view.findViewById(R.id.app3);
        // The database is created and then opened once per view creation, before the find button
        // can be clicked, and closed with the view.
        ad = new DBAdapters(getActivity());
        ad.createDatabase();
        ad.open();
        find_locatioin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // The Intent is built before validation but is only started for a ten-digit entry.
                Intent i = new Intent(getActivity(), DetailsActitity.class);
                mobile = mobile_number.getText().toString();
                // Only a ten-digit entry reaches startActivity. Every other length, including
                // exactly four, ends in a Toast or an alert carrying the same message.
                if (mobile.length() == 4 || mobile.length() == 10) {


                    if (mobile.length() == 10) {
                        // Only the first four digits identify operator and circle
                        mobile = mobile.substring(0, 4);
                        Log.d("phonenumber", mobile);
                        // mobile is cut down before the start, so the next screen reads only the
                        // prefix; for example, 9876543210 gives 9876.
                        startActivity(i);
                    } else {
                        Toast.makeText(getActivity(), "Please enter a valid phonenumber Number", Toast.LENGTH_SHORT).show();
                    }


                } else if (mobile.length() > 4 && mobile.length() < 10) {
                    // Here we show the Alert

                    AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
                    // Lengths 5 to 9 get an alert that only dismisses itself. The same builder
                    // pattern repeats below for shorter and longer input.
                    b.setTitle("Confirm");
                    b.setMessage("Please enter a valid phonenumber Number");

                    b.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog ad = b.create();
                    ad.show();


                } else if (mobile.length() < 4) {
                    // Covers 0 to 3 characters, including an empty field.
                    AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
                    b.setTitle("Confirm");
                    b.setMessage("Please enter a valid phonenumber Number");

                    b.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog ad = b.create();
                    ad.show();


                } else if (mobile.length() > 10) {
                    // Anything over ten characters, such as a number typed together with its
                    // country code.
                    AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
                    b.setTitle("Confirm");
                    b.setMessage("Please enter a valid phonenumber Number");

                    b.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog ad = b.create();
                    ad.show();

                }
            }
        });
        // Computed on the main thread before the task starts, so onPostExecute normally sees this
        // same value.
        isInternetPresent = false;
        isInternetPresent = isConnectingToInternet();


        if (isInternetPresent) {
            // Execute DownloadJSON AsyncTask
            Log.d("State", isInternetPresent + "  executing");
            // Runs off the main thread; onCreateView returns without waiting for it.
            new DownloadJSON(getActivity()).execute();


        }
        return view;


    }

    @Override
    public void onDestroyView() {
        ad.close();
        super.onDestroyView();
    }

    /**
     * Fetches the app list in doInBackground and loads its three image URLs into app1 to app3 in
     * onPostExecute, passing data only through the static arraylist.
     */
    private class DownloadJSON extends AsyncTask<Void, Void, Void> {


        private Context mContext;

        protected void onPreExecute(){
            super.onPreExecute();
        }


        public DownloadJSON(Context context) {
            this.mContext = context;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Create an array
            try {
                // A fresh list is assigned first. A failed download therefore leaves it empty, or
                // holding only the entries parsed before the failure.
                arraylist = new ArrayList<HashMap<String, String>>();
                // Retrieve JSON Objects from the given URL address
                jsonobject = JSONfunctions
                        .getJSONfromURL("http://cdn.vendor.example/primus/app_links/primus_middle.json");

                try {
                    // Locate the array name in JSON
                    jsonarray = jsonobject.getJSONArray("Apps");
                    Log.d("String", jsonarray.toString());
                    // Reads exactly the first three entries of Apps. If there are fewer,
                    // getJSONObject throws a JSONException, which is caught below, and the list
                    // stays short.
                    for (int i = 0; i < 3; i++) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        jsonobject = jsonarray.getJSONObject(i);

                        // retrieve JSON Objects

                        map.put("appname", jsonobject.getString("appname"));
                        map.put("apppackage", jsonobject.getString("apppackage"));

                        map.put("appimage", jsonobject.getString("appimage"));

                        // Replace an entry pointing at this app with the fourth entry
                        if (jsonobject.getString("apppackage").toString().equalsIgnoreCase(getActivity().getPackageName().toString())) {
                            // When an entry's package equals this app's own package, its package
                            // and image are taken from entry index 3 while its appname stays. For
                            // example, if entry 1 is this app, slot 1 shows entry 3's image. If
                            // entry 3 does not exist, this throws and ends the loop.
                            map.put("apppackage", jsonarray.getJSONObject(3).getString("apppackage"));
                            map.put("appimage", jsonarray.getJSONObject(3).getString("appimage"));
                            Log.d("Woked", "Worked");
                        }
                        // Added after any replacement, so the list never holds this app's own
                        // package from that entry.
                        arraylist.add(map);

                    }
                } catch (JSONException e) {
                    // Only JSON parse errors are logged; any other exception from the fetch is
                    // swallowed by the outer catch.
                    Log.e("Error", e.getMessage());
                    e.printStackTrace();

                }
            } catch (Exception e) {

            }
            // No result is returned; onPostExecute reads arraylist instead.
            return null;
        }

        @Override
        protected void onPostExecute(Void args) {
            try {

                // Re-checks the flag that was captured before the task started.
                if (isInternetPresent) {

                    try {
                        // Each get(i) throws if the list holds fewer entries, and the inner catch
                        // then silently skips the remaining images. FLAG selects the appimage URL
                        // from each map.
                        Picasso.with(getActivity()).load(arraylist.get(0).get(FLAG).toString())
                                .into(app1);
                        Picasso.with(getActivity()).load(arraylist.get(1).get(FLAG).toString())
                                .into(app2);
                        Picasso.with(getActivity()).load(arraylist.get(2).get(FLAG).toString())
                                .into(app3);

                    } catch (Exception e) {

                    }
                }


                Log.d("App State ", "Chaning");
            } catch (Exception e) {


            }
        }
    }


    ImageView app1, app2, app3, App1, App2, App3, App4, App5, App6, App7, App8, App9;

    /**
     * Returns true as soon as any network reports CONNECTED, whatever its type. Returns false when
     * the service or its list is null, or when no network is connected. It calls getActivity(), so
     * it needs the fragment to be attached.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getActivity()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null)
                for (int i = 0; i < info.length; i++)
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }

        }
        return false;
    }


    /**
     * Creates the native ad, sets its listener, then requests it; the listener is attached before
     * loadAd so the load callback reaches it. Views are built only in onAdLoaded, so nothing
     * appears if loading fails, since onError does nothing.
     */
    private void showNativeAd() {
        nativeAd = new NativeAd(getActivity(), "YOUR_PLACEMENT_ID");

        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
            }

            @Override
            public void onAdLoaded(Ad ad) {

                if (nativeAd == null || nativeAd != ad) {
                    // Unregister last ad
                    nativeAd.unregisterView();
                }
                // Looks the container up again from the fragment's view at callback time.
                nativeAdContainer = (RelativeLayout) view.findViewById(R.id.native_ad_container);

                // Inflate the native ad layout into the container.

                LayoutInflater inflater = LayoutInflater.from(getActivity());
                // Inflated with attachToRoot false and then added explicitly, so each load adds
                // another copy of the layout to the container.
                adView_l = (LinearLayout) inflater.inflate(R.layout.num, nativeAdContainer, false);
                nativeAdContainer.addView(adView_l);
                ImageView nativeAdIcon = (ImageView) adView_l.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = (TextView) adView_l.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = (MediaView) adView_l.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = (TextView) adView_l.findViewById(R.id.native_ad_social_context);
                Button nativeAdCallToAction = (Button) adView_l.findViewById(R.id.native_ad_call_to_action);

                TextView nativeAdBody = (TextView) adView_l.findViewById(R.id.native_ad_body);
                // Setting the Text
                nativeAdTitle.setText(nativeAd.getAdTitle());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdBody.setText(nativeAd.getAdBody());
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

                // Downloading and setting the ad icon.
                NativeAd.Image adIcon = nativeAd.getAdIcon();
                NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);
                // The media view renders the ad's main image or video from the ad object itself.
                nativeAdMedia.setNativeAd(nativeAd);

                // Add the AdChoices icon
                LinearLayout adChoicesContainer = (LinearLayout) view.findViewById(R.id.ad_choices_container);
                // The AdChoices icon goes into a separate container, found in the fragment's view
                // rather than in the inflated ad layout.
                AdChoicesView adChoicesView = new AdChoicesView(getActivity(), nativeAd);
                adChoicesContainer.addView(adChoicesView);

                // Register the Title and CTA button to listen for clicks.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // The whole container is registered as the ad's view, but only the title and the
                // call-to-action button respond to clicks.
                nativeAd.registerViewForInteraction(nativeAdContainer, clickableViews);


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
}
