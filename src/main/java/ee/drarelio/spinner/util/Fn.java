package ee.drarelio.spinner.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.util.Log;

import java.text.NumberFormat;
import java.util.Locale;

public class Fn
{
    private static final String TAG = "Fn";

    /**
     * Generate number between min and max
     *
     * @param min, integer as minimum number
     * @param max, integer as maximum number
     * @return randomly generated number between min and max
     */
    public static int rnd(Integer min, Integer max)
    {
        // Adding 1 makes max reachable: for min 3 and max 5, r is 3, floor(random * 3) gives 0..2,
        // and the result is 3..5.
        int r = max-min+1; // cover lack of max number

        // Math.random() returns values from 0.0 inclusive to 1.0 exclusive
        return (int)Math.floor(Math.random() * r) + min;
    }

    /**
     * Save settings to shared preferences
     *
     * @param context: Context, current context
     * @param setting: Setting, name of settings
     * @param value:   Value of settings
     */
    public static void putStringToPreferences(Context context, String setting, String value)
    {
        SharedPreferences SP = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        SP.edit().putString(setting, value).commit();
    }

    /**
     * Return value of setting from preferences
     *
     * @param context:       Context, current context
     * @param setting:       Setting, name of settings
     * @param value_default: Object, default value of settings
     * @return value of setting, or defaultValue
     */
    public static String getStringFromPreferences(Context context, String setting, Object value_default)
    {
        SharedPreferences SP = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);

        // The default is cast to String, so it must be a String or null; any other type throws
        // ClassCastException.
        return SP.getString(setting, (String) value_default);
    }

    /**
     * Put value of setting to preferences
     *
     * @param context: Context, current context
     * @param setting: String, name of setting
     * @param value:   boolean, value of setting
     */
    public static void putBooleanToPreferences(Context context, String setting, Boolean value)
    {
        SharedPreferences SP = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        SP.edit().putBoolean(setting, value).commit();
    }

    /**
     * Get value of setting from preferences
     *
     * @param context:        Context, current context
     * @param setting:        String, name of setting
     * @param value_default   Object, default value of settings
     * @return value of setting, or defaultValue
     */
    public static boolean getBooleanFromPreferences(Context context, String setting, Object value_default)
    {
        SharedPreferences SP = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // The default is unboxed to boolean, so it must be a non-null Boolean.
        return SP.getBoolean(setting, (Boolean) value_default);
    }

    /**
     * Rounds float to 1 digit. E.g. 1.23456789 will be returned as 1.2.
     *
     * @param number Float, the number to round
     * @return float
     */
    public static float roundToOneDigit(float number)
    {
        // Callers get 1 if formatting or parsing throws.
        float value = 1;

        try
        {
            // US separators without grouping, whatever the default locale, so Float.valueOf reads it.
            NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
            nf.setGroupingUsed(false);
            nf.setMinimumFractionDigits(1);
            nf.setMaximumFractionDigits(1);
            // NumberFormat rounds half-even, so 1.25f becomes "1.2" and 1.35f becomes "1.4".
            value = Float.valueOf(nf.format(number));
        }
        catch (Exception e)
        {
            Log.e(TAG, "Exception: " + e.getMessage());
        }

        return value;
    }

    /**
     * Return Hex Code of specific color.
     *
     * @param color, the color for hex code to be returned
     * @param with_transparency, boolean incate if transparency needed
     * @return hex code of specific integer color
     */
    public static String giveMeHexCode(int color, boolean with_transparency)
    {
        String hexColor = "";

        if (with_transparency)
        {
            hexColor = "#" + Integer.toHexString(color);
        }
        else
        {
            // remove alpha from returned color code.
            hexColor = "#" + Integer.toHexString(color).substring(2);
        }

        return hexColor;
    }

    /**
     * Picks black or white, whichever reads better on top of the given color.
     */
    public static int getContrastColor(@ColorInt int color)
    {
        double r = Color.red(color);
        double g = Color.green(color);
        double b = Color.blue(color);
        // Perceived brightness from 0 to 1; the weights sum to 1, so pure white gives 1.0.
        double y = ((0.299 * r) + (0.587 * g) + (0.114 * b)) / 255;

        // Brightness above 0.5 gets black, otherwise white; #3852a6 gives about 0.33, so white.
        if (1 - y < 0.5)
        {
            // black color
            r = g = b = 0;
        }
        else
        {
            // white color
            r = g = b = 255;
        }

        return Color.rgb((int) r, (int) g, (int) b);
    }
}
