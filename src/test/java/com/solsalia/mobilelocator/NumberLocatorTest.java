/*
 * Types numbers into the caller-location screen and checks the details screen that the find button
 * opens. It also checks that the promoted app list, fetched over HTTP, fills three image slots.
 * find turns networking off, opens the tile, enters the number, clicks find and launches the
 * resulting activity, or returns null when none was started. The app-list test serves JSON from a
 * local HttpServer reached through the http.proxyHost and http.proxyPort properties and fills
 * Picasso's memory cache beforehand. The asserts read NumberLocatorFragment's static fields
 * country_code_value and arraylist.
 */
package com.solsalia.mobilelocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsalia.mobilecalllocator.slidingmenu.Tiles;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.sun.net.httpserver.HttpServer;
import com.sybetix.contacstlist.callblocker.tracker.findmyphone.caller.finder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class NumberLocatorTest {

    /**
     * The caller-location screen last opened, kept so tests can read its views.
     */
    private Activity locator;

    private Activity find(String number) throws Exception {
        // Offline, so the screen fetches no app list from outside.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Leaves the ConnectivityManager shadow with no networks, so the screen counts as offline.
        shadowOf(cm).clearAllNetworks();
        locator = Tiles.open(R.id.caller_location);
        ((EditText) locator.findViewById(R.id.mobile_number)).setText(number);
        locator.findViewById(R.id.find).performClick();
        android.content.Intent next = shadowOf(locator).getNextStartedActivity();
        return next == null ? null : Tiles.start(next);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void tenDigitsShowTheOperatorLocationAndCountryOfTheirSeries() throws Exception {
        Activity details = find("9810123456");
        // The lookup stores the country code "91" in a static field.
        assertEquals("91", NumberLocatorFragment.country_code_value);
        assertEquals("Airtel", text(details, R.id.operator));
        assertEquals("Delhi", text(details, R.id.location));
        assertEquals("India", text(details, R.id.country));
    }

    @Test
    public void otherLengthsWarnAndUnknownSeriesAreNotFound() throws Exception {
        // Five digits start no activity and show an alert dialog.
        assertNull(find("98101"));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please enter a valid phonenumber Number", shadowOf(alert).getMessage().toString());

        // Four digits start nothing either, but the same message appears as a toast, not a dialog.
        assertNull(find("9810"));
        assertEquals("Please enter a valid phonenumber Number", ShadowToast.getTextOfLatestToast());

        // The series exists only under another country code.
        Activity details = find("3101234567");
        assertEquals("Number not found", text(details, R.id.operator));
    }

    @Test
    public void thePromotedAppListFillsTheFirstThreeSlots() throws Exception {
        // This app's own package; the entry that names it gets replaced.
        String self = "com.sybetix.contacstlist.callblocker.tracker.findmyphone.caller.finder";
        StringBuilder apps = new StringBuilder("{\"Apps\":[");
        // Builds {"Apps":[...]} with four entries, each with appname, apppackage and appimage;
        // entry 1 uses this app's package.
        for (int i = 0; i < 4; i++) {
            apps.append(i > 0 ? "," : "").append("{\"appname\":\"App ").append(i)
                    .append("\",\"apppackage\":\"").append(i == 1 ? self : "com.example.app" + i)
                    .append("\",\"appimage\":\"http://cdn.vendor.example/app").append(i).append(".png\"}");
        }
        final byte[] list = apps.append("]}").toString().getBytes("UTF-8");
        // Port 0 asks for any free port; the port actually used is read back for the proxy
        // setting.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            // Only paths ending in .json get the list; any other path gets an empty body.
            byte[] body = exchange.getRequestURI().toString().endsWith(".json") ? list : new byte[0];
            // A length of -1 tells HttpServer that there is no response body.
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The fixed URL's host is reached through a proxy setting that points at this machine.
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        // The fetch task runs inline, so the list is parsed inside Tiles.open.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Images in Picasso's memory cache are shown at once, with no download.
        Context app = RuntimeEnvironment.getApplication();
        LruCache cache = new LruCache(app);
        Bitmap[] images = new Bitmap[4];
        for (int i = 0; i < 4; i++) {
            images[i] = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            // Each key is the image URL followed by a newline, the form these entries take so that
            // Picasso finds them.
            cache.set("http://cdn.vendor.example/app" + i + ".png\n", images[i]);
        }
        // Installed before the screen opens, so the screen's Picasso calls use this cache.
        Picasso.setSingletonInstance(new Picasso.Builder(app).memoryCache(cache).build());
        try {
            locator = Tiles.open(R.id.caller_location);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // The proxy settings and the server are cleared even when opening fails, so later
            // tests reach no proxy.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop(0);
        }
        // Four entries come in and three are kept.
        assertEquals(3, NumberLocatorFragment.arraylist.size());
        assertEquals("App 0", NumberLocatorFragment.arraylist.get(0).get("appname"));
        // The entry naming this app shows the fourth entry's image instead.
        assertEquals("http://cdn.vendor.example/app3.png", NumberLocatorFragment.arraylist.get(1).get("appimage"));
        // The third slot keeps entry 2 unchanged.
        assertEquals("App 2", NumberLocatorFragment.arraylist.get(2).get("appname"));
        int[] slots = {R.id.app1, R.id.app2, R.id.app3};
        // The image index each slot must show: 0, then 3 because entry 1 took entry 3's image,
        // then 2.
        int[] shown = {0, 3, 2};
        for (int i = 0; i < 3; i++) {
            ImageView slot = (ImageView) locator.findViewById(slots[i]);
            // assertSame requires the very Bitmap put in the cache, which shows that no download
            // replaced it.
            assertSame(images[shown[i]], ((BitmapDrawable) slot.getDrawable()).getBitmap());
        }
    }
}
