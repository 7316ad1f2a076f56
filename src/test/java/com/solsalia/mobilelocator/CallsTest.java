/*
 * Covers the call blocker and the caller panels by broadcasting phone-state and outgoing-call
 * intents to the application. A blocked number is ended through TelecomManager. A ringing number
 * that isn't blocked starts an activity whose overlay window shows name, operator and circle, and
 * a dialled number shows a toast with the operator. EndedCalls replaces Robolectric's
 * TelecomManager shadow to count endCall, and noCallsEnded resets that count before each test.
 * ring and dial send a broadcast, drain the main looper and return what the receivers produced.
 */
package com.solsalia.mobilelocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solsalia.mobilecalllocator.slidingmenu.FakeProvider;
import com.solsalia.mobilecalllocator.slidingmenu.Tiles;
import com.sybetix.contacstlist.callblocker.tracker.findmyphone.caller.finder.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelecomManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CallsTest.EndedCalls.class)
public class CallsTest {

    /** Counts the calls that the app ends; Robolectric's own shadow ends nothing. */
    @Implements(TelecomManager.class)
    public static class EndedCalls extends ShadowTelecomManager {
        static int ended;

        @Implementation
        @Override
        public boolean endCall() {
            // Returns true, as if a call had been ended, and counts it.
            ended++;
            return true;
        }
    }

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void noCallsEnded() {
        EndedCalls.ended = 0;
    }

    /**
     * Sends a RINGING broadcast with the incoming number and runs the receivers' posted work. It
     * returns the next activity started on the application, or null when none was started, which
     * is what a blocked call produces.
     */
    private Intent ring(String number) {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Returns the views added through the window manager's shadow; a panel's overlay is the first
     * of them.
     */
    private static List<View> overlays(Activity a) {
        ShadowWindowManagerImpl wm = Shadow.extract(a.getSystemService(Context.WINDOW_SERVICE));
        return wm.getViews();
    }

    @Test
    public void aBlockedNumberIsEndedUntilItIsRemoved() throws Exception {
        // Lets the app end calls.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ANSWER_PHONE_CALLS);
        Activity blocker = Tiles.open(R.id.call_blocker);
        // With the number field empty, blocking shows a toast and adds nothing.
        blocker.findViewById(R.id.block).performClick();
        assertEquals("Please enter a number to block", ShadowToast.getTextOfLatestToast());

        ((EditText) blocker.findViewById(R.id.block_number)).setText("9810123456");
        blocker.findViewById(R.id.block).performClick();
        ListView list = (ListView) blocker.findViewById(R.id.blocked_list);
        assertEquals(1, list.getAdapter().getCount());

        // The network gives the number with its country code.
        assertNull(ring("+919810123456"));
        // The stored 9810123456 matches the ringing +919810123456, so the call is ended once and
        // no panel opens.
        assertEquals(1, EndedCalls.ended);

        // Clicking position 0 removes the only entry.
        list.performItemClick(null, 0, 0);
        assertEquals(0, list.getAdapter().getCount());
        // Once the number is unblocked the same call opens the panel, and the count stays at 1.
        Intent panel = ring("+919810123456");
        assertEquals(OutgoingActivity.class.getName(), panel.getComponent().getClassName());
        assertEquals(1, EndedCalls.ended);
    }

    @Test
    public void aRingingNumberOpensTheCallerPanel() throws Exception {
        // Gives the panel a contact, so the name can be looked up from the number.
        FakeProvider contacts = Robolectric.setupContentProvider(FakeProvider.class, ContactsContract.AUTHORITY);
        contacts.add("contacts", 7, "Asha", 1, null);
        contacts.add("phones", 7, "9812345678");

        Intent intent = ring("9812345678");
        // The activity is started from a broadcast receiver rather than an activity, which Android
        // allows only with FLAG_ACTIVITY_NEW_TASK.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("9812345678", intent.getStringExtra("_PHONE_NUMBER"));
        Activity panel = Tiles.start(intent);
        View overlay = overlays(panel).get(0);
        assertEquals("Asha", text(overlay, R.id.caller_name));
        assertEquals("IDEA", text(overlay, R.id.privider));
        assertEquals("Haryana", text(overlay, R.id.location));
        assertEquals(R.drawable.idea,
                shadowOf(((ImageView) overlay.findViewById(R.id.privider_image)).getDrawable()).getCreatedFromResId());

        // Close removes the overlay from the window manager and finishes the activity.
        overlay.findViewById(R.id.close).performClick();
        assertFalse(overlays(panel).contains(overlay));
        assertTrue(panel.isFinishing());
    }

    @Test
    public void anUnknownSeriesIsShownAsUnknown() throws Exception {
        // With no contact and an unknown series, the operator reads "Unknown" and the number takes
        // the name's place.
        Activity panel = Tiles.start(ring("1234567890"));
        View overlay = overlays(panel).get(0);
        assertEquals("Unknown", text(overlay, R.id.privider));
        assertEquals("1234567890", text(overlay, R.id.caller_name));

        // A leading zero gives no country code, so no panel is added and the hidden screen closes.
        assertTrue(Tiles.start(ring("09812345678")).isFinishing());
    }

    /**
     * Sends NEW_OUTGOING_CALL with the number and returns the custom view of the latest toast, so
     * it fails if no toast was shown.
     */
    private View dial(String number) {
        app.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, number));
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getLatestToast().getView();
    }

    @Test
    public void anOutgoingCallShowsTheOperatorToast() {
        // A plus-sign number with a known series fills operator, circle and the operator's image.
        View toast = dial("+919820123456");
        assertEquals("Vodafone", text(toast, R.id.privider));
        assertEquals("Mumbai", text(toast, R.id.location));
        assertEquals(R.drawable.vodafone,
                shadowOf(((ImageView) toast.findViewById(R.id.privider_image)).getDrawable()).getCreatedFromResId());
        // Twelve digits carry the country code without the plus sign.
        assertEquals("Mobilink", text(dial("923001234567"), R.id.privider));
    }
}
