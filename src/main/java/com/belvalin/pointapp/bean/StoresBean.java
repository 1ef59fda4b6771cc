/*
 * A store entry that travels both by deserialization and by Parcel. It is parcelled as part of
 * EditInfoBean's store list, written field by field and rebuilt through CREATOR. Only is_follow
 * can change after creation, so the checklist's edits are carried along when the enclosing bean is
 * parcelled.
 */
package com.belvalin.pointapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One store of the favourite-store checklist. is_follow is "1" when the store is a favourite and
 * "0" when not; the checklist writes the member's choice back into it.
 */
public class StoresBean implements Parcelable {
    private int store_id;
    private String title;
    /**
     * Kept as a String, so comparisons must use "1" and "0" as text, not numbers.
     */
    private String is_follow;

    public StoresBean() {
    }

    /**
     * The order is int, string, string, matching writeToParcel.
     */
    protected StoresBean(Parcel in) {
        store_id = in.readInt();
        title = in.readString();
        is_follow = in.readString();
    }

    public int getStore_id() {
        return store_id;
    }

    public String getTitle() {
        return title;
    }

    public String getIs_follow() {
        return is_follow;
    }

    /**
     * Changes this object in place, so the list inside the enclosing bean reflects the choice
     * without being rebuilt.
     */
    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any new field must be added here and in the Parcel constructor, at the same position in
        // both.
        dest.writeInt(store_id);
        dest.writeString(title);
        dest.writeString(is_follow);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StoresBean> CREATOR = new Creator<StoresBean>() {
        @Override
        public StoresBean createFromParcel(Parcel in) {
            return new StoresBean(in);
        }

        @Override
        public StoresBean[] newArray(int size) {
            return new StoresBean[size];
        }
    };
}
