/*
 * Lazily created singleton, synchronized so that concurrent first calls share one instance. Its
 * restart stops LocationUpdateService and then starts it, so onStartCommand runs afresh and
 * registers for location updates again.
 */
package com.obvalin.appdata;

import android.content.Context;
import android.content.Intent;

import com.obvalin.service.LocationUpdateService;

public final class AppManager {

    private static AppManager instance;

    private AppManager() {
    }

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void restartLocationUpdateService(Context context) {
        Intent intent = new Intent(context, LocationUpdateService.class);
        context.stopService(intent);
        context.startService(intent);
    }
}
