/*
 * Uses Robolectric to check that picking a map type on the settings screen stores it in shared
 * preferences, and that opening the screen again shows the stored choice as checked.
 */
package com.solsalia.mobilelocator;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solsalia.mobilecalllocator.slidingmenu.Tiles;
import com.sybetix.contacstlist.callblocker.tracker.findmyphone.caller.finder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void theChosenMapTypeIsSavedAndShownAgain() throws Exception {
        Activity settings = Tiles.open(R.id.settings);
        // With nothing stored yet, the normal button starts out checked.
        assertEquals(R.id.normal, ((RadioGroup) settings.findViewById(R.id.maptype)).getCheckedRadioButtonId());
        ((RadioButton) settings.findViewById(R.id.terrain)).performClick();
        assertEquals("terrain", settings.getSharedPreferences("map", 0).getString("maptype", null));

        // A second activity reads the saved preference, so its terrain button must be checked.
        Activity again = Tiles.open(R.id.settings);
        assertEquals(R.id.terrain, ((RadioGroup) again.findViewById(R.id.maptype)).getCheckedRadioButtonId());
    }
}
