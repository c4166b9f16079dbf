/*
 * Stateless view helpers; the checklist adapter calls snackBar with type 0 to report a failed
 * save.
 */
package com.obvalin.utility;

import android.app.Activity;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.obvalin.R;

public final class Utils {

    private Utils() {
    }

    /**
     * Shows a message on the given view; type 0 is an error, any other type a notice.
     */
    public static void snackBar(Activity activity, String message, View view, int type) {
        // Snackbar.make climbs from view to a suitable parent layout and throws when it finds
        // none, so view must sit in the shown layout.
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(activity,
                type == 0 ? R.color.snackbar_error : R.color.snackbar_notice));
        snackbar.show();
    }

    /**
     * With no views passed, the loop does nothing.
     */
    public static void setOnClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }
}
