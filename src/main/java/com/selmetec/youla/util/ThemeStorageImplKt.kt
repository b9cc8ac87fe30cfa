/*
 * Preference keys for the theme mode and the last night state.
 */
package com.selmetec.youla.util

internal const val THEME_MODE_PREF_KEY = "THEME_MODE_PREF_KEY"

internal const val THEME_IS_NIGHT_MODE_PREF_KEY = "THEME_IS_NIGHT_MODE_PREF_KEY"
