/*
 * Draws a bitmap onto a taller transparent canvas with a white caption below it. It writes the
 * result as a timestamped PNG into a ColorSpinner folder on external storage and then registers it
 * with the media store. All the work happens in the constructor, and outcomes are reported through
 * Toaster as messages or errors. After a successful write, filePath holds the absolute path of the
 * image.
 */
package ee.drarelio.spinner.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PatternSaver
{
    private static final String TAG = "PatternSaver";

    /**
     * Save specified bitmap to external storage as .png image with date and time
     *
     * @param context current context
     * @param bitmap image to save
     */
    public PatternSaver(Context context, Bitmap bitmap)
    {
        Log.v(TAG, "Begin...");

        // The canvas is 50 pixels taller than the source to leave room for the caption, and
        // ARGB_8888 keeps the alpha channel; a 1080x1080 pattern becomes 1080x1130.
        Bitmap bmp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight() + 50, Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas( bmp );
        // Starts the canvas fully transparent, so the added strip under the pattern has no
        // background color.
        c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        Paint paint = new Paint();
        c.drawBitmap( bitmap, 0, 0, paint );

        paint.setColor(Color.WHITE);
        paint.setTextSize(30);
        // With right alignment the x coordinate marks the text's right edge, so the caption ends
        // 10 pixels from the border. Its baseline at height plus 35 falls inside the 50-pixel
        // strip, at y=1115 for a 1080-high source.
        paint.setTextAlign( Paint.Align.RIGHT );
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);

        c.drawText("ColorSpinner, " + new SimpleDateFormat("yyyyMMdd" ).format(new Date()),
                bitmap.getWidth() - 10, bitmap.getHeight() + 35, paint);

        if (!isExternalStorageWritable())
        {
            Toaster.err(context, "External storage NOT writable: " + Environment.getExternalStorageState());
        }
        else
        {
            if (bmp != null)
            {
                // Save image to external storage
                String folder = "ColorSpinner";
                // The quoted '.png' is literal text, so names take the form yyyyMMdd_HHmmss.png.
                // Two saves in the same second produce the same name, and the later file
                // overwrites the earlier.
                String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss'.png'" ).format(new Date());

                File storageDir = Environment.getExternalStorageDirectory();
                File imageFolder = new File(storageDir + "/" + folder);

                // Create directory if it does not exist
                if (!imageFolder.exists())
                {
                    // mkdirs also creates any missing parents. If it fails, the constructor
                    // returns before writing and skips the closing log line.
                    if (!imageFolder.mkdirs())
                    {
                        Toaster.err(context, "Creating directory failed!");
                        return;
                    }
                }

                File imageFile = new File(imageFolder, fileName);

                try
                {
                    OutputStream fout = new FileOutputStream(imageFile);
                    // PNG is lossless, so compress ignores the quality value of 100.
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, fout);
                    fout.flush();
                    fout.close();

                    Toaster.msg(context, "Image saved as: " + fileName);

                    // Register image with system
                    ContentValues values = new ContentValues();
                    // filePath is assigned only here, so it stays null if storage is unwritable,
                    // the folder can't be made or writing throws.
                    filePath = imageFile.getAbsolutePath();
                    values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis ());
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                    values.put(MediaStore.MediaColumns.DATA, filePath);
                    context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                }
                catch (FileNotFoundException e)
                {
                    e.printStackTrace();
                    Toaster.err(context, "Problem with Capturing Image or Location to Store Image: " + e.toString());
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                    Toaster.err(context, "Problem with Saving Image: " + e.toString());
                }
            }
            else
            {
                Toaster.err(context, "Unable to create bitmap!");
            }

            Log.v(TAG, "Done...");
        }
    }

    /**
     * Returns true only for MEDIA_MOUNTED; a read-only mount reports another state and counts as
     * not writable.
     */
    public boolean isExternalStorageWritable()
    {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state))
        {
            return true;
        }
        return false;
    }

    public String filePath;
}
