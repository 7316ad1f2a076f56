/*
 * Reads the last known location once in onCreate, fills the coordinates and address views, and
 * only then asks the map fragment for its map. onMapReady marks and zooms on the point kept in
 * here. When no location is known, onCreate returns before getMapAsync, so onMapReady never runs
 * with a null here.
 */
package com.solsalia.mobilecalllocator.slidingmenu;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.lanrono.gpstracker.Myservice;
import com.sybetix.contacstlist.callblocker.tracker.findmyphone.caller.finder.R;

/**
 * Shows where the phone is: its last known location as a marker, its coordinates and, when the
 * network is up, its address.
 */
public class MyLocationActivity extends Activity implements OnMapReadyCallback {
	GoogleMap map;
	LatLng here;
	TextView coordinates, address;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_location);
		coordinates = (TextView) findViewById(R.id.coordinates);
		address = (TextView) findViewById(R.id.address);
		Location location = Myservice.lastKnownLocation(this);
		if (location == null) {
			Toast.makeText(getApplicationContext(), "Your location is not known yet. Please turn on GPS.", Toast.LENGTH_LONG).show();
			return;
		}
		here = new LatLng(location.getLatitude(), location.getLongitude());
		coordinates.setText(location.getLatitude() + ", " + location.getLongitude());
		// addressOf returns null when offline or when the Geocoder finds nothing, which leaves
		// this view empty.
		address.setText(Myservice.addressOf(this, location));
		((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
	}

	@Override
	public void onMapReady(GoogleMap googlemap) {
		map = googlemap;
		map.addMarker(new MarkerOptions().position(here));
		// Zoom 16 is close enough to show the streets around the marker; the camera animates there
		// instead of jumping.
		map.animateCamera(CameraUpdateFactory.newLatLngZoom(here, 16));
	}
}
