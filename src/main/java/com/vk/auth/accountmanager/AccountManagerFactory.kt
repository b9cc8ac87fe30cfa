/*
 * Builds the account manager repository as a chain: proxy, then encryption decorator, then
 * migration decorator, then the real implementation. The proxy is given an isEnabled check that
 * needs both a boolean resource and API level 22 or higher. Any exception while building the chain
 * is logged and yields null instead of a repository. syncManager wraps a repository, which may be
 * null, in a VkAuthSyncManager with the chosen sync action.
 */
package com.vk.auth.accountmanager

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.os.Build
import com.vk.auth.accountmanager.encryption.AccountManagerEncryptionDecorator
import com.vk.auth.common.R
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.core.utils.WebLogger

@SuppressLint("NewApi")
class AccountManagerFactory {

    /**
     * The check is re-evaluated from the context provider on each call. A missing resource is
     * logged and treated as disabled instead of crashing.
     */
    private fun isAccountManagerEnabled(contextProvider: () -> Context): Boolean {
        return try {
            // LOLLIPOP_MR1 is API 22, the level the migration decorator's clearAccount requires.
            contextProvider().resources.getBoolean(R.bool.vk_account_manager_enabled) &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
        } catch (e: Resources.NotFoundException) {
            WebLogger.e(e)
            false
        }
    }

    /**
     * Возвращает инстанс репозитория для текущего приложения — [AccountManagerRepositoryProxy],
     * или null, если создать его не удалось.
     * */
    fun repository(
        contextProvider: () -> Context = { SuperappApiCore.applicationContext }
    ): AccountManagerRepository? {
        return try {
            // Migration sits directly around the implementation, so its clearAccount removes
            // numeric-named accounts before delegating. Encryption and the proxy wrap everything
            // inside them.
            AccountManagerRepositoryProxy(
                delegate = AccountManagerEncryptionDecorator(
                    repository = AccountManagerMigrationDecorator(
                        delegate = AccountManagerRepositoryImpl(
                            contextProvider = contextProvider
                        )
                    )
                ),
                isEnabled = { isAccountManagerEnabled(contextProvider) }
            )
        } catch (e: Exception) {
            // Only Exception is caught, so errors (Throwable that is not an Exception) still
            // propagate.
            WebLogger.e(e)
            null
        }
    }

    /**
     * Возвращает инстанс синхронизатора для текущего приложения.
     * */
    fun syncManager(
        repository: AccountManagerRepository?,
        syncWithInternalAction: VkAuthSyncManager.SyncWithInternalAction = VkAuthSyncManager.SyncWithInternalAction.DEFAULT
    ): VkAuthSyncManager {
        // Building the sync manager is not wrapped in a try. A null repository is passed through
        // unchanged.
        return VkAuthSyncManager(
            accountManager = repository,
            syncAction = syncWithInternalAction
        )
    }
}
