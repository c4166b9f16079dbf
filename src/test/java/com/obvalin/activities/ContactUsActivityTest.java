/*
 * One Robolectric test that opens ContactUsActivity with a Gson-built ContactUsData under the
 * contact_us_data extra and checks the four shown values. It then clicks each view and inspects
 * the intent the activity started, ending with the result of the back button.
 */
package com.obvalin.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obvalin.R;
import com.obvalin.model.ContactUsData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsContactsAndOpensEach() {
        // Gson sets the private fields by name, since ContactUsData has no public constructor or
        // setters.
        ContactUsData data = new Gson().fromJson("{\"phone_no\":\"+15550100\",\"email\":\"help@example.com\","
                + "\"website\":\"https://example.com/\",\"address\":\"1 Depot Road\"}", ContactUsData.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactUsActivity.class)
                .putExtra("contact_us_data", data);
        ContactUsActivity activity = Robolectric.buildActivity(ContactUsActivity.class, intent).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals("+15550100", text(activity, R.id.tvPhone));
        assertEquals("help@example.com", text(activity, R.id.tvEmail));
        assertEquals("https://example.com/", text(activity, R.id.tvWebsite));
        assertEquals("1 Depot Road", text(activity, R.id.tvAddress));

        activity.findViewById(R.id.tvPhone).performClick();
        // Each call removes the oldest started intent, so reading right after a click pairs the
        // intent with that view.
        Intent dial = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number's leading + stays in the tel: URI as given.
        assertEquals("tel:+15550100", dial.getDataString());

        activity.findViewById(R.id.tvEmail).performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A chooser carries the intent it offers in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertArrayEquals(new String[]{"help@example.com"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));

        activity.findViewById(R.id.tvWebsite).performClick();
        // The website opens through startActivityForResult, so its request code and intent are
        // read together.
        ShadowActivity.IntentForResult web = shadow.getNextStartedActivityForResult();
        assertEquals(539, web.requestCode);
        assertEquals(DynamicSideMenuWebView.class.getName(), web.intent.getComponent().getClassName());
        assertEquals("https://example.com/", web.intent.getStringExtra("url_webview"));

        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
        // Back finishes the activity with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    }
}
