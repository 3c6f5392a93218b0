/*
 * Starts the launcher activity under Robolectric and checks that it fills the shared "prefs" file
 * with a default delay, colour and connected flag, then that a second start keeps a delay the user
 * has changed.
 */
package ee.drarelio.spinner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    @Test
    public void startWritesDefaultsAndKeepsWhatTheUserSet()
    {
        Robolectric.buildActivity(MainActivity.class).setup();
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        assertEquals("25", prefs.getString("delay", null));
        assertEquals("#3852a6", prefs.getString("color", null));
        assertTrue(prefs.getBoolean("connected", false));

        // The relaunch must leave "40" in place rather than restore "25", so the defaults must not
        // overwrite a delay that is already stored.
        prefs.edit().putString("delay", "40").commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("40", prefs.getString("delay", null));
    }
}
