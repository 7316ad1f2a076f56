package com.sybetix.contacstlist.callblocker.tracker.findmyphone.caller.finder;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import com.solsalia.mobilecalllocator.slidingmenu.CallLogFragment;
import com.solsalia.mobilecalllocator.slidingmenu.ContactsFragment;
import com.solsalia.mobilelocator.NumberLocatorFragment;

/**
 * Shows the fragment of the launcher tile that opened it, named by the "num" extra: the tile's id,
 * R.id.caller_location, R.id.contacts or R.id.call_logs.
 */
public class FragmentHolder extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// After a restart the fragment manager restores the fragment itself.
		if (savedInstanceState == null) {
			int num = getIntent().getIntExtra("num", R.id.caller_location);
			Fragment fragment;
			if (num == R.id.contacts) {
				fragment = new ContactsFragment();
			} else if (num == R.id.call_logs) {
				fragment = new CallLogFragment();
			} else {
				fragment = new NumberLocatorFragment();
			}
			getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
		}
	}
}
