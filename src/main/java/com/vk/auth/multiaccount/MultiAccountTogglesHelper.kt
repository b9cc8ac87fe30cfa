/*
 * Keeps one boolean toggle for the session manager in private shared preferences. Reads are cached
 * by a lazy value on first use, so a later save is not seen by isSessionManagerEnabled until the
 * process restarts.
 */
package com.vk.auth.multiaccount

import android.content.Context
import android.content.SharedPreferences

import androidx.annotation.WorkerThread

import com.vk.auth.main.VkClientAuthLib

object MultiAccountTogglesHelper {

    const val PREFS_NAME = "multi_account_toggles_name_prefs"
    private val prefs: SharedPreferences =
        VkClientAuthLib.appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private const val KEY_SESSION_MANAGER_FOR_SDK = "is_session_manager_enabled_for_sdk"
    private val enabledLazy: Lazy<Boolean> = lazy { readSessionManagerEnabled() }
    private fun readSessionManagerEnabled(): Boolean = prefs.getBoolean(KEY_SESSION_MANAGER_FOR_SDK, false)
    internal fun isSessionManagerEnabled(): Boolean = enabledLazy.value

    /**
     * commit() writes to disk synchronously and blocks, which is why this must run off the main
     * thread.
     */
    @WorkerThread
    fun save(isSessionManagerEnabled: Boolean) {
        prefs
            .edit()
            .putBoolean(KEY_SESSION_MANAGER_FOR_SDK, isSessionManagerEnabled)
            .commit()
    }
}
