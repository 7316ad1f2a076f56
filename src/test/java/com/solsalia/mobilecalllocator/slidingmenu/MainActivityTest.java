/*
 * Checks the launcher screen. Its package's launch intent must start MainActivity with nine
 * labelled tiles, start Myservice, request permissions including READ_CONTACTS, and leave both ad
 * containers empty. Each tile must start its own screen, and the FragmentHolder screens get the
 * tile's id in "num". A loaded interstitial must leave nothing queued on the main looper. The
 * launcher test prints each tile's label as it checks it.
 */
package com.solsalia.mobilecalllocator.slidingmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.lanrono.gpstracker.DataActivity;
import com.lanrono.gpstracker.Myservice;
import com.solsalia.mobilelocator.SettingsActivity;
import com.sybetix.contacstlist.callblocker.tracker.findmyphone.caller.finder.FragmentHolder;
import com.sybetix.contacstlist.callblocker.tracker.findmyphone.caller.finder.R;
import com.sybetix.contacstlist.callblocker.tracker.findmyphone.caller.finder.navigation.GpsDirectionManually;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The README's start command runs this: it starts the activity that the manifest launches. */
    @Test
    public void launcher() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The package manager resolves the launcher activity from the manifest, so the assert
        // fails if another activity is marked as the launcher.
        Activity activity = Tiles.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertEquals(MainActivity.class, activity.getClass());
        System.out.println("Started " + activity.getClass().getName() + ", showing its tiles:");

        int[] tiles = {R.id.caller_location, R.id.contacts, R.id.call_logs, R.id.call_blocker,
                R.id.location_tracker, R.id.find_route, R.id.my_location, R.id.share_location, R.id.settings};
        for (int id : tiles) {
            ImageView tile = (ImageView) activity.findViewById(id);
            // A tile's label is the second child of the LinearLayout that holds the tile's image;
            // an empty label fails the assert.
            TextView label = (TextView) ((LinearLayout) tile.getParent()).getChildAt(1);
            assertTrue(label.getText().length() > 0);
            System.out.println("  [" + label.getText() + "]");
        }

        ShadowActivity shadow = shadowOf(activity);
        // Taken from the application's queue of started services: the first one must be Myservice.
        Intent service = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(Myservice.class.getName(), service.getComponent().getClassName());

        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // The launcher's last permission request must use code 11 and include READ_CONTACTS among
        // its permissions.
        assertEquals(11, request.requestCode);
        assertTrue(java.util.Arrays.asList(request.requestedPermissions).contains(Manifest.permission.READ_CONTACTS));

        // The ad stand-ins answered no fill: no ad view was added and the screen still works.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.fl_adplaceholder)).getChildCount());
        // The native-ad container stays empty as well.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.native_ad_container)).getChildCount());
    }

    @Test
    public void eachTileOpensItsScreen() {
        // setupActivity runs create, start and resume, and so sets the click handlers up.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Object[][] routes = {
                {R.id.caller_location, FragmentHolder.class}, {R.id.contacts, FragmentHolder.class},
                {R.id.call_logs, FragmentHolder.class}, {R.id.call_blocker, com.solsalia.callblocker.MainActivity.class},
                {R.id.location_tracker, DataActivity.class}, {R.id.find_route, GpsDirectionManually.class},
                {R.id.my_location, MyLocationActivity.class}, {R.id.share_location, ShareLocationActivity.class},
                {R.id.settings, SettingsActivity.class}};
        // getNextStartedActivity removes the intent it returns, so each loop pass sees only the
        // intent of the tile it clicked.
        for (Object[] route : routes) {
            activity.findViewById((Integer) route[0]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertNotNull(started);
            assertEquals(((Class<?>) route[1]).getName(), started.getComponent().getClassName());
            // The three FragmentHolder tiles share one class and differ only by the "num" extra,
            // which must equal the clicked tile's id; 0 means the extra is missing.
            if (route[1] == FragmentHolder.class) {
                assertEquals(route[0], started.getIntExtra("num", 0));
            }
        }
    }

    @Test
    public void aLoadedInterstitialIsKeptForTheNextTap() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Runs the work MainActivity posted while starting, so the looper starts idle before the
        // listener is called.
        shadowOf(Looper.getMainLooper()).idle();
        // The private field is read by reflection, so renaming it breaks this test.
        Field ad = MainActivity.class.getDeclaredField("interstitialAd");
        ad.setAccessible(true);
        Object interstitial = ad.get(activity);
        // The stand-in never fills, so its listener is told of a load by hand.
        Field listener = interstitial.getClass().getSuperclass().getDeclaredField("listener");
        listener.setAccessible(true);
        ((AdListener) listener.get(interstitial)).onAdLoaded();
        // A new request would post its answer to the main looper.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }
}
