package com.obvalin.structure;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens: an AppCompat activity, as design's Snackbar needs.
 */
public class BaseActivity extends AppCompatActivity {
}
