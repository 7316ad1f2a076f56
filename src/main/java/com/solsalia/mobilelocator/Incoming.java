package com.solsalia.mobilelocator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.solsalia.callblocker.MainActivity;

/**
 * Handles a ringing incoming call: a number on the call blocker's list is ended, any other number
 * opens OutgoingActivity's caller panel.
 */
public class Incoming extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
		// The number comes only with READ_CALL_LOG; without it there is nothing to look up.
		if (!TelephonyManager.EXTRA_STATE_RINGING.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE))
				|| number == null) {
			return;
		}
		if (MainActivity.isBlocked(context, number)) {
			try {
				((TelecomManager) context.getSystemService(Context.TELECOM_SERVICE)).endCall();
			} catch (SecurityException e) {
				// ANSWER_PHONE_CALLS was denied, so the call rings on.
				Log.e("Incoming", "Cannot end the call", e);
			}
		} else {
			Intent panel = new Intent(context, OutgoingActivity.class);
			panel.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			panel.putExtra("_PHONE_NUMBER", number);
			context.startActivity(panel);
		}
	}
}
