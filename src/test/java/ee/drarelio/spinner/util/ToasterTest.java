/*
 * Runs Toaster under Robolectric and checks that msg shows a short toast and err a long one, both
 * with their text in the message view and with different background colours, and that err cancels
 * the toast msg showed.
 */
package ee.drarelio.spinner.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;
import android.widget.Toast;

import ee.drarelio.spinner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToasterTest
{
    /**
     * Needs Toaster to set a custom view holding a TextView with this id, or the lookup fails.
     */
    static TextView message(Toast toast)
    {
        return toast.getView().findViewById(R.id.message);
    }

    @Test
    public void msgIsShortErrIsLongInErrorColourAndCancelsTheToastBefore()
    {
        Context context = RuntimeEnvironment.getApplication();

        Toaster.msg(context, "Hello");
        // Read right after each call, since getLatestToast returns only the most recent toast.
        Toast msg = ShadowToast.getLatestToast();
        assertEquals(Toast.LENGTH_SHORT, msg.getDuration());
        assertEquals("Hello", message(msg).getText().toString());

        Toaster.err(context, "Failed");
        Toast err = ShadowToast.getLatestToast();
        assertEquals(Toast.LENGTH_LONG, err.getDuration());
        assertEquals("Failed", message(err).getText().toString());
        // Both casts assume ColorDrawable backgrounds; only inequality is checked, not a
        // particular colour.
        assertNotEquals(((ColorDrawable) message(msg).getBackground()).getColor(),
                ((ColorDrawable) message(err).getBackground()).getColor());
        // Checked after err, so it shows that err cancelled the earlier toast.
        assertTrue(shadowOf(msg).isCancelled());
    }
}
