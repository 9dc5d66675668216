/*
 * Robolectric tests for MainActivity that fake the default display's HDR types, click the button,
 * and compare one string holding each label's text and background colour plus the latest toast.
 * The check helper builds that string, so each test is a single equality.
 */
package com.example.mmspg_epfl.hdrcheck;

import static android.graphics.Color.GREEN;
import static android.graphics.Color.RED;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The order here sets the order of the parts in the string that check returns, and the
     * expected strings follow it.
     */
    static final int[] LABELS = {R.id.hdr10, R.id.hdrhlg, R.id.hdrdolby};

    /** Clicks the button on a display with these HDR types; gives each label's text and colour, then the toast. */
    String check(int... types) {
        // Only the type list varies between tests, and it is set before the activity is created so
        // the activity sees it.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setDisplayHdrCapabilities(0, 1000, 500, 0, types);
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        a.findViewById(R.id.button).performClick();
        String s = "";
        for (int id : LABELS) {
            TextView t = a.findViewById(id);
            // The cast fails the test if a label's background is not a plain colour.
            s += t.getText() + " " + ((ColorDrawable) t.getBackground()).getColor() + ", ";
        }
        // When no toast was shown this appends "null", which the tests without a toast expect.
        return s + ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void startShowsButtonAndLabels() {
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        assertEquals(View.VISIBLE, a.findViewById(R.id.button).getVisibility());
        for (int id : LABELS) assertEquals(View.VISIBLE, a.findViewById(id).getVisibility());
    }

    @Test
    public void hdr10AndHdr10PlusTurnHdr10GreenAndToast() {
        assertEquals("HDR10 supported " + GREEN + ", HDR HLG not supported " + RED
                + ", HDR Dolby not supported " + RED + ", HDR10+ Supported", check(2, 4));
    }

    @Test
    public void dolbyAndHlgTurnTheirLabelsGreenWithoutToast() {
        assertEquals("HDR10 not supported " + RED + ", HDR HLG supported " + GREEN
                + ", HDR Dolby supported " + GREEN + ", null", check(1, 3));
    }

    @Test
    public void noTypesTurnAllRed() {
        assertEquals("HDR10 not supported " + RED + ", HDR HLG not supported " + RED
                + ", HDR Dolby not supported " + RED + ", null", check());
    }
}
