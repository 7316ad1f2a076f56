package com.solsalia.mobilelocator;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RadioGroup;

import com.sybetix.contacstlist.callblocker.tracker.findmyphone.caller.finder.R;

/**
 * Chooses the map type that CurrentLocation applies, kept in preferences "map" under "maptype".
 */
public class SettingsActivity extends Activity implements RadioGroup.OnCheckedChangeListener {
	static final String[] TYPES = {"normal", "hybrid", "satellite", "terrain"};
	static final int[] BUTTONS = {R.id.normal, R.id.hybrid, R.id.satellite, R.id.terrain};
	SharedPreferences sharedprefer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		sharedprefer = getSharedPreferences("map", 0);
		RadioGroup maptype = (RadioGroup) findViewById(R.id.maptype);
		String saved = sharedprefer.getString("maptype", "normal");
		for (int i = 0; i < TYPES.length; i++) {
			if (TYPES[i].equals(saved)) {
				maptype.check(BUTTONS[i]);
			}
		}
		// Set after the saved type is checked, so showing it does not save it again.
		maptype.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		for (int i = 0; i < BUTTONS.length; i++) {
			if (BUTTONS[i] == checkedId) {
				sharedprefer.edit().putString("maptype", TYPES[i]).apply();
			}
		}
	}
}
