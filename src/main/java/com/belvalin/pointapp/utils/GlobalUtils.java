/*
 * Lazily created, process-wide singleton that stores the selected facility number (0 until set)
 * and a staging flag.
 */
package com.belvalin.pointapp.utils;

public class GlobalUtils {
    private static GlobalUtils mInstance;
    private int mSelectedFacility = 0;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized GlobalUtils getInstance() {
        if (mInstance == null) {
            mInstance = new GlobalUtils();
        }
        return mInstance;
    }
    public int getSelectedFacility() {
        return mSelectedFacility;
    }
    public void setSelectedFacility(int selectedFacility) {
        mSelectedFacility = selectedFacility;
    }

    public Boolean isStaging(){
        return false;
    }
}
