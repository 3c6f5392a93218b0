package ee.drarelio.spinner.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import ee.drarelio.spinner.R;

/**
 * Toaster to show messages in toast, with separate layouts for messages and errors
 */
public class Toaster
{
    /**
     * Callers pass the raw ints: 0 gives a short toast, and any other value gives a long one.
     */
    private final static int STATUS_MESSAGE = 0;
    private final static int STATUS_ERROR = 1;
    private final static int LENGTH_SHORT = Toast.LENGTH_SHORT;
    private final static int LENGTH_LONG = Toast.LENGTH_LONG;
    /**
     * Only the last toast shown is kept, so the next one can cancel it.
     */
    private static Toast currentToast;

    /**
     * Display message in toast
     *
     * @param message message to show
     * @param context context
     */
    public static void msg(Context context, String message)
    {
        show(context, message, LENGTH_SHORT, STATUS_MESSAGE);
    }

    /**
     * Display message in toast
     *
     * @param message message to show
     * @param context context
     * @param length LENGTH_SHORT or LENGTH_LONG
     */
    public static void msg(Context context, String message, int length)
    {
        show(context, message, length, STATUS_MESSAGE);
    }

    /**
     * Display error message in toast
     *
     * @param message message to show
     * @param context context
     */
    public static void err(Context context, String message)
    {
        show(context, message, LENGTH_LONG, STATUS_ERROR);
    }

    /**
     * Display Toast
     *
     * @param context context
     * @param message message to show
     * @param runtime LENGTH_SHORT or LENGTH_LONG
     * @param status STATUS_MESSAGE or STATUS_ERROR
     */
    private static void show(Context context, String message, int runtime, int status)
    {
        // Cancelling first keeps messages from queuing one behind another.
        if (currentToast != null)
        {
            currentToast.cancel();
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Both layouts need a TextView with id message, or setText below fails.
        View layout = inflater.inflate( ((status == STATUS_ERROR) ? R.layout.toaster_err : R.layout.toaster_msg), null);
        TextView text = layout.findViewById(R.id.message);

        text.setText(message);

        Toast toast = new Toast(context);
        toast.setDuration( (runtime == LENGTH_SHORT) ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();

        // Stored only after show(), so the next call cancels this toast.
        currentToast = toast;
    }

    public static Toast getCurrentToast()
    {
        return currentToast;
    }
}
