package com.solsalia.mobilecalllocator.slidingmenu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

/** Opens a screen the way a user does: the launcher's tile, then the activity that it starts. */
public final class Tiles {

    private Tiles() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(int tile) throws ClassNotFoundException {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // Drops the permission request that the launcher starts, so the tile's screen comes next.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        main.findViewById(tile).performClick();
        return (T) start(shadowOf(main).getNextStartedActivity());
    }

    /** Starts the activity that an intent names and lets its posted work run. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
