/*
 * Parcelable form of a task's custom field, passed between screens as an Intent extra. Of its
 * three strings only data has a setter, so an edited checklist can only be stored back into data.
 */
package com.obvalin.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A custom field of a task; a checklist field keeps its items as a JSON array in data, or in
 * fleet_data when the fleet set them.
 */
public class CustomField implements Parcelable {

    public static final Creator<CustomField> CREATOR = new Creator<CustomField>() {
        @Override
        public CustomField createFromParcel(Parcel in) {
            return new CustomField(in);
        }

        @Override
        public CustomField[] newArray(int size) {
            return new CustomField[size];
        }
    };

    private String label;
    private String data;
    private String fleet_data;

    /**
     * Reads in writeToParcel's order: label, data, fleet_data. Parcel's string methods also carry
     * null, as a missing fleet_data is.
     */
    protected CustomField(Parcel in) {
        label = in.readString();
        data = in.readString();
        fleet_data = in.readString();
    }

    public String getLabel() {
        return label;
    }

    /**
     * Returns the raw label; the context argument is not used.
     */
    public String getLabelName(Context context) {
        return label;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getFleet_data() {
        return fleet_data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(data);
        dest.writeString(fleet_data);
    }
}
