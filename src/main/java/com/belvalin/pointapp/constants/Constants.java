package com.belvalin.pointapp.constants;

/**
 * Display texts for profile values that are stored as numbers.
 */
public class Constants {
    /**
     * Place of residence, indexed by foreigner_flag: 0 Japan, 1 abroad.
     */
    public static final String[] FOREIGNER = {"国内", "海外"};

    /**
     * Push message choice, indexed by notification: 0 not wanted, 1 wanted.
     */
    public static final String[] NOTIFICATIONS = {"受け取らない", "受け取る"};
}
