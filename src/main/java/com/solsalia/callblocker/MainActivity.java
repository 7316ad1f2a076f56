/*
 * Keeps the block list as a string set in shared preferences and mirrors it in a ListView. Each
 * add or removal reads the stored set, edits a copy, writes it back and then changes the adapter,
 * so the two stay in step. isBlocked is the static check that a ringing number is matched against.
 */
package com.solsalia.callblocker;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.sybetix.contacstlist.callblocker.tracker.findmyphone.caller.finder.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The call blocker: numbers typed here are kept in preferences "callblocker" under "blocked", and
 * Incoming ends the calls from them. Tapping a listed number removes it.
 */
public class MainActivity extends Activity {
	static final String PREFS = "callblocker";
	static final String KEY = "blocked";
	EditText number;
	Button block;
	ListView list;
	ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_call_blocker);
		number = (EditText) findViewById(R.id.block_number);
		block = (Button) findViewById(R.id.block);
		list = (ListView) findViewById(R.id.blocked_list);
		// The list starts in the stored set's iteration order, not the order the numbers were
		// typed.
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>(blocked(this)));
		list.setAdapter(adapter);

		// Ending a call needs ANSWER_PHONE_CALLS, a runtime permission from API 28.
		if (Build.VERSION.SDK_INT >= 28 && checkSelfPermission(Manifest.permission.ANSWER_PHONE_CALLS) != PackageManager.PERMISSION_GRANTED) {
			requestPermissions(new String[]{Manifest.permission.ANSWER_PHONE_CALLS}, 12);
		}

		block.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String n = number.getText().toString().trim();
				if (n.isEmpty()) {
					Toast.makeText(getApplicationContext(), "Please enter a number to block", Toast.LENGTH_SHORT).show();
					return;
				}
				// The set that getStringSet returns must not be modified, so a copy is edited and
				// saved.
				Set<String> numbers = new HashSet<String>(blocked(MainActivity.this));
				// add is false for a number already stored in exactly this form, so a duplicate is
				// neither saved nor listed twice; the field is cleared either way.
				if (numbers.add(n)) {
					save(numbers);
					adapter.add(n);
				}
				number.setText("");
			}
		});
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String n = adapter.getItem(position);
				Set<String> numbers = new HashSet<String>(blocked(MainActivity.this));
				numbers.remove(n);
				save(numbers);
				// Removing by value rather than by position works because the adapter holds each
				// string only once.
				adapter.remove(n);
			}
		});
	}

	private void save(Set<String> numbers) {
		// Mode 0 is private. apply updates the in-memory preferences at once, so the next
		// blocked() call already sees the change.
		getSharedPreferences(PREFS, 0).edit().putStringSet(KEY, numbers).apply();
	}

	static Set<String> blocked(Context context) {
		return context.getSharedPreferences(PREFS, 0).getStringSet(KEY, new HashSet<String>());
	}

	/**
	 * True when the number is on the block list, in this or another form: "+919812345678" matches
	 * a blocked "9812345678".
	 */
	public static boolean isBlocked(Context context, String number) {
		// Stops at the first match; an empty list gives false.
		for (String n : blocked(context)) {
			if (PhoneNumberUtils.compare(n, number)) {
				return true;
			}
		}
		return false;
	}
}
