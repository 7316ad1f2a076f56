/*
 * Lists stored locations in a RecyclerView and offers two actions: delete all history, or show the
 * points on the map. onCreate opens db5 and keeps cursor c for the activity's lifetime; onDestroy
 * closes both. The show-map button launches CurrentLocation only when c has rows. When the table
 * is empty and Myservice is running, it asks the user to turn on location providers. onResume
 * restarts Myservice on every resume. The Facebook interstitial is shown as soon as it loads.
 */
package com.lanrono.gpstracker;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.sybetix.contacstlist.callblocker.tracker.findmyphone.caller.finder.R;

public class DataActivity extends ActionBarActivity implements InterstitialAdListener{
	DBAdapter db5;
	Cursor c;
	Button showmap;
	ImageView delete_button;
	RecyclerView recyclerView;
	private RecyclerView.LayoutManager mLayoutManager;
	private final String APP_KEY="YOUR_APP_KEY";
	InterstitialAd interstitialAd;
	AdView adViewFB;
	public static final String innerstialIDFB="ads";
	private com.facebook.ads.InterstitialAd interstitialAd_fb;
	
	@Override
	protected void onResume() {
		try{
		// Any failure to start the service is swallowed, so the screen still resumes.
		startService(new Intent(getApplicationContext(), Myservice.class));}catch(Exception e)
		{}
		super.onResume();
	}
	private void loadInterstitialAdFB()
	{
		// This activity is the listener, so onAdLoaded shows the ad once loading finishes.
		interstitialAd_fb = new com.facebook.ads.InterstitialAd(getApplicationContext(),innerstialIDFB);
		interstitialAd_fb.setAdListener(this);
		interstitialAd_fb.loadAd();
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_data);
		
		delete_button=(ImageView) findViewById(R.id.delete_button);
		delete_button.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View view) {
				// Both YES and NO close the screen; only YES empties the table first.
				AlertDialog.Builder b=new AlertDialog.Builder(DataActivity.this);
	            b.setTitle("Are you Sure..?");
	            b.setMessage("You want to delete your Location History permanently.");
	            b.setPositiveButton("YES", new DialogInterface.OnClickListener() {
					
					public void onClick(DialogInterface dialog, int which) {
						// A separate helper is opened and closed for the delete, leaving db5 and
						// cursor c to be closed in onDestroy.
						DBAdapter db4=new DBAdapter(getApplicationContext());
						try {
							db4.openDatabase();
						} catch (Exception e) {
							e.printStackTrace();
						}
						db4.DeleteAllRecords();
						db4.closeDatabase();
						finish();
					}
				});
	            b.setNegativeButton("NO", new DialogInterface.OnClickListener() {
					
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				});
	            AlertDialog ad=b.create();
	            ad.show();
			}
		});
		
		
		db5=new DBAdapter(getApplicationContext());
		try {
			db5.openDatabase();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// c stays open until onDestroy; the show-map button reads its count.
		c=db5.getavalues();
		
		
		// Only an empty table triggers the provider check, and only while a running service's
		// class name matches Myservice.
		if(c.getCount()==0||c.getCount()<0)
		{
			ActivityManager manager =(ActivityManager) getSystemService(ACTIVITY_SERVICE);
		    for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
		        if (Myservice.class.getName().equals(service.service.getClassName())) 
		        {
		        	final LocationManager lm=(LocationManager) getSystemService(Context.LOCATION_SERVICE);
		        	// Both GPS and network providers must be on; if either is off, show_gps raises
		        	// the prompt.
		        	if(lm.isProviderEnabled(LocationManager.GPS_PROVIDER)&&lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
		        	{
		        		
		        	}
		        	else
		        	{
		        		show_gps();
		        	}
		        }
		    }
			
		}
			
		c.moveToFirst();
		showmap=(Button) findViewById(R.id.showbuttonmap);
		recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
		recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(this);
	    recyclerView.setLayoutManager(mLayoutManager);
	    MyDataAdapter myDataAdapter = new MyDataAdapter(this);
	    recyclerView.setAdapter(myDataAdapter);
		showmap.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// With no rows, the map would have nothing to draw, so a dialog is shown instead,
				// and its button closes this screen.
				if(c.getCount()==0)
				{
					AlertDialog.Builder b=new AlertDialog.Builder(DataActivity.this);
		            b.setMessage("No rows in the DataBase.");
		            b.setPositiveButton("cancel", new DialogInterface.OnClickListener() {
						
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					});
		            AlertDialog ad=b.create();
		            ad.show();
				}
				else
				{
					Intent in=new Intent(getApplicationContext(),CurrentLocation.class);
					startActivity(in);
				}
				
			}
		});
		
	}
	public void onInterstitialDisplayed(Ad ad) {
		
	}
	public void onInterstitialDismissed(Ad ad) {
	}
	
	public void onError(Ad ad, AdError adError) {
		
	}

	
	public void onAdLoaded(Ad ad) {
		// The ad is displayed immediately after it loads.
		interstitialAd_fb.show();
		
	}

	
	public void onAdClicked(Ad ad) {
		
	}

	
	public void onLoggingImpression(Ad ad) {
		
	}
	@Override
    protected void onDestroy() {
		//Destroying interstitialAd_fb full ad.
		if (interstitialAd_fb != null) {
			interstitialAd_fb.destroy();
		}
		//Destroying AdView
		if (adViewFB != null) {
			adViewFB.destroy();
		}
		// Closing the cursor before its database matches the open order in onCreate.
		c.close();
		db5.closeDatabase();
        super.onDestroy();
    }
		
	/**
	 * Rechecks both providers itself and shows the dialog only if either is disabled. GoTo
	 * Settings opens the system location settings; cancel closes the screen.
	 */
	void show_gps()
	{
		LocationManager lm=(LocationManager) getSystemService(Context.LOCATION_SERVICE);
    	boolean gps_enable=lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    	boolean network_enabled=lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    	if(gps_enable&&network_enabled)
    	{}
    	else
    	{
    		AlertDialog.Builder bb= new AlertDialog.Builder(this);
            bb.setTitle("Enable GPS");
            bb.setMessage("GPS is disabled in your device."
            				+"This App will track your location using Mobile Network/GPS/wifi C" +
            				"onnection.To find exact location please enable GPS in your device");
            bb.setPositiveButton("GoTo Settings",
   				 new DialogInterface.OnClickListener(){
   					 public void onClick(DialogInterface d,int w)
   					 {
   						 Network.isNetworkAvailable(getApplicationContext());
   						 Intent intent=new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
   						 startActivity(intent);
   					 }
   				 });
            bb.setNegativeButton("cancel",new DialogInterface.OnClickListener() {
				
				public void onClick(DialogInterface dialog, int which) {
					finish();
				}
			});
            AlertDialog ad=bb.create();
            ad.show();
    	}
	}
	
}
