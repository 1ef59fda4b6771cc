package com.belvalin.pointapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * /api/user/info data, also built from a CheckBean: the card holder's registered details with the
 * occupation and store lists, handed to the registration form as a Parcelable.
 */
public class UserInfoBean implements Parcelable {
    private InfoBean info;
    private List<OccupationsBean> occupations;
    private List<StoresBean> stores;

    public UserInfoBean() {
    }

    protected UserInfoBean(Parcel in) {
        info = in.readTypedObject(InfoBean.CREATOR);
        occupations = in.createTypedArrayList(OccupationsBean.CREATOR);
        stores = in.createTypedArrayList(StoresBean.CREATOR);
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public List<OccupationsBean> getOccupations() {
        return occupations;
    }

    public void setOccupations(List<OccupationsBean> occupations) {
        this.occupations = occupations;
    }

    public List<StoresBean> getStores() {
        return stores;
    }

    public void setStores(List<StoresBean> stores) {
        this.stores = stores;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedObject(info, flags);
        dest.writeTypedList(occupations);
        dest.writeTypedList(stores);
    }

    @Override
    public int describeContents() {
        return 0;
    }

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

    public static class InfoBean implements Parcelable {
        private String surname;
        private String name;
        private String kana_surname;
        private String kana_name;
        /**
         * 1 male, 2 female, 9 no answer.
         */
        private int gender;
        /**
         * 0 means not set.
         */
        private int birthday_year;
        private int birthday_month;
        private int birthday_day;
        /**
         * "123-4567".
         */
        private String post_no;
        private String address1;
        private String address2;
        private String address3;
        /**
         * Position in the occupation list.
         */
        private int occupation;
        /**
         * 0 lives in Japan, 1 abroad.
         */
        private int foreigner_flag;

        public InfoBean() {
        }

        protected InfoBean(Parcel in) {
            surname = in.readString();
            name = in.readString();
            kana_surname = in.readString();
            kana_name = in.readString();
            gender = in.readInt();
            birthday_year = in.readInt();
            birthday_month = in.readInt();
            birthday_day = in.readInt();
            post_no = in.readString();
            address1 = in.readString();
            address2 = in.readString();
            address3 = in.readString();
            occupation = in.readInt();
            foreigner_flag = in.readInt();
        }

        public String getSurname() {
            return surname;
        }

        public String getName() {
            return name;
        }

        public String getKana_surname() {
            return kana_surname;
        }

        public String getKana_name() {
            return kana_name;
        }

        public int getGender() {
            return gender;
        }

        public int getBirthday_year() {
            return birthday_year;
        }

        public int getBirthday_month() {
            return birthday_month;
        }

        public int getBirthday_day() {
            return birthday_day;
        }

        public String getPost_no() {
            return post_no;
        }

        public String getAddress1() {
            return address1;
        }

        public String getAddress2() {
            return address2;
        }

        public String getAddress3() {
            return address3;
        }

        public int getOccupation() {
            return occupation;
        }

        public int getForeigner_flag() {
            return foreigner_flag;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(surname);
            dest.writeString(name);
            dest.writeString(kana_surname);
            dest.writeString(kana_name);
            dest.writeInt(gender);
            dest.writeInt(birthday_year);
            dest.writeInt(birthday_month);
            dest.writeInt(birthday_day);
            dest.writeString(post_no);
            dest.writeString(address1);
            dest.writeString(address2);
            dest.writeString(address3);
            dest.writeInt(occupation);
            dest.writeInt(foreigner_flag);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<InfoBean> CREATOR = new Creator<InfoBean>() {
            @Override
            public InfoBean createFromParcel(Parcel in) {
                return new InfoBean(in);
            }

            @Override
            public InfoBean[] newArray(int size) {
                return new InfoBean[size];
            }
        };
    }
}
