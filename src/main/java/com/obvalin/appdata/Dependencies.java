package com.obvalin.appdata;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * What the app keeps in its SharedPreferences.
 */
public final class Dependencies {

    private static final String ACCESS_TOKEN = "access_token";

    private Dependencies() {
    }

    /**
     * The stored access token, "" when none is stored.
     */
    public static String getAccessToken(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(ACCESS_TOKEN, "");
    }
}
