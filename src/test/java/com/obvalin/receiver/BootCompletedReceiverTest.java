/*
 * Robolectric tests of the boot path. bootWithToken stores a token, broadcasts
 * ACTION_BOOT_COMPLETED and returns the next service start the app asked for, or null when there
 * was none.
 */
package com.obvalin.receiver;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;

import com.obvalin.service.LocationUpdateService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BootCompletedReceiverTest {

    private static Intent bootWithToken(String accessToken) {
        Application app = RuntimeEnvironment.getApplication();
        // putString with null removes the key, so the null case leaves no token stored.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("access_token", accessToken).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The broadcast is delivered when the main looper runs.
        shadowOf(getMainLooper()).idle();
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void bootWithTokenStartsLocationUpdates() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent started = bootWithToken("token-1");
        assertEquals(LocationUpdateService.class.getName(), started.getComponent().getClassName());

        // Robolectric only records startService calls, so the service is created and started here
        // by hand.
        Robolectric.buildService(LocationUpdateService.class, started).create().startCommand(0, 1);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        assertEquals(1, shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER).size());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(52.5);
        fix.setLongitude(13.4);
        // The simulated fix reaches the service's listener once the looper is idled.
        shadowOf(locationManager).simulateLocation(fix);
        shadowOf(getMainLooper()).idle();
        // The doubles print as 52.5 and 13.4, so the message matches exactly. ShadowLog captures
        // android.util.Log, which the app's Log.e calls.
        assertEquals("Location: 52.5, 13.4", ShadowLog.getLogsForTag(LocationUpdateService.class.getName()).get(0).msg);
    }

    @Test
    public void blankOrMissingTokenStartsNothing() {
        // A whitespace-only token counts as missing, as null does.
        assertNull(bootWithToken("   "));
        assertNull(bootWithToken(null));
    }
}
