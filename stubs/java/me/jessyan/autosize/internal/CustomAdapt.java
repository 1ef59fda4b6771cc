/*
 * Stand-in for the CustomAdapt interface of the AndroidAutoSize library, which no registry serves.
 * The app's activities implement it to state the design size their layouts were drawn for; no
 * other part of AutoSize is called, so only the interface is kept and nothing reads it here.
 */
package me.jessyan.autosize.internal;

public interface CustomAdapt {

    /**
     * @return true to scale layouts on the screen width, false to scale on the height
     */
    boolean isBaseOnWidth();

    /**
     * @return the design size, in dp, of the side chosen by {@link #isBaseOnWidth()}
     */
    float getSizeInDp();
}
