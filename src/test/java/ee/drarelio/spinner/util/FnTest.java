/*
 * Calls the static helpers in Fn directly and compares their results with fixed values: reading
 * and writing the shared preferences, bounded random integers, rounding to one decimal, hex text
 * for colours and picking a readable text colour for a background.
 */
package ee.drarelio.spinner.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FnTest
{
    @Test
    public void settingsArePutAndGotInPrefsWithDefaultForMissingKey()
    {
        Context context = RuntimeEnvironment.getApplication();
        Fn.putStringToPreferences(context, "color", "#112233");
        Fn.putBooleanToPreferences(context, "connected", false);

        // Reading the raw "prefs" file shows that the values really land in that file, not just
        // that Fn's own getter gives them back.
        assertEquals("#112233", context.getSharedPreferences("prefs", Context.MODE_PRIVATE).getString("color", null));
        assertEquals("#112233", Fn.getStringFromPreferences(context, "color", "#000000"));
        assertFalse(Fn.getBooleanFromPreferences(context, "connected", true));
        // Keys that were never written fall back to the default the caller passes in, for strings
        // and for booleans.
        assertEquals("none", Fn.getStringFromPreferences(context, "missing", "none"));
        assertTrue(Fn.getBooleanFromPreferences(context, "missing", true));
    }

    @Test
    public void rndStaysWithinMinAndMaxAndReachesBothEnds()
    {
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < 1000; i++)
        {
            // With 1000 draws over three values, the chance of never hitting an end is about
            // (2/3)^1000, so the exact set below shows that both bounds are inclusive and nothing
            // outside them appears.
            seen.add(Fn.rnd(3, 5));
        }
        assertEquals(Set.of(3, 4, 5), seen);
    }

    @Test
    public void roundToOneDigitWhateverTheDefaultLocale()
    {
        // A delta of zero demands exact float equality: 1.23456789 rounds down to 1.2 and 1234.56
        // rounds up to 1234.6.
        assertEquals(1.2f, Fn.roundToOneDigit(1.23456789f), 0f);
        assertEquals(1234.6f, Fn.roundToOneDigit(1234.56f), 0f);

        Locale saved = Locale.getDefault();
        // Estonian writes decimals with a comma, so this shows the result does not shift with the
        // default locale; the finally block restores the locale for the other tests.
        Locale.setDefault(new Locale("et", "EE"));
        try
        {
            assertEquals(1.2f, Fn.roundToOneDigit(1.23456789f), 0f);
        }
        finally
        {
            Locale.setDefault(saved);
        }
    }

    @Test
    public void giveMeHexCodeWithAndWithoutAlpha()
    {
        // With alpha all eight hex digits are kept; without it the leading ff is dropped and six
        // remain.
        assertEquals("#ff3852a6", Fn.giveMeHexCode(0xff3852a6, true));
        assertEquals("#3852a6", Fn.giveMeHexCode(0xff3852a6, false));
    }

    @Test
    public void getContrastColorIsWhiteOnDarkAndBlackOnLight()
    {
        assertEquals(Color.WHITE, Fn.getContrastColor(Color.parseColor("#3852a6")));
        assertEquals(Color.BLACK, Fn.getContrastColor(Color.parseColor("#f0e68c")));
    }
}
