/*
 * Persists the state used for automatic feature disabling across two stores. isNewAppVersion,
 * isFallback and lastRemoteVersion live in the preferences from Preference.getByVersion().
 * startToggleVersion and the dangerous version set live in the "auto_toggle_disabler" preferences.
 * Each property loads its value once at construction, and its setter updates memory and writes
 * through at the same time.
 */
package com.vk.toggle.disabler

import android.content.SharedPreferences
import com.vk.core.preference.Preference

class AutoFeatureDisablingSettings {

    companion object {
        const val NO_VERSION = -1

        private const val KEY_START_TOGGLE_VERSION = "auto.toggle.disabler.start_version"
        private const val KEY_FALLBACK = "auto.toggle.disabler.engine"
        private const val KEY_NEW_VERSION = "auto.toggle.disabler.upd_stable"
        private const val KEY_LAST_CRASH_VERSION = "auto.toggle.disabler.last_crash_version"

        private const val DANGEROUS_STORAGE_VERSIONS = "dangerous_storage_versions"
    }

    private val versionPreferences: SharedPreferences = Preference.getByVersion()
    private val settingsPreferences: SharedPreferences = Preference.getByName("auto_toggle_disabler")

    /**
     * Defaults to NO_VERSION (-1) when nothing is stored.
     */
    var startToggleVersion: Int = settingsPreferences.getInt(KEY_START_TOGGLE_VERSION, NO_VERSION)
        set(value) {
            field = value
            settingsPreferences.edit().putInt(KEY_START_TOGGLE_VERSION, startToggleVersion).apply()
        }

    /**
     * Defaults to true when the key is absent.
     */
    var isNewAppVersion: Boolean = versionPreferences.getBoolean(KEY_NEW_VERSION, true)
        set(value) {
            field = value
            versionPreferences.edit().putBoolean(KEY_NEW_VERSION, isNewAppVersion).apply()
        }

    var isFallback: Boolean = versionPreferences.getBoolean(KEY_FALLBACK, false)
        set(value) {
            field = value
            versionPreferences.edit().putBoolean(KEY_FALLBACK, isFallback).apply()
        }

    /**
     * Stored under the last crash version key.
     */
    var lastRemoteVersion: Int = versionPreferences.getInt(KEY_LAST_CRASH_VERSION, NO_VERSION)
        set(value) {
            field = value
            versionPreferences.edit().putInt(KEY_LAST_CRASH_VERSION, lastRemoteVersion).apply()
        }

    /**
     * Stored as one ";"-joined string, so {3, 7} becomes "3;7". An empty set writes null, which
     * removes the key and loads back as an empty set.
     */
    var dangerousVersions: Set<Int> = loadDangerousVersions()
        set(value) {
            field = value
            val versionString = value.takeIf { it.isNotEmpty() }?.joinToString(";")
            settingsPreferences.edit().putString(DANGEROUS_STORAGE_VERSIONS, versionString).apply()
        }

    private fun loadDangerousVersions(): Set<Int> {
        val versions = settingsPreferences.getString(DANGEROUS_STORAGE_VERSIONS, null) ?: return emptySet()
        // Each part must parse as an Int, or toInt throws NumberFormatException.
        return versions.split(';').map { it.toInt() }.toMutableSet()
    }

    fun addDangerousVersion(version: Int) {
        // This goes through the setter, so the change is persisted. Adding a version already in
        // the set leaves it unchanged.
        dangerousVersions = dangerousVersions + version
    }

    fun isDangerous(version: Int): Boolean {
        return dangerousVersions.contains(version)
    }
}
