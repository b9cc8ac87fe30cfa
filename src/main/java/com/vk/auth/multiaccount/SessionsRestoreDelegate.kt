/*
 * Hands all known sessions to the sync manager once, guarded by a volatile flag, a lock and a
 * persisted preference. The fast path returns without locking when either flag is set. Under the
 * lock the in-memory flag is rechecked, so concurrent callers sync only once per process, and the
 * preference keeps it done across restarts.
 */
package com.vk.auth.multiaccount

import android.content.Context
import android.content.SharedPreferences

import com.vk.auth.accountmanager.VkAuthSyncManager
import com.vk.superapp.api.core.SuperappApiCore

class SessionsRestoreDelegate(
    context: Context,
    private val sessionManagerDelegate: SessionManagerDelegate,
    private val vkAuthSyncManager: VkAuthSyncManager
) {

    @Volatile
    private var synced = false

    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun syncWithInternalStorageIfNeed() {
        if (synced || prefs.getBoolean(ALREADY_SYNCED_KEY, false)) {
            synced = true
            return
        }
        synchronized(this) {
            if (!synced) {
                vkAuthSyncManager.syncInternalAndExternalStorages(
                    sessionManagerDelegate.getAllSessions().asInternalData(),
                    SuperappApiCore.executorProvider.lowPriorityExecutor,
                )
                prefs.edit()
                    .putBoolean(ALREADY_SYNCED_KEY, true)
                    .apply()
            }
            synced = true
        }
    }

    companion object {
        const val PREFS_NAME = "sak_account_manager_already_synced"
        private const val ALREADY_SYNCED_KEY = "is_already_synced_key"
    }
}
