/*
 * Checks that both typed places are filled in, then opens a maps directions URL with them as saddr
 * and daddr. Whatever app handles that link draws the route.
 */
package com.sybetix.contacstlist.callblocker.tracker.findmyphone.caller.finder.navigation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.sybetix.contacstlist.callblocker.tracker.findmyphone.caller.finder.R;

/**
 * Finds a route between two typed places by opening a maps directions URL.
 */
public class GpsDirectionManually extends Activity {
	EditText source, destination;
	Button find_route;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gps_direction);
		source = (EditText) findViewById(R.id.source);
		destination = (EditText) findViewById(R.id.destination);
		find_route = (Button) findViewById(R.id.get_direction);
		find_route.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String from = source.getText().toString().trim();
				String to = destination.getText().toString().trim();
				// Both values were trimmed, so a field holding only spaces counts as empty.
				if (from.isEmpty() || to.isEmpty()) {
					Toast.makeText(getApplicationContext(), "Please enter both the start and the destination", Toast.LENGTH_SHORT).show();
					return;
				}
				// Uri.encode escapes each place, so "New Delhi" becomes "New%20Delhi" and an "&"
				// in a name cannot split the query.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://maps.google.com/maps?saddr="
						+ Uri.encode(from) + "&daddr=" + Uri.encode(to))));
			}
		});
	}
}
