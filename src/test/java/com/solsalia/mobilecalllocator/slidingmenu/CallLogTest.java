/*
 * Seeds a call-log provider with three calls of different types and dates, opens the call-log tile
 * through the launcher, and checks the rows, the detail screen a tapped row opens, and the call
 * button with and without CALL_PHONE. openTheCallLog fills the provider before Tiles.open, so the
 * rows already exist when the screen loads. tap builds a row, clicks it and launches whatever
 * activity that click started, so each detail check runs on a real started screen.
 */
package com.solsalia.mobilecalllocator.slidingmenu;

import static com.solsalia.mobilecalllocator.slidingmenu.ContactsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.CallLog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.sybetix.contacstlist.callblocker.tracker.findmyphone.caller.finder.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallLogTest {

    /**
     * The call-log screen, opened again for every test by openTheCallLog.
     */
    private Activity screen;
    private ListView list;

    @Before
    public void openTheCallLog() throws Exception {
        // Registers the provider under the call-log authority so the screen's queries reach its
        // in-memory calls table; this must come before Tiles.open.
        FakeProvider log = Robolectric.setupContentProvider(FakeProvider.class, CallLog.AUTHORITY);
        // Values follow the calls table's column order: number, type, date, duration. The dates
        // 1000, 3000 and 2000 differ from insertion order, so newest-first gives missed (3000),
        // incoming (2000), outgoing (1000).
        log.add("calls", "9810123456", CallLog.Calls.OUTGOING_TYPE, 1000L, "30");
        log.add("calls", "+919812345678", CallLog.Calls.MISSED_TYPE, 3000L, "0");
        log.add("calls", "1234567890", CallLog.Calls.INCOMING_TYPE, 2000L, "12");
        // Goes through the launcher's tile, so the screen receives the same intent a user's tap
        // would give it.
        screen = Tiles.open(R.id.call_logs);
        list = (ListView) screen.findViewById(R.id.log_list);
    }

    /**
     * Returns the drawable resource an ImageView inside view was built from, read through
     * Robolectric's drawable shadow.
     */
    private static int image(View view, int id) {
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * getView builds a fresh row for position and performItemClick passes it to the list's click
     * listener. If that listener started nothing, getNextStartedActivity is null and Tiles.start
     * fails on it.
     */
    private Activity tap(int position) throws Exception {
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, position);
        return Tiles.start(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void callsAreListedNewestFirstWithTypeAndState() throws Exception {
        // Row 0 is the missed call, because its date 3000 is the newest.
        assertEquals(3, list.getAdapter().getCount());
        View missed = list.getAdapter().getView(0, null, list);
        assertEquals("+919812345678", text(missed, R.id.textView1));
        assertEquals("IDEA, Haryana", text(missed, R.id.tv5));
        assertEquals(R.drawable.miscall, image(missed, R.id.icon));
        // Row 1 is the incoming call dated 2000; its number gets "Not found" for the circle.
        View unknown = list.getAdapter().getView(1, null, list);
        assertEquals("Not found", text(unknown, R.id.tv5));
        assertEquals(R.drawable.in, image(unknown, R.id.icon));
        // Row 2, the outgoing call dated 1000, is the oldest and comes last.
        assertEquals(R.drawable.out, image(list.getAdapter().getView(2, null, list), R.id.icon));

        // The detail screen repeats the row's type icon and adds the operator's icon, the number
        // and the circle.
        Activity info = tap(0);
        assertEquals(Callloginfo.class, info.getClass());
        assertEquals(R.drawable.miscall, image(info.getWindow().getDecorView(), R.id.calltype));
        assertEquals(R.drawable.idea, image(info.getWindow().getDecorView(), R.id.icon));
        assertEquals("+919812345678", text(info.getWindow().getDecorView(), R.id.tv1));
        assertEquals("IDEA, Haryana", text(info.getWindow().getDecorView(), R.id.tv2));

        // The permission is granted just before the click; the second test denies it and gets no
        // call.
        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        info.findViewById(R.id.call).performClick();
        Intent call = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number goes into a tel: URI with its plus sign kept.
        assertEquals("tel:+919812345678", call.getData().toString());
    }

    @Test
    public void callingWithoutThePermissionPlacesNoCall() throws Exception {
        Activity info = tap(2);
        shadowOf(info.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        info.findViewById(R.id.call).performClick();
        // With CALL_PHONE denied the click starts nothing, so the queue of started activities is
        // empty.
        assertNull(shadowOf(info).getNextStartedActivity());
    }
}
