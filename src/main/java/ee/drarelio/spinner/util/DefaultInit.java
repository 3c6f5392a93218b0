/*
 * Seeds the private "prefs" store with defaults for delay, color and connected, writing each key
 * only when it is absent so that saved user values are kept.
 */
package ee.drarelio.spinner.util;

import android.content.Context;
import android.content.SharedPreferences;

// Set default settings
public class DefaultInit
{
    public DefaultInit(Context context)
    {
        // Preferences
        SharedPreferences prefs = context.getSharedPreferences( "prefs", Context.MODE_PRIVATE );
        SharedPreferences.Editor edit = prefs.edit();

        if (!prefs.contains("delay"))
        {
            // Delay is stored as a string and committed at once.
            edit.putString("delay", "25").commit();
        }
        if (!prefs.contains("color"))
        {
            edit.putString("color", "#3852a6");
        }
        if (!prefs.contains("connected"))
        {
            edit.putBoolean("connected", true);
        }
        edit.commit();
    }
}
