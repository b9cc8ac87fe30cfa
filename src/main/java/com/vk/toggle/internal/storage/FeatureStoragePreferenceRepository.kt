/*
 * Implements FeatureRepository on SharedPreferences. Each storage name maps to three preference
 * files, for meta, user values and non-user values, whose names come from
 * AnonymousTogglesPrefsPathHelper and are opened through preferencesProvider. Every change is
 * saved with apply, which updates memory at once and writes to disk in the background.
 */
package com.vk.toggle.internal.storage

import android.content.SharedPreferences
import com.vk.toggle.AnonymousTogglesPrefsPathHelper

internal class FeatureStoragePreferenceRepository(
    private val preferencesProvider: (storageName: String) -> SharedPreferences
) : FeatureRepository {

    private val pathHelper = AnonymousTogglesPrefsPathHelper()
    /**
     * The file name is resolved and preferencesProvider is called again on every use, with nothing
     * cached here.
     */
    private fun getPreferences(storageName: String, userValue: Boolean): SharedPreferences =
        pathHelper.getAnonymousTogglePrefsStorageName(storageName, userValue)
            .run(preferencesProvider)

    override fun clearAll(storageName: String) {
        preferencesProvider(
            pathHelper.getMetaStorageName(storageName)
        ).edit().clear().apply()
        getPreferences(storageName, true).edit().clear().apply()
        getPreferences(storageName, false).edit().clear().apply()
    }

    override fun insertAll(
        userValue: Boolean,
        records: Collection<Pair<String, String>>,
        storageName: String
    ) {
        // Each record gets its own editor and apply call, and an empty collection writes nothing.
        records.forEach {
            getPreferences(storageName, userValue).edit()
                .putString(it.first, it.second).apply()
        }
    }

    override fun insertMeta(name: String, value: String, storageName: String) {
        preferencesProvider(
            pathHelper.getMetaStorageName(storageName)
        ).edit().putString(name, value).apply()
    }

    override fun insertValue(
        userValue: Boolean,
        name: String,
        value: String,
        storageName: String
    ) {
        getPreferences(storageName, userValue).edit().putString(name, value).apply()
    }

    /**
     * getAll returns values of every type, and mapNotNull keeps only Strings. For example,
     * {"a"="1", "b"=2} yields [("a", "1")].
     */
    override fun readAll(userValue: Boolean, storageName: String): List<Pair<String, String>> =
        (getPreferences(storageName, userValue).all as Map<String, *>)
            .mapNotNull { entry -> (entry.value as? String)?.let { entry.key to it } }

    /**
     * Returns null when the meta entry is absent.
     */
    override fun readMeta(name: String, storageName: String): String? =
        preferencesProvider(
            pathHelper.getMetaStorageName(storageName)
        ).getString(name, null)

    override fun readValueFrom(userValue: Boolean, name: String, storageName: String): String? =
        getPreferences(storageName, userValue).getString(name, null)

    override fun removeValue(userValue: Boolean, key: String, storageName: String) {
        getPreferences(storageName, userValue)
            .edit()
            .remove(key)
            .apply()
    }

    /**
     * Removes the key from both the user and non-user files, while meta entries stay as they are.
     */
    override fun removeValue(key: String, storageName: String) {
        removeValue(userValue = true, key, storageName)
        removeValue(userValue = false, key, storageName)
    }
}
