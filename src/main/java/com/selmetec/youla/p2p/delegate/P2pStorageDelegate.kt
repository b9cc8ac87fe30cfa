package com.selmetec.youla.p2p.delegate

import android.content.SharedPreferences

import com.selmetec.youla.di.qualifier.DefaultSharedPreferences

import javax.inject.Inject

/**
 * Preference key; renaming it makes previously stored results unreadable.
 */
private const val KEY_MICROPHONE_PERMISSION_RESULT = "p2p_microphone_permission_result"

/**
 * Delegate for saving some data in preferences
 *
 * @param sharedPreferences instance of [SharedPreferences]
 */
class P2pStorageDelegate @Inject constructor(
    @DefaultSharedPreferences sharedPreferences: SharedPreferences
) {

    private val preferences: SharedPreferences = sharedPreferences

    /**
     * Stored result of the microphone permission request
     */
    var microphonePermissionResult: Boolean
        get() = preferences.getBoolean(KEY_MICROPHONE_PERMISSION_RESULT, false)
        set(result) {
            // apply() writes to disk asynchronously, but the getter sees the new value at once. An
            // unset key reads as false.
            preferences
                .edit()
                .putBoolean(KEY_MICROPHONE_PERMISSION_RESULT, result)
                .apply()
        }
}
