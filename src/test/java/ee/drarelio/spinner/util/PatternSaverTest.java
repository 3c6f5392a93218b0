/*
 * Drives PatternSaver against Robolectric's emulated external storage. While storage is mounted, a
 * 400 by 200 bitmap should be saved in a ColorSpinner folder as a PNG named by timestamp, 50
 * pixels taller and with drawn pixels in that extra strip. It should be recorded through the
 * content resolver and announced in a toast. When storage is unmounted, filePath stays null and an
 * error toast appears.
 */
package ee.drarelio.spinner.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;

import ee.drarelio.spinner.MainActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PatternSaverTest
{
    private final Activity app = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);

    /**
     * Reads the toast through ToasterTest.message, so it expects the saver's toast to carry the
     * same message view.
     */
    private static String toastText()
    {
        return ToasterTest.message(ShadowToast.getLatestToast()).getText().toString();
    }

    @Test
    public void savesCaptionedPngUnderColorSpinnerAndRegistersIt() throws Exception
    {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // An afternoon hour, where 12- and 24-hour clocks differ, whatever the time of the run.
        TimeZone zone = TimeZone.getDefault();
        // The offset is (15 − current UTC hour) hours, which puts local time at 15:xx. At 09:20
        // UTC the offset is +6 hours and the clock reads 15:20, where HH gives 15 but a 12-hour hh
        // would give 03, so a wrong pattern fails the bracket check.
        TimeZone.setDefault(new SimpleTimeZone((15 - (int) (System.currentTimeMillis() / 3600000 % 24)) * 3600000, "PM"));
        SimpleDateFormat name = new SimpleDateFormat("yyyyMMdd_HHmmss'.png'");
        String before;
        PatternSaver saver;
        String after;
        try
        {
            // Formatting the time before and after construction brackets the saver's timestamp;
            // the digits have a fixed width, so comparing the names as strings follows time order.
            before = name.format(new Date());
            saver = new PatternSaver(app, bitmap);
            after = name.format(new Date());
        }
        finally
        {
            // Restored in finally so that a failed save cannot leave the odd zone in place for
            // other tests.
            TimeZone.setDefault(zone);
        }

        File file = new File(saver.filePath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "ColorSpinner"), file.getParentFile());
        assertTrue(before.compareTo(file.getName()) <= 0 && file.getName().compareTo(after) <= 0);
        BufferedImage png = ImageIO.read(file);
        // 200 rows of pattern plus a 50-row caption strip.
        assertEquals(250, png.getHeight());
        boolean captioned = false;
        for (int x = 0; x < 400; x++)
        {
            for (int y = 200; y < 250; y++)
            {
                // getRGB returns ARGB, so 0 means fully transparent; any other pixel in the strip
                // counts as caption.
                captioned |= png.getRGB(x, y) != 0;
            }
        }
        assertTrue(captioned);

        // The first insert recorded by the shadow content resolver is taken to be the media
        // registration.
        ContentValues values = shadowOf(app.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(saver.filePath, values.getAsString(MediaStore.MediaColumns.DATA));
        assertEquals("image/png", values.getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertEquals("Image saved as: " + file.getName(), toastText());
    }

    @Test
    public void unmountedStorageShowsErrorAndSavesNothing()
    {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        PatternSaver saver = new PatternSaver(app, bitmap);

        assertNull(saver.filePath);
        assertEquals("External storage NOT writable: " + Environment.MEDIA_UNMOUNTED, toastText());
    }
}
