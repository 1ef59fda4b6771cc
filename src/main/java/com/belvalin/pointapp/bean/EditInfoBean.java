/*
 * This is a mutable profile container. It is filled either by deserialization or through its
 * setters, and it crosses screen boundaries through Android's Parcel mechanism. writeToParcel
 * flattens the nested InfoBean and the two lists in a fixed order. The Parcel constructor reads
 * them back in that same order, and CREATOR gives the framework a way to call that constructor.
 * InfoBean, OccupationsBean and StoresBean each follow the same pattern, so writing this object
 * writes every nested field. UserInfoBean reuses all of this unchanged.
 */
package com.belvalin.pointapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * /api/user/editInfo data: the member's profile with the occupation and store lists. The
 * registration form also fills one and hands it to the confirm screen as a Parcelable.
 */
public class EditInfoBean implements Parcelable {
    private InfoBean info;
    private List<OccupationsBean> occupations;
    private List<StoresBean> stores;

    /**
     * The no-argument constructor serves both the deserializer and the form, which then fills the
     * object through the setters.
     */
    public EditInfoBean() {
    }

    /**
     * The reads must mirror writeToParcel exactly: one typed object, then two typed lists.
     * Reordering either side makes every later value land in the wrong field.
     */
    protected EditInfoBean(Parcel in) {
        // writeTypedObject writes a presence marker before the object, so a null info survives the
        // round trip as null instead of failing.
        info = in.readTypedObject(InfoBean.CREATOR);
        // writeTypedList stores the size and then each element. For example, a list of two
        // occupations is rebuilt here as two new OccupationsBean objects through
        // OccupationsBean.CREATOR. A null list is written as a negative size and comes back as
        // null.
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

    /**
     * The flags are passed on to the nested InfoBean. The lists are written with their elements'
     * own writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedObject(info, flags);
        dest.writeTypedList(occupations);
        dest.writeTypedList(stores);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are flattened.
        return 0;
    }

    /**
     * The framework looks up this static field to rebuild instances. A subclass needs its own
     * CREATOR to come back as the subclass type.
     */
    public static final Creator<EditInfoBean> CREATOR = new Creator<EditInfoBean>() {
        @Override
        public EditInfoBean createFromParcel(Parcel in) {
            return new EditInfoBean(in);
        }

        @Override
        public EditInfoBean[] newArray(int size) {
            return new EditInfoBean[size];
        }
    };

    /**
     * A flat profile record. Every field is a String or an int, so parcelling it is a fixed
     * sequence of 16 primitive writes.
     */
    public static class InfoBean implements Parcelable {
        private String email;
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
         * "123-4567"; "0" for members abroad.
         */
        private String post_no;
        private String address1;
        private String address2;
        private String address3;
        /**
         * Position in the occupation list; -1 when none was chosen on the form.
         */
        private int occupation;
        /**
         * 0 lives in Japan, 1 abroad; index into Constants.FOREIGNER.
         */
        private int foreigner_flag;
        /**
         * 0 no push messages, 1 push messages; index into Constants.NOTIFICATIONS.
         */
        private int notification;

        /**
         * Int fields default to 0 until set. For birthday_year that is the same value as "not
         * set".
         */
        public InfoBean() {
        }

        /**
         * This read order is a contract with writeToParcel below: five strings, four ints, four
         * strings, three ints. Adding a field means inserting it at the same position in both
         * methods.
         */
        protected InfoBean(Parcel in) {
            email = in.readString();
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
            notification = in.readInt();
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getSurname() {
            return surname;
        }

        public void setSurname(String surname) {
            this.surname = surname;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getKana_surname() {
            return kana_surname;
        }

        public void setKana_surname(String kana_surname) {
            this.kana_surname = kana_surname;
        }

        public String getKana_name() {
            return kana_name;
        }

        public void setKana_name(String kana_name) {
            this.kana_name = kana_name;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getBirthday_year() {
            return birthday_year;
        }

        public void setBirthday_year(int birthday_year) {
            this.birthday_year = birthday_year;
        }

        public int getBirthday_month() {
            return birthday_month;
        }

        public void setBirthday_month(int birthday_month) {
            this.birthday_month = birthday_month;
        }

        public int getBirthday_day() {
            return birthday_day;
        }

        public void setBirthday_day(int birthday_day) {
            this.birthday_day = birthday_day;
        }

        public String getPost_no() {
            return post_no;
        }

        public void setPost_no(String post_no) {
            this.post_no = post_no;
        }

        public String getAddress1() {
            return address1;
        }

        public void setAddress1(String address1) {
            this.address1 = address1;
        }

        public String getAddress2() {
            return address2;
        }

        public void setAddress2(String address2) {
            this.address2 = address2;
        }

        public String getAddress3() {
            return address3;
        }

        public void setAddress3(String address3) {
            this.address3 = address3;
        }

        public int getOccupation() {
            return occupation;
        }

        public void setOccupation(int occupation) {
            this.occupation = occupation;
        }

        public int getForeigner_flag() {
            return foreigner_flag;
        }

        public void setForeigner_flag(int foreigner_flag) {
            this.foreigner_flag = foreigner_flag;
        }

        public int getNotification() {
            return notification;
        }

        public void setNotification(int notification) {
            this.notification = notification;
        }

        /**
         * The order must match the Parcel constructor. For example, swapping gender and
         * birthday_year here would make a rebuilt object show the year as gender.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(email);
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
            dest.writeInt(notification);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by EditInfoBean's readTypedObject to rebuild the nested info.
         */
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
