/*
 * A single-name record that is both deserialized and parcelled. When EditInfoBean is written, its
 * occupation list is flattened entry by entry through writeToParcel and rebuilt through CREATOR.
 * Because a profile keeps the chosen occupation as a position, the list's order must be the same
 * whenever a stored position is looked up.
 */
package com.belvalin.pointapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of the occupation list. The app stores and sends an occupation as its position in
 * this list.
 */
public class OccupationsBean implements Parcelable {
    private String occupation_name;

    /**
     * Needed by the deserializer, which sets the name reflectively.
     */
    public OccupationsBean() {
    }

    /**
     * Reads the one string that writeToParcel writes.
     */
    protected OccupationsBean(Parcel in) {
        occupation_name = in.readString();
    }

    public String getOccupation_name() {
        return occupation_name;
    }

    /**
     * The name, which the occupation picker shows.
     */
    @Override
    public String toString() {
        // Returns null when the name is null.
        return occupation_name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only value written, so the Parcel constructor reads exactly one string.
        dest.writeString(occupation_name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OccupationsBean> CREATOR = new Creator<OccupationsBean>() {
        @Override
        public OccupationsBean createFromParcel(Parcel in) {
            return new OccupationsBean(in);
        }

        @Override
        public OccupationsBean[] newArray(int size) {
            return new OccupationsBean[size];
        }
    };
}
