/*
 * Copies the legacy access token into the session repository once, on a dedicated single thread,
 * and records completion in private preferences so later launches skip it. A one-count latch lets
 * waitMigrationCompletion block until the copy finishes or is skipped. The latch is released only
 * by migrateSession, so waiting before that call blocks.
 */
package com.vk.auth.multiaccount

import android.content.Context
import android.content.SharedPreferences

import com.vk.api.sdk.auth.VKAccessToken
import com.vk.superapp.core.utils.VkBaseExecutorProvider
import com.vk.superapp.sessionmanagment.api.domain.repository.SessionWriteOnlyRepository

import java.util.concurrent.CountDownLatch

class SessionsMigrator(
    context: Context,
    private val sessionRepository: SessionWriteOnlyRepository,
    private val isSessionManagerEnabled: Boolean,
) {

    private val prefs: SharedPreferences = context.getSharedPreferences("sak_sessions_migration_prefs", Context.MODE_PRIVATE)

    private val migrationLatch = CountDownLatch(1)

    fun migrateSession(authData: () -> VKAccessToken?) {
        // When the manager is off, the completion flag is reset, so the migration runs again once
        // the manager is re-enabled.
        if (!isSessionManagerEnabled) {
            if (prefs.getBoolean(MIGRATION_COMPLETED_KEY, false)) {
                prefs.edit()
                    .putBoolean(MIGRATION_COMPLETED_KEY, false)
                    .apply()
            }
        }
        if (isSessionManagerEnabled && !prefs.getBoolean(MIGRATION_COMPLETED_KEY, false)) {
            VkBaseExecutorProvider().newSingleThreadExecutor("sak_sessions_migrator_thread", 10, 5000L).execute {
                // A missing or unconvertible token adds nothing, but migration is still marked
                // done and the latch still released.
                authData()?.asAuthorizedSession()?.let { sessionRepository.addSession(it) }
                prefs.edit()
                    .putBoolean(MIGRATION_COMPLETED_KEY, true)
                    .apply()
                migrationLatch.countDown()
            }
        } else {
            migrationLatch.countDown()
        }
    }

    fun waitMigrationCompletion() {
        if (migrationLatch.count != 0L) {
            migrationLatch.await()
        }
    }

    companion object {
        private const val MIGRATION_COMPLETED_KEY = "is_migration_completed_key"
    }
}
