/*
 * Shares the last known location as a maps link through the system chooser. It finishes in either
 * branch, so this activity never shows a screen of its own.
 */
package com.solsalia.mobilecalllocator.slidingmenu;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.widget.Toast;

import com.lanrono.gpstracker.Myservice;

/**
 * Sends the phone's last known location as text with a maps link, through the chooser, and
 * closes.
 */
public class ShareLocationActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Location location = Myservice.lastKnownLocation(this);
		if (location == null) {
			Toast.makeText(getApplicationContext(), "Your location is not known yet. Please turn on GPS.", Toast.LENGTH_LONG).show();
		} else {
			// There is no space after the comma, as in "28.61,77.2", so the q value fits into the
			// link unescaped.
			String point = location.getLatitude() + "," + location.getLongitude();
			Intent send = new Intent(Intent.ACTION_SEND);
			send.setType("text/plain");
			send.putExtra(Intent.EXTRA_TEXT, "I am here: https://maps.google.com/maps?q=" + point);
			startActivity(Intent.createChooser(send, "Share location via"));
		}
		finish();
	}
}
