/*
 * Shows one custom field's checklist in a list and hands the field back to the caller as the
 * activity result. init reads the field, the task and the edit flag, builds the views, then calls
 * setAdapter. setAdapter parses the checklist through getChecklist and passes that same list
 * object to CheckListAdapter. performBackAction later serializes that list into the field's data.
 * The back button and the system back both go through performBackAction, which refuses to leave
 * while the adapter reports it is still updating.
 */
package com.obvalin.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.roadlogistics.driver.R;
import com.obvalin.adapter.CheckListAdapter;
import com.obvalin.model.CustomField;
import com.obvalin.model.CustomFieldCheckListItem;
import com.obvalin.model.Task;
import com.obvalin.structure.BaseActivity;
import com.obvalin.utility.Log;
import com.obvalin.utility.Transition;
import com.obvalin.utility.Utils;

import java.util.ArrayList;

public class CheckListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * View id of the back row, taken from the other R class; onClick compares the clicked view's
     * id against it.
     */
    private final int iBack = R.id.llBack;
    private final String TAG = CheckListActivity.class.getName();
    private CustomField customField;
    private Task currentTask;
    private boolean isEditTask;
    private ArrayList<CustomFieldCheckListItem> checkListItems;
    private RecyclerView rvCheckList;
    private CheckListAdapter checkListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.obvalin.R.layout.activity_check_list);
        init(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == iBack) {
            performBackAction();
        }
    }

    /**
     * Saved state is read before intent extras, so after recreation the field, task and edit mode
     * come from onSaveInstanceState.
     */
    private void init(Bundle savedInstanceState) {
        Log.e(TAG, "init");
        Bundle bundle = savedInstanceState;
        if (bundle == null) {
            bundle = getIntent().getExtras();
        }
        if (bundle != null) {
            customField = bundle.getParcelable(CustomField.class.getName());
            currentTask = bundle.getParcelable(Task.class.getName());
            // getBoolean yields false when the key is absent, so a launch without it opens in
            // non-edit mode.
            isEditTask = bundle.getBoolean("is_edit_task");
        }
        TextView tvTitle = findViewById(R.id.tvTitle);
        findViewById(iBack).setOnClickListener(this);
        rvCheckList = findViewById(com.obvalin.R.id.rvCheckList);
        rvCheckList.setLayoutManager(new LinearLayoutManager(this));
        setAdapter();
        // Requires customField to have come from the extras or the saved state; otherwise this
        // call has nothing to read the label from.
        tvTitle.setText(customField.getLabelName(this));
    }


    public void performBackAction() {
        // While getStatus returns true, only a wait snackbar is shown; no result is set and the
        // activity stays open.
        if (checkListAdapter != null && checkListAdapter.getStatus()) {
            Utils.snackBar(this, getString(com.obvalin.R.string.please_wait_while_updating_data_text), findViewById(com.obvalin.R.id.rlParent), 2);
        } else {
            // Serializes the list as it stands now and overwrites the field's data, so the caller
            // gets the checklist as edited here. With no list parsed, the data is returned as given.
            if (checkListItems != null) {
                String jsonString = new Gson().toJson(checkListItems, new TypeToken<ArrayList<CustomFieldCheckListItem>>() {
                }.getType());
                customField.setData(jsonString);
            }
            Intent intentSent = new Intent();
            Bundle bundleSend = new Bundle();
            bundleSend.putParcelable(CustomField.class.getName(), customField);
            Log.e(TAG, "CustomField Sent: " + customField.toString());
            intentSent.putExtras(bundleSend);
            setResult(RESULT_OK, intentSent);
            Transition.exit(this);
        }
    }

    @Override
    public void onBackPressed() {
        performBackAction();
    }

    private void setAdapter() {
        try {
            // Gson returns null for null or empty JSON, so no adapter is attached and the list
            // stays empty; malformed JSON throws and is reported through the parse-problem
            // snackbar instead.
            checkListItems = getChecklist(customField);
            if (checkListItems != null) {
                checkListAdapter = new CheckListAdapter(this, checkListItems, isEditTask);
                rvCheckList.setAdapter(checkListAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Utils.snackBar(this, getString(com.obvalin.R.string.parse_problem), findViewById(com.obvalin.R.id.rlParent), 0);
        }
    }

    /**
     * Fleet data wins when it is non-null and non-empty; otherwise the plain data is parsed. For
     * example, fleet data "" with data "[...]" parses the data string.
     */
    private ArrayList<CustomFieldCheckListItem> getChecklist(CustomField customField) {
        Log.e(TAG, "CustomField: " + customField.toString());
        Log.e(TAG, "CustomField Data: " + customField.getData());
        if (customField.getFleet_data() == null) {
            return new Gson().fromJson(customField.getData(), new TypeToken<ArrayList<CustomFieldCheckListItem>>() {
            }.getType());
        } else if (customField.getFleet_data().equalsIgnoreCase("")) {
            return new Gson().fromJson(customField.getData(), new TypeToken<ArrayList<CustomFieldCheckListItem>>() {
            }.getType());
        } else {
            return new Gson().fromJson(customField.getFleet_data(), new TypeToken<ArrayList<CustomFieldCheckListItem>>() {
            }.getType());
        }

    }

    /**
     * Returns the same instance that performBackAction puts into the result.
     */
    public CustomField getCurrentTaskCustomField() {
        return customField;
    }

    public Task getCurrentTask() {
        return this.currentTask;
    }

    /**
     * Stores the three values under the keys init reads. The parsed list is not saved; after
     * recreation it is parsed again from the field.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(Task.class.getName(), currentTask);
        outState.putParcelable(CustomField.class.getName(), customField);
        outState.putBoolean("is_edit_task", isEditTask);
        super.onSaveInstanceState(outState);
    }
}
