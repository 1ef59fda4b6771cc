/*
 * Subclass that adds no fields. All parcelling and all accessors come from EditInfoBean. It exists
 * as a separate type so deserialization and Parcel reads produce a UserInfoBean.
 */
package com.belvalin.pointapp.bean;

import android.os.Parcel;

/**
 * /api/user/info data, also built from a CheckBean: the card holder's registered details with the
 * occupation and store lists, handed to the registration form as a Parcelable. It has the shape of
 * EditInfoBean, whose InfoBean it shares.
 */
public class UserInfoBean extends EditInfoBean {

    public UserInfoBean() {
    }

    /**
     * Delegates entirely to the parent's read, in the same order as the parent's writeToParcel.
     */
    protected UserInfoBean(Parcel in) {
        super(in);
    }

    /**
     * Hides EditInfoBean.CREATOR, so reading through this field rebuilds a UserInfoBean rather
     * than the parent type.
     */
    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel in) {
            return new UserInfoBean(in);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };
}
