/*
 * Static helpers for moving between activities. transitForResult copies the bundle's extras into
 * an explicit intent for the target and starts it under requestCode, whose answer comes back
 * through the caller's onActivityResult; exit just finishes the activity.
 */
package com.obvalin.utility;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Moves between the app's screens.
 */
public final class Transition {

    private Transition() {
    }

    public static void transitForResult(Activity activity, Class<? extends Activity> target, int requestCode, Bundle bundle) {
        Intent intent = new Intent(activity, target);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void exit(Activity activity) {
        activity.finish();
    }
}
