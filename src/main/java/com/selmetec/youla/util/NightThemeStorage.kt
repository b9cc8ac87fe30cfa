/*
 * Saves the night-theme flag in the default SharedPreferences under one key. The flag reads as
 * false until it is first set, and apply writes asynchronously.
 */
package com.selmetec.youla.util

import android.content.SharedPreferences
import com.selmetec.youla.di.qualifier.DefaultSharedPreferences
import javax.inject.Inject

private const val KEY_NIGHT_THEME = "night_theme"

class NightThemeStorage @Inject constructor(
        @DefaultSharedPreferences private val preferences: SharedPreferences
) {

    fun isEnabled(): Boolean {
        return preferences.getBoolean(KEY_NIGHT_THEME, false)
    }

    fun setEnabled(value: Boolean) {
        preferences.edit().putBoolean(KEY_NIGHT_THEME, value).apply()
    }
}
