/*
 * Binds each CustomFieldCheckListItem to a CheckBox row and copies every click's new state into
 * that same item, so the caller's list always holds the current ticks. Outside edit mode the click
 * goes on to updateChecklist, which posts the whole list from a new thread and handles the answer
 * back on the UI thread. The status flag spans that round trip, and callers read it through
 * getStatus.
 */
package com.obvalin.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.google.gson.Gson;
import com.obvalin.R;
import com.obvalin.activities.CheckListActivity;
import com.obvalin.appdata.Dependencies;
import com.obvalin.model.CustomFieldCheckListItem;
import com.obvalin.utility.Log;
import com.obvalin.utility.Utils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * One tick box a checklist item. For a live task each tick is saved to the server at once, and a
 * failed save undoes it; for a task being edited the change stays in the list.
 */
public class CheckListAdapter extends RecyclerView.Adapter<CheckListAdapter.ViewHolder> {

    private final String TAG = CheckListAdapter.class.getName();
    private final CheckListActivity activity;
    /**
     * Kept by reference, not copied: clicks change the caller's own items, and updateChecklist
     * serializes this same list.
     */
    private final ArrayList<CustomFieldCheckListItem> checkListItems;
    private final boolean isEditTask;
    /**
     * One flag for all rows, written only on the UI thread: it is set when a post starts and
     * cleared when that post's answer is handled.
     */
    private boolean status;

    public CheckListAdapter(CheckListActivity activity, ArrayList<CustomFieldCheckListItem> checkListItems, boolean isEditTask) {
        this.activity = activity;
        this.checkListItems = checkListItems;
        this.isEditTask = isEditTask;
    }

    /**
     * True while a tick is being saved to the server.
     */
    public boolean getStatus() {
        return status;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CustomFieldCheckListItem item = checkListItems.get(position);
        holder.cbItem.setText(item.getValue());
        holder.cbItem.setChecked(item.isCheck());
    }

    @Override
    public int getItemCount() {
        return checkListItems.size();
    }

    private void updateChecklist(final CustomFieldCheckListItem item, final int position) {
        status = true;
        final String url = activity.getString(R.string.base_url) + "update_checklist";
        // Built after onClick stored the tick, so data carries the whole list with the tick
        // included. For example, ticking the first of [Seal intact: false, Signed: true] sends
        // data=[{"value":"Seal intact","check":true},{"value":"Signed","check":true}], with all
        // four fields form-encoded by Uri.Builder.
        final String body = new Uri.Builder()
                .appendQueryParameter("access_token", Dependencies.getAccessToken(activity))
                .appendQueryParameter("job_id", String.valueOf(activity.getCurrentTask().getJob_id()))
                .appendQueryParameter("label", activity.getCurrentTaskCustomField().getLabel())
                .appendQueryParameter("data", new Gson().toJson(checkListItems))
                .build().getEncodedQuery();
        // The post runs on its own thread because Android forbids network calls on the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean updated = post(url, body);
                // Views and status are only touched on the UI thread, so the result is handed back
                // there.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        status = false;
                        if (!updated) {
                            // Flipping the current value reverses the tick that onClick stored,
                            // and notifyItemChanged rebinds the row so the box shows it.
                            item.setCheck(!item.isCheck());
                            notifyItemChanged(position);
                            Utils.snackBar(activity, activity.getString(R.string.checklist_update_failed), activity.findViewById(R.id.rlParent), 0);
                        }
                    }
                });
            }
        }).start();
    }

    private boolean post(String url, String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream outputStream = connection.getOutputStream();
            outputStream.write(body.getBytes("UTF-8"));
            outputStream.close();
            // Only HTTP 200 counts as saved, and any other status, such as 400, gives false. An
            // IOException from connecting, writing or reading the status is caught below and also
            // gives false.
            return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
        } catch (IOException e) {
            Log.e(TAG, "update_checklist: " + e);
            return false;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final CheckBox cbItem;

        ViewHolder(View itemView) {
            super(itemView);
            cbItem = itemView.findViewById(R.id.cbItem);
            cbItem.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The CheckBox has already toggled itself when onClick runs, so isChecked is the new
            // state.
            CustomFieldCheckListItem item = checkListItems.get(getAdapterPosition());
            item.setCheck(cbItem.isChecked());
            // In edit mode only the shared list changes and nothing is posted, so status stays
            // false.
            if (!isEditTask) {
                updateChecklist(item, getAdapterPosition());
            }
        }
    }
}
