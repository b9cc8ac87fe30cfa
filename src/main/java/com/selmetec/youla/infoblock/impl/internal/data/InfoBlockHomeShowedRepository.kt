/*
 * Keeps, in the default SharedPreferences, when the home info block was last shown and which
 * feature it was shown for.
 */
package com.selmetec.youla.infoblock.impl.internal.data

import android.content.SharedPreferences
import com.selmetec.youla.di.qualifier.DefaultSharedPreferences
import javax.inject.Inject

class InfoBlockHomeShowedRepository @Inject constructor(
    @DefaultSharedPreferences private val preferences: SharedPreferences
) {

    /**
     * Returns 0 when no date has been saved or after resetShowingInfo has run.
     */
    fun getLastShownDateMs(): Long {
        return preferences.getLong(KEY_SOWING_DATE, 0)
    }

    /**
     * Returns an empty string when no feature has been saved.
     */
    fun getLastShownFeature(): String {
        return preferences.getString(KEY_LAST_FEATURE, "") ?: ""
    }

    /**
     * Zeroes the date and stores the new feature in a single edit, so the date for the previous
     * feature does not carry over.
     */
    fun resetShowingInfo(feature: String) {
        with(preferences.edit()) {
            putLong(KEY_SOWING_DATE, 0)
            putString(KEY_LAST_FEATURE, feature)
            apply()
        }
    }

    fun setLastShownDateMs(value: Long) {
        with(preferences.edit()) {
            putLong(KEY_SOWING_DATE, value)
            apply()
        }
    }

    private companion object {
        private const val KEY_SOWING_DATE = "vk_info_block_home_sowing_info_date"
        private const val KEY_LAST_FEATURE = "vk_info_block_home_sowing_info_feature"
    }
}
