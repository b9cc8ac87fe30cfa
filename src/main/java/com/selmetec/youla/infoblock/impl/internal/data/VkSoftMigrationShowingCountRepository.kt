/*
 * Stores a single VkSoftMigrationShowingCount as JSON in the default SharedPreferences and reads
 * it back. Each call to setShowingInfo overwrites the previous record.
 */
package com.selmetec.youla.infoblock.impl.internal.data

import android.content.SharedPreferences
import com.selmetec.youla.di.qualifier.DefaultSharedPreferences
import com.google.gson.Gson
import javax.inject.Inject

class VkSoftMigrationShowingCountRepository @Inject constructor(
    @DefaultSharedPreferences private val preferences: SharedPreferences,
    private val gson: Gson
) {

    fun getShowingInfo(): VkSoftMigrationShowingCount? {
        // A missing key and an empty string both yield null; only a non-empty string is decoded by
        // Gson.
        val value = preferences.getString(KEY_SOWING_INFO, "")
        return if (value.isNullOrEmpty()) {
            null
        } else {
            gson.fromJson(value, VkSoftMigrationShowingCount::class.java)
        }
    }

    fun setShowingInfo(showingCount: VkSoftMigrationShowingCount) {
        with(preferences.edit()) {
            putString(KEY_SOWING_INFO, gson.toJson(showingCount))
            apply()
        }
    }

    private companion object {
        const val KEY_SOWING_INFO = "vk_community_migration_sowing_info"
    }
}
