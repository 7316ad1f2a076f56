/*
 * Runs the location tracker end to end under Robolectric. track starts Myservice and feeds it
 * simulated GPS fixes, rows counts what DBAdapter holds, and each test then opens screens and
 * checks the list, the map and the dialogs. The first test grants permission and cuts the network,
 * so stored addresses fall back to coordinates. The second denies permission and expects nothing
 * stored and no map.
 */
package com.lanrono.gpstracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.location.Location;
import android.net.ConnectivityManager;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.solsalia.mobilecalllocator.slidingmenu.Tiles;
import com.sybetix.contacstlist.callblocker.tracker.findmyphone.caller.finder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LocationTrackerTest {

    private final Context app = RuntimeEnvironment.getApplication();

    private void track(double[]... points) {
        // onStartCommand requests updates only if a location permission is granted at that moment,
        // so each test sets permissions before calling track.
        Robolectric.buildService(Myservice.class).create().startCommand(0, 1);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The first fix gets 122 s of elapsed time and the second 183 s. They are 61 s apart,
        // which is past the 60000 ms interval.
        long minute = 61_000_000_000L;
        for (double[] p : points) {
            Location location = new Location(LocationManager.GPS_PROVIDER);
            // The service asks for one update a minute at most.
            location.setElapsedRealtimeNanos(minute += 61_000_000_000L);
            location.setLatitude(p[0]);
            location.setLongitude(p[1]);
            shadowOf(lm).simulateLocation(location);
        }
        // Idling the main looper runs the callbacks the fixes queued, so the rows are stored
        // before track returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int rows() {
        // A fresh DBAdapter reads the table the service writes to and counts every row getavalues
        // returns.
        DBAdapter db = new DBAdapter(app);
        db.openDatabase();
        Cursor c = db.getavalues();
        int count = c.getCount();
        c.close();
        db.closeDatabase();
        return count;
    }

    @Test
    public void trackedLocationsAreListedAndDrawnOnTheChosenMapType() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // With the network down there is no address, so the coordinates stand in for it.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        track(new double[]{28.61, 77.20}, new double[]{28.62, 77.21});
        // Each simulated fix becomes one stored row.
        assertEquals(2, rows());

        ((RadioButton) Tiles.open(R.id.settings).findViewById(R.id.satellite)).performClick();

        DataActivity data = Tiles.open(R.id.location_tracker);
        RecyclerView list = (RecyclerView) data.findViewById(R.id.my_recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        // A double of 77.20 prints as "77.2", so the expected text has no trailing zero.
        assertEquals("28.61, 77.2", ((TextView) first.findViewById(R.id.coordinates)).getText().toString());
        // With no network, the address column holds the same coordinate text.
        assertEquals("28.61, 77.2", ((TextView) first.findViewById(R.id.address)).getText().toString());

        data.findViewById(R.id.showbuttonmap).performClick();
        CurrentLocation map = (CurrentLocation) Tiles.start(shadowOf(data).getNextStartedActivity());
        GoogleMap drawn = map.map;
        // One marker per stored row, in the table's order.
        assertEquals(Arrays.asList(new LatLng(28.61, 77.20), new LatLng(28.62, 77.21)), drawn.markers);
        // The track runs through each point and back to the first.
        assertEquals(Arrays.asList(new LatLng(28.61, 77.20), new LatLng(28.62, 77.21), new LatLng(28.61, 77.20)),
                drawn.polylines.get(0));
        // The camera ends on the newest point.
        assertEquals(new LatLng(28.62, 77.21), drawn.cameraTarget);
        // The satellite button clicked in settings above is the map type the map applies.
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, drawn.getMapType());

        data.findViewById(R.id.delete_button).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the dialog empties the table and closes the list screen.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rows());
        assertTrue(data.isFinishing());
    }

    @Test
    public void withoutPermissionNothingIsStoredAndAnEmptyTableHasNoMap() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        track(new double[]{28.61, 77.20});
        // Without permission no updates were requested, so the fix is never stored.
        assertEquals(0, rows());

        DataActivity data = Tiles.open(R.id.location_tracker);
        data.findViewById(R.id.showbuttonmap).performClick();
        assertEquals("No rows in the DataBase.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // An empty table shows only the message and starts no map screen.
        assertNull(shadowOf(data).getNextStartedActivity());
    }
}
