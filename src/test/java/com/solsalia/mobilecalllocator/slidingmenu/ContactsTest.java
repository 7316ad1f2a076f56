/*
 * Opens the contacts tile against a fake contacts provider. It checks that only contacts marked as
 * having a phone number are listed, each with the operator and circle of its number, and that a
 * tapped contact opens a detail screen whose buttons start call and SMS intents. open makes
 * AsyncTask work run inline and drains the main looper, so the list is filled before it is read.
 * Each test fills the provider first, because open reads it.
 */
package com.solsalia.mobilecalllocator.slidingmenu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sybetix.contacstlist.callblocker.tracker.findmyphone.caller.finder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    /**
     * Reads the shown text of the TextView with this id. CallLogTest uses it too, through a static
     * import.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private Activity screen;

    private ListView open() throws Exception {
        // Runs each AsyncTask body on the calling thread, so the screen's loading finishes inside
        // Tiles.open.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        screen = Tiles.open(R.id.contacts);
        // Runs the work posted to the main thread, such as results handed back by the inline task,
        // before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (ListView) screen.findViewById(R.id.log_list);
    }

    @Test
    public void contactsWithANumberAreListedWithOperatorAndCircle() throws Exception {
        // Registered before open because the screen reads contacts while it loads.
        FakeProvider contacts = Robolectric.setupContentProvider(FakeProvider.class, ContactsContract.AUTHORITY);
        // The contacts columns are _id, display_name, has_phone_number and photo_uri; the phones
        // columns are contact_id and data1.
        contacts.add("contacts", 1, "Asha", 1, null);
        contacts.add("phones", 1, "+919812345678");
        // Meena has has_phone_number 0 and no phones row, so two of the three contacts are listed.
        contacts.add("contacts", 2, "Meena", 0, null);
        contacts.add("contacts", 3, "Ravi", 1, null);
        contacts.add("phones", 3, "1234567890");

        ListView list = open();
        assertEquals(2, list.getAdapter().getCount());

        View asha = list.getAdapter().getView(0, null, list);
        // The first text view shows the name and the number on separate lines.
        assertEquals("Asha\n+919812345678", text(asha, R.id.textView1));
        assertEquals("IDEA", text(asha, R.id.tv4));
        assertEquals("Haryana", text(asha, R.id.tv5));
        assertEquals(R.drawable.idea, shadowOf(((ImageView) asha.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
        View ravi = list.getAdapter().getView(1, null, list);
        // Ravi's number has no known series, so the operator reads "Not found".
        assertEquals("Not found", text(ravi, R.id.tv4));

        // The click opens the detail screen for Asha's number, which is read from the intent the
        // list started.
        list.performItemClick(asha, 0, 0);
        Activity info = Tiles.start(shadowOf(screen).getNextStartedActivity());
        assertEquals(ContactInfo.class, info.getClass());
        assertEquals("IDEA", ((TextView) info.findViewById(R.id.tv1)).getText().toString());
        info.findViewById(R.id.call).performClick();
        Intent call = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+919812345678", call.getData().toString());
        info.findViewById(R.id.msg).performClick();
        Intent sms = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        // The SMS intent is a VIEW on an sms: URI whose scheme-specific part is the bare number.
        assertEquals("+919812345678", sms.getData().getSchemeSpecificPart());
        assertEquals("sms", sms.getData().getScheme());
    }

    @Test
    public void theSeriesFollowsTheCountryCodeOrTrunkZero() throws Exception {
        FakeProvider contacts = Robolectric.setupContentProvider(FakeProvider.class, ContactsContract.AUTHORITY);
        // The same ten digits with a 91 prefix and no plus sign, and with a leading 0, must
        // resolve to the circle that the plus form gets in the first test.
        String[] numbers = {"919812345678", "09812345678"};
        for (int i = 0; i < numbers.length; i++) {
            // _id i+1 matches the contact_id of the phone row added next.
            contacts.add("contacts", i + 1, "Contact " + i, 1, null);
            contacts.add("phones", i + 1, numbers[i]);
        }
        ListView list = open();
        // Both rows expect the same circle, so the order of the two rows doesn't matter.
        assertEquals("Haryana", text(list.getAdapter().getView(0, null, list), R.id.tv5));
        assertEquals("Haryana", text(list.getAdapter().getView(1, null, list), R.id.tv5));
    }
}
