package com.lanrono.gpstracker;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

/**
 * Records the phone's locations: while a location permission is granted, each location that the
 * GPS or network provider reports is stored in DBAdapter's table with its date and address.
 */
public class Myservice extends Service implements LocationListener {
	private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
	DBAdapter db;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * Each start asks again for updates, so a permission granted after the first start takes
	 * effect on the next one. Asking again with the same listener replaces the old request.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (isPermitted(this)) {
			LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			for (String provider : PROVIDERS) {
				if (lm.isProviderEnabled(provider)) {
					lm.requestLocationUpdates(provider, 60000, 10, this);
				}
			}
		}
		return START_STICKY;
	}

	@Override
	public void onLocationChanged(Location location) {
		if (db == null) {
			db = new DBAdapter(getApplicationContext());
			db.openDatabase();
		}
		String address = addressOf(this, location);
		// Every column is NOT NULL, so without an address the coordinates stand in for it.
		if (address == null) {
			address = location.getLatitude() + ", " + location.getLongitude();
		}
		db.InsertValues(DateFormat.getDateTimeInstance().format(new Date()), location.getLatitude(),
				location.getLongitude(), address);
	}

	@Override
	public void onDestroy() {
		((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
		if (db != null) {
			db.closeDatabase();
		}
		super.onDestroy();
	}

	static boolean isPermitted(Context context) {
		return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * The newest location that the GPS or network provider knows, or null when there is none or
	 * no location permission is granted.
	 */
	public static Location lastKnownLocation(Context context) {
		if (!isPermitted(context)) {
			return null;
		}
		LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location newest = null;
		for (String provider : PROVIDERS) {
			Location location = lm.getLastKnownLocation(provider);
			if (location != null && (newest == null || location.getTime() > newest.getTime())) {
				newest = location;
			}
		}
		return newest;
	}

	/**
	 * The Geocoder's address for a location, its lines joined by ", ". Null when the network is
	 * down or the Geocoder has none.
	 */
	public static String addressOf(Context context, Location location) {
		if (!Network.isNetworkAvailable(context)) {
			return null;
		}
		try {
			List<Address> found = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
			if (found != null && !found.isEmpty()) {
				Address a = found.get(0);
				StringBuilder text = new StringBuilder();
				for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
					text.append(i > 0 ? ", " : "").append(a.getAddressLine(i));
				}
				return text.toString();
			}
		} catch (Exception e) {
			Log.e("Myservice", "No address", e);
		}
		return null;
	}
}
