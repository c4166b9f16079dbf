/*
 * Robolectric tests that drive CheckListActivity through its Intent extras and read its rows,
 * result intent and Snackbar text. The view helpers first run pending main-looper work, and
 * awaitAnswer waits for the adapter's background post to report back. Edit-mode tests need no
 * server. The live test launches ChecklistServer as a separate Java process on port 8089, and the
 * failure test runs with no server at all.
 */
package com.obvalin.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obvalin.R;
import com.obvalin.adapter.CheckListAdapter;
import com.obvalin.model.CustomField;
import com.obvalin.model.Task;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CheckListActivityTest {

    private static final String ITEMS = "[{\"value\":\"Seal intact\",\"check\":false},{\"value\":\"Signed\",\"check\":true}]";
    /**
     * This is ITEMS after a click on the first row; the exact string comparisons need Gson's
     * compact output with fields in declaration order.
     */
    private static final String TICKED = "[{\"value\":\"Seal intact\",\"check\":true},{\"value\":\"Signed\",\"check\":true}]";

    /**
     * A fleetData of "" leaves the activity showing data; setup() takes the activity through
     * create, start, resume and visible.
     */
    private static ActivityController<CheckListActivity> start(String data, String fleetData, boolean isEditTask) {
        JsonObject field = new JsonObject();
        field.addProperty("label", "Delivery checks");
        field.addProperty("data", data);
        field.addProperty("fleet_data", fleetData);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckListActivity.class)
                .putExtra(CustomField.class.getName(), new Gson().fromJson(field, CustomField.class))
                .putExtra(Task.class.getName(), new Gson().fromJson("{\"job_id\":42}", Task.class))
                .putExtra("is_edit_task", isEditTask);
        return Robolectric.buildActivity(CheckListActivity.class, intent).setup();
    }

    private static RecyclerView rows(Activity activity) {
        // Runs queued main-looper tasks, such as a rebind after notifyItemChanged, before the rows
        // are read.
        shadowOf(getMainLooper()).idle();
        return activity.findViewById(R.id.rvCheckList);
    }

    private static CheckBox row(Activity activity, int index) {
        // Each row's root view is the CheckBox. The child index equals the item position only
        // while every row is laid out, as with these short lists.
        return (CheckBox) rows(activity).getChildAt(index);
    }

    private static String snackbar(Activity activity) {
        // Advances the clock one second so the Snackbar is shown; null means no Snackbar text view
        // exists.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView text = activity.findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    private static void awaitAnswer(CheckListAdapter adapter) throws InterruptedException {
        // Polls at most 100 times at 100 ms, about 10 s in all. It idles the main looper each time
        // so that the answer the worker posted through runOnUiThread can run and clear status.
        for (int i = 0; i < 100 && adapter.getStatus(); i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
    }

    @Test
    public void editTaskTickIsReturnedOnBack() {
        CheckListActivity activity = start(ITEMS, "", true).get();
        assertEquals("Delivery checks", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(2, rows(activity).getChildCount());
        assertEquals("Seal intact", row(activity, 0).getText().toString());
        assertFalse(row(activity, 0).isChecked());
        assertTrue(row(activity, 1).isChecked());

        row(activity, 0).performClick();
        // No post is made in edit mode, so status never turns true.
        assertFalse(((CheckListAdapter) rows(activity).getAdapter()).getStatus());
        activity.findViewById(R.id.llBack).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        CustomField returned = shadowOf(activity).getResultIntent().getParcelableExtra(CustomField.class.getName());
        // The result carries the list as serialized after the tick.
        assertEquals(TICKED, returned.getData());
    }

    @Test
    public void fleetDataWinsOverData() {
        CheckListActivity activity = start(ITEMS, "[{\"value\":\"Fleet item\",\"check\":false}]", true).get();
        assertEquals(1, rows(activity).getChildCount());
        assertEquals("Fleet item", row(activity, 0).getText().toString());
    }

    @Test
    public void unparsableDataShowsParseProblem() {
        // No adapter is set when data is not a JSON list.
        CheckListActivity activity = start("not a list", null, true).get();
        assertNull(rows(activity).getAdapter());
        assertEquals(activity.getString(R.string.parse_problem), snackbar(activity));
    }

    @Test
    public void editModeSurvivesRecreation() {
        ActivityController<CheckListActivity> controller = start(ITEMS, "", true);
        // After recreation the activity must still be in edit mode, which the click below shows by
        // starting no post.
        controller.recreate();
        CheckListActivity activity = controller.get();
        row(activity, 0).performClick();
        assertFalse(((CheckListAdapter) rows(activity).getAdapter()).getStatus());
    }

    @Test
    public void liveTickIsStoredOnServerAndBackWaitsForIt() throws Exception {
        String java = System.getProperty("java.home") + "/bin/java";
        // Runs the server's source file with the same JVM; the relative path needs the project
        // root as the working directory.
        Process server = new ProcessBuilder(java, "stubs/ChecklistServer.java").redirectErrorStream(true).start();
        try {
            BufferedReader output = new BufferedReader(new InputStreamReader(server.getInputStream()));
            // The server prints this only after start(), so reading it waits until the server
            // accepts connections.
            assertEquals("listening on 8089", output.readLine());
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("access_token", "token-1").commit();
            CheckListActivity activity = start(ITEMS, "", false).get();
            CheckListAdapter adapter = (CheckListAdapter) rows(activity).getAdapter();

            row(activity, 0).performClick();
            // True without any wait: status is set on the UI thread during the click and cleared
            // only by a posted task, which cannot run before the looper is idled.
            assertTrue(adapter.getStatus());
            activity.onBackPressed();
            // Back is refused while a save is running.
            assertFalse(activity.isFinishing());
            assertEquals(activity.getString(R.string.please_wait_while_updating_data_text), snackbar(activity));

            awaitAnswer(adapter);
            assertFalse(adapter.getStatus());
            // The server keeps one entry per job and label, so it holds 1 entry here.
            assertEquals("stored job 42 Delivery checks: " + TICKED + " (1 kept)", output.readLine());
            assertTrue(row(activity, 0).isChecked());
        } finally {
            server.destroy();
            server.waitFor();
        }
    }

    @Test
    public void failedPostUndoesTheTick() throws Exception {
        // No server is started here, so the post is expected to fail.
        CheckListActivity activity = start(ITEMS, "", false).get();
        CheckListAdapter adapter = (CheckListAdapter) rows(activity).getAdapter();
        row(activity, 0).performClick();
        // The tick shows at once, before the answer arrives.
        assertTrue(row(activity, 0).isChecked());

        awaitAnswer(adapter);
        assertFalse(adapter.getStatus());
        // The failed answer flipped the item back and rebound the row.
        assertFalse(row(activity, 0).isChecked());
        assertEquals(activity.getString(R.string.checklist_update_failed), snackbar(activity));
    }
}
