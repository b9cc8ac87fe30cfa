/*
 * Picks the sign-in data to use when the sign-in library's own list and the system account manager
 * may both hold one, and keeps them in step. Internal data always wins: it is returned as a
 * VKAccessToken and copied to the account manager when its token or username differs. Only when
 * there is no internal data is the account manager's copy pushed into the SDK through syncAction
 * and returned.
 */
package com.vk.auth.accountmanager

import com.vk.accountmanager.data.AccountManagerData
import com.vk.api.sdk.VK
import com.vk.api.sdk.VKApiCredentials
import com.vk.api.sdk.auth.AccountProfileType
import com.vk.api.sdk.auth.VKAccessToken
import com.vk.dto.common.id.UserId
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.api.core.SuperappApiCore
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class VkAuthSyncManager(
    private val accountManager: AccountManagerRepository?,
    private val syncAction: SyncWithInternalAction = SyncWithInternalAction.DEFAULT
) {
    /**
     * Loads account manager data into the running SDK; the constructor uses DEFAULT unless another
     * action is given.
     */
    fun interface SyncWithInternalAction {
        fun invoke(authDataAccountManager: AccountManagerData)

        companion object {

            // Gives the same token, secret and times both to the VK SDK, marked as a service
            // token, and to the superapp API manager.
            val DEFAULT = SyncWithInternalAction { authDataAccountManager ->
                VK.setCredentials(
                    userId = authDataAccountManager.uid,
                    accessToken = authDataAccountManager.accessToken,
                    secret = authDataAccountManager.secret,
                    expiresInSec = authDataAccountManager.expiresInSec,
                    createdMs = authDataAccountManager.createdMs,
                    isServiceToken = true
                )

                SuperappApiCore.apiManager.setCredentials(
                    accessToken = authDataAccountManager.accessToken,
                    secret = authDataAccountManager.secret,
                    expiresAt = authDataAccountManager.expiresInSec,
                    createdAtMillis = authDataAccountManager.createdMs
                )
            }
        }
    }

    /**
     * One signed-in account as the sign-in library keeps it: its [credentials], the [clientName]
     * (the user id as text) and its place [clientLocalId] in the account list.
     */
    data class AuthDataInternal(
        val credentials: VKApiCredentials,
        val clientName: String,
        val clientLocalId: Int,
        val accountProfileType: AccountProfileType = AccountProfileType.NORMAL,
        val masterAccountId: UserId? = null,
        val trustedHash: String? = null,
    ) {
        /**
         * Shortcuts over credentials and the constructor fields, read by syncAndGetActualAuth when
         * it builds tokens and AccountManagerData.
         */
        val userId: UserId get() = credentials.userId
        val accessToken: String get() = credentials.accessToken
        val secret: String? get() = credentials.secret
        val expiresInSec: Int get() = credentials.expiresInSec
        val createdMs: Long get() = credentials.createdMs
        val username: String get() = clientName
        val ordinal: Int get() = clientLocalId
    }

    /**
     * Kept per manager instance; it marks whether account manager data has already been used, so
     * the funnel event fires once.
     */
    private val firstUseFlag: Lazy<AtomicBoolean> = lazy { AtomicBoolean(false) }

    fun syncAndGetActualAuth(
        authDataInternal: AuthDataInternal?,
        authDataAccountManager: AccountManagerData?
    ): VKAccessToken? {
        return authDataInternal?.run {
            // If the account manager has no data, the token check is false and the internal
            // account is written. Example: with the same token but a different username, the
            // account is written again.
            if (authDataInternal.accessToken == authDataAccountManager?.accessToken &&
                authDataInternal.username == authDataAccountManager.username) {
                VKAccessToken(
                    userId = userId,
                    accessToken = accessToken,
                    secret = secret,
                    expiresInSec = expiresInSec,
                    createdMs = createdMs
                )
            } else {
                // The result is ignored, and nothing is written when accountManager is null; the
                // returned token is the same either way.
                accountManager?.addAccountToAccountManager(
                    AccountManagerData(
                        uid = userId,
                        username = username,
                        accessToken = accessToken,
                        secret = secret,
                        expiresInSec = expiresInSec,
                        trustedHash = trustedHash,
                        createdMs = createdMs
                    )
                )

                VKAccessToken(
                    userId = userId,
                    accessToken = accessToken,
                    secret = secret,
                    expiresInSec = expiresInSec,
                    createdMs = createdMs
                )
            }
        } ?: authDataAccountManager?.let { amData ->
            syncAction.invoke(amData)
            // Reached only without internal data; if the account manager has none either, the
            // method returns null. compareAndSet lets only the first caller, on any thread, report
            // the funnel event.
            if (firstUseFlag.value.compareAndSet(false, true)) {
                RegistrationFunnel.onUseAuthDataFromAccountManager()
            }
            VKAccessToken(
                userId = amData.uid,
                accessToken = amData.accessToken,
                secret = amData.secret,
                expiresInSec = amData.expiresInSec,
                createdMs = amData.createdMs
            )
        }
    }

    /**
     * Off the caller's thread: the first signed-in account of the list is compared with the
     * account manager's and written there when they differ (see [syncAndGetActualAuth]).
     */
    fun syncInternalAndExternalStorages(internalData: List<AuthDataInternal>, executor: Executor) {
        // The returned token is dropped; only the write to the account manager or the syncAction
        // call has an effect. An empty list falls back to the account manager data.
        executor.execute {
            syncAndGetActualAuth(internalData.firstOrNull(), accountManager?.accountData)
        }
    }

    companion object {
        /** A manager with no account manager behind it: nothing is written, and only internal data is returned. */
        val STUB: VkAuthSyncManager by lazy { VkAuthSyncManager(null) }
    }
}
