/*
 * Parcelable task reduced to job_id, which the checklist adapter sends as the job_id form field;
 * the Parcel constructor and writeToParcel move that one int.
 */
package com.obvalin.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Task implements Parcelable {

    public static final Creator<Task> CREATOR = new Creator<Task>() {
        @Override
        public Task createFromParcel(Parcel in) {
            return new Task(in);
        }

        @Override
        public Task[] newArray(int size) {
            return new Task[size];
        }
    };

    private int job_id;

    protected Task(Parcel in) {
        job_id = in.readInt();
    }

    public int getJob_id() {
        return job_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(job_id);
    }
}
