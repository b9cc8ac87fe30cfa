/*
 * Objects write themselves into a SharedPreferences editor and restore a T from preferences,
 * sharing the KEY_PREF key.
 */
package com.selmetec.youla.save;

import android.content.SharedPreferences;

public interface SelfSavable<T> {
    String KEY_PREF = "s_s_u_key";
    T restore(SharedPreferences preferences);
    void save(SharedPreferences.Editor prefs);
}
