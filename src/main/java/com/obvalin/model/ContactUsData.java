/*
 * Parcelable carrier of four contact strings for passing in Intent extras. It has only getters, so
 * its values come from the Parcel constructor or, as the tests do, from Gson filling the fields by
 * name.
 */
package com.obvalin.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ContactUsData implements Parcelable {

    public static final Creator<ContactUsData> CREATOR = new Creator<ContactUsData>() {
        @Override
        public ContactUsData createFromParcel(Parcel in) {
            return new ContactUsData(in);
        }

        @Override
        public ContactUsData[] newArray(int size) {
            return new ContactUsData[size];
        }
    };

    private String phone_no;
    private String email;
    private String website;
    private String address;

    /**
     * Reads in the order writeToParcel writes; changing one order without the other would shift
     * every value into the wrong field.
     */
    protected ContactUsData(Parcel in) {
        phone_no = in.readString();
        email = in.readString();
        website = in.readString();
        address = in.readString();
    }

    public String getPhone_no() {
        return phone_no;
    }

    public String getEmail() {
        return email;
    }

    public String getWebsite() {
        return website;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phone_no);
        dest.writeString(email);
        dest.writeString(website);
        dest.writeString(address);
    }
}
