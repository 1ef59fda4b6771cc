/*
 * One static null check: true for every non-null reference and false only for null.
 */
package jp.co.calsazo.common.utils;

public class Utils {

    public static boolean isNotNull(Object object) {
        return object != null;
    }
}
