/*
 * Named accessors for the preference keys behind login, member and push state, plus a logout
 * reset. OkHttpFactory reads the same "uuid", "token" and "member_num" keys, so values changed
 * here reach every API client built afterwards.
 */
package com.belvalin.pointapp.preference;

import com.belvalin.pointapp.utils.GlobalUtils;

public class PointPreferenceUtils {
    public static boolean getLaunchFirstStatus() {
        // Defaults to true, so a fresh install reads as a first launch until "first_splash" is
        // saved.
        return PointPreference.getBoolean("first_splash",true);
    }

    public static String getToken() {
        return PointPreference.getString("token");
    }

    public static String getMemberNo() {
        return PointPreference.getString("member_num");
    }

    public static String getPushId() {
        return PointPreference.getString("push_id");
    }

    public static boolean getLoginStatus() {
        return PointPreference.getBoolean("login_status");
    }

    /**
     * Leaves "push_id" and "first_splash" as they are. Because "uuid" becomes empty, the next
     * OkHttpFactory makes and saves a new one.
     */
    public static void clearAllSp(){
        //Login 状態
        PointPreference.save("login_status", false);
        //Uuid
        PointPreference.save("uuid", "");
        //Token
        PointPreference.save("token", "");
        //メンバー番号
        PointPreference.save("member_num", "");

        PointPreference.save("EMAIL", "");
        GlobalUtils.getInstance().setSelectedFacility(0);
    }
}
