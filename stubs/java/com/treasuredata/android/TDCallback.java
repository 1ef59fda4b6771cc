/*
 * Stand-in for the TreasureData analytics SDK, which no registry serves: the callback through which
 * TreasureData reports how an add or upload call ended.
 */
package com.treasuredata.android;

public interface TDCallback {

    void onSuccess();

    /**
     * @param errorCode short code naming what went wrong
     * @param e         the cause
     */
    void onError(String errorCode, Exception e);
}
