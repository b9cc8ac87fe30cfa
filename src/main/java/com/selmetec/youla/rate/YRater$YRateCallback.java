/*
 * The comment-button handler calls this after saving the rate version.
 */
package com.selmetec.youla.rate;

public interface YRater$YRateCallback {
    void onRated();
}
