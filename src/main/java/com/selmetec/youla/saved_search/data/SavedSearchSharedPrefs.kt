/*
 * Persists in the default shared preferences whether the saved-search tooltip has been shown; the
 * flag reads false until it is first set.
 */
package com.selmetec.youla.saved_search.data

import android.content.SharedPreferences
import com.selmetec.youla.di.qualifier.DefaultSharedPreferences
import javax.inject.Inject

private const val FLAG_TOOLTIP_SHOWN = "TOOLTIP_SHOWN"

class SavedSearchSharedPrefs @Inject constructor(
    @DefaultSharedPreferences private val sharedPreferences: SharedPreferences
) {

    var savedSearchTooltipShown: Boolean
        get() = sharedPreferences.getBoolean(FLAG_TOOLTIP_SHOWN, false)
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putBoolean(FLAG_TOOLTIP_SHOWN, value)
            // apply lets the getter see the new value at once, while the disk write happens
            // asynchronously.
            editor.apply()
        }
}
