/*
 * Drives the find-route, my-location and share-location tiles. Find-route needs both places before
 * it starts a directions VIEW intent with saddr and daddr. My-location puts a marker at the last
 * GPS fix and prints it, share-location sends the fix through a chooser, and both show NO_LOCATION
 * when there is no fix. grantLocation runs before every test; knownLocation must come before a
 * screen opens, because the screens read the fix as they start.
 */
package com.solsalia.mobilecalllocator.slidingmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.sybetix.contacstlist.callblocker.tracker.findmyphone.caller.finder.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class RouteAndLocationTest {

    /**
     * The exact toast both screens show without a fix; changing its wording breaks two asserts.
     */
    private static final String NO_LOCATION = "Your location is not known yet. Please turn on GPS.";

    @Before
    public void grantLocation() {
        // Granted before any screen opens, so the tests differ only in whether a fix exists.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Sets the fix only for the GPS provider on the shadow LocationManager; a screen that reads
     * another provider sees no fix.
     */
    private static void knownLocation(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    @Test
    public void findRouteOpensDirectionsBetweenTheTypedPlaces() throws Exception {
        Activity route = Tiles.open(R.id.find_route);
        ((EditText) route.findViewById(R.id.source)).setText("Connaught Place");
        // With only the source filled in, the click shows a toast and starts nothing.
        route.findViewById(R.id.get_direction).performClick();
        assertEquals("Please enter both the start and the destination", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(route).getNextStartedActivity());

        ((EditText) route.findViewById(R.id.destination)).setText("India Gate");
        route.findViewById(R.id.get_direction).performClick();
        // getQueryParameter decodes the URI, so the typed text must come back exactly, spaces
        // included.
        Intent directions = shadowOf(route).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        assertEquals("Connaught Place", directions.getData().getQueryParameter("saddr"));
        assertEquals("India Gate", directions.getData().getQueryParameter("daddr"));
    }

    @Test
    public void myLocationShowsTheLastKnownLocation() throws Exception {
        knownLocation(19.07, 72.87);
        MyLocationActivity here = Tiles.open(R.id.my_location);
        // Reads the screen's map field directly; it must hold exactly one marker, at the fix.
        assertEquals(Collections.singletonList(new LatLng(19.07, 72.87)), here.map.markers);
        // Shown as latitude, comma, space, longitude, while the shared text uses no space.
        assertEquals("19.07, 72.87", ((TextView) here.findViewById(R.id.coordinates)).getText().toString());
    }

    @Test
    public void shareLocationSendsTheCoordinates() throws Exception {
        knownLocation(19.07, 72.87);
        Tiles.open(R.id.share_location);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The SEND intent is carried in the chooser's EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("19.07,72.87"));
    }

    @Test
    public void withNoKnownLocationBothScreensSaySo() throws Exception {
        // No knownLocation call here, so there is no fix.
        Activity here = Tiles.open(R.id.my_location);
        assertEquals(NO_LOCATION, ShadowToast.getTextOfLatestToast());
        // The coordinates view stays empty when there is no fix.
        assertEquals("", ((TextView) here.findViewById(R.id.coordinates)).getText().toString());

        // Clears the earlier toast so the next assert sees only the share screen's toast.
        ShadowToast.reset();
        Activity share = Tiles.open(R.id.share_location);
        assertEquals(NO_LOCATION, ShadowToast.getTextOfLatestToast());
        // Without a fix the share screen starts no chooser.
        assertNull(shadowOf(share).getNextStartedActivity());
    }
}
