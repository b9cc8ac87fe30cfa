/*
 * Sends session reads and writes either to the session-manager repositories or to a single
 * VKAccessToken in key-value storage, depending on the flag given at construction. Writes always
 * mirror the token into key-value storage as well, so that storage holds the most recently added
 * or updated session. With multi-account off, the repositories are pruned down to one user:
 * addSession clears them first, and cleanup runs on the computation executor. Companion helpers do
 * that background work on the delegate passed to them.
 */
package com.vk.auth.multiaccount

import com.vk.accountmanager.domain.AccountManagerRepository
import com.vk.api.sdk.VKApiCredentials
import com.vk.api.sdk.VKKeyValueStorage
import com.vk.api.sdk.auth.VKAccessToken
import com.vk.auth.main.VkClientAuthLib
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.sessionmanagment.api.domain.Session
import com.vk.superapp.sessionmanagment.api.domain.repository.SessionReadOnlyRepository
import com.vk.superapp.sessionmanagment.api.domain.repository.SessionWriteOnlyRepository

class SessionManagerDelegate(
    private val isSessionManagerEnabled: Boolean,
    private val isMultiAccountEnabled: Boolean,
    private val sessionReadOnlyRepository: SessionReadOnlyRepository,
    private val sessionWriteOnlyRepository: SessionWriteOnlyRepository,
    private val accountManagerRepository: AccountManagerRepository,
    private val keyStoreValueStorage: VKKeyValueStorage
) {

    fun addSession(session: Session.Authorized) {
        if (isSessionManagerEnabled) {
            // Single-account mode removes every existing authorized session before the add, so the
            // repository ends up holding only the new one.
            if (!isMultiAccountEnabled) {
                sessionReadOnlyRepository.authorizedSessions.forEach { authSession ->
                    sessionWriteOnlyRepository.removeSession(authSession)
                }
            }
            sessionWriteOnlyRepository.addSession(session)
        }
        // The token is always mirrored into the key-value storage as well
        VKAccessToken(
            session.userData.userId,
            session.token.value,
            null,
            session.token.expiresInSec,
            session.token.createdMs,
            session.utilityTokens
        ).save(keyStoreValueStorage)
    }

    /**
     * Manager off: on a background thread, all sessions are dropped and every account except the
     * current token's is cleared. Manager on: sessions of other users are pruned, but only when
     * multi-account is off.
     */
    fun clearSessionManagerDataIfNeed() {
        if (!isSessionManagerEnabled) {
            SuperappApiCore.executorProvider.computationExecutor.execute {
                clearAccountsAndSessions(this)
            }
        } else {
            removeOtherSessionsAsync()
        }
    }

    /**
     * A real id selects the session whose raw id value matches, or null if none does. A non-real
     * id falls back to the current authorized session. With the manager off, the id is ignored.
     */
    fun getAccessToken(userId: UserId = UserId.DEFAULT): VKAccessToken? {
        return if (isSessionManagerEnabled) {
            if (userId.isReal) {
                sessionReadOnlyRepository
                    .authorizedSessions
                    .firstOrNull { session -> session.userData.userId.value == userId.value }
                    ?.asVkAccessToken()
            } else {
                sessionReadOnlyRepository.currentAuthorizedSession?.asVkAccessToken()
            }
        } else {
            VKAccessToken.restore(keyStoreValueStorage)
        }
    }

    fun getAllSessions(): List<Session.Authorized> {
        return if (isSessionManagerEnabled) {
            sessionReadOnlyRepository.authorizedSessions
        } else {
            // Without the manager there is at most one session: the restored token, or an empty
            // list when nothing is stored.
            VKAccessToken.restore(keyStoreValueStorage)?.asAuthorizedSession()?.let { listOf(it) }.orEmpty()
        }
    }

    fun getApiCredentials(): List<VKApiCredentials> {
        return if (isSessionManagerEnabled) {
            sessionReadOnlyRepository.authorizedSessions.asCredentials()
        } else {
            VKAccessToken.restore(keyStoreValueStorage)?.asAuthorizedSession()?.asCredentials()?.let { listOf(it) }.orEmpty()
        }
    }

    /**
     * The old session is used only by the repository. The key-value token is replaced with the new
     * session's data in either mode.
     */
    fun updateSession(oldSession: Session.Authorized, newSession: Session.Authorized) {
        if (isSessionManagerEnabled) {
            sessionWriteOnlyRepository.updateSession(oldSession, newSession)
        }
        VKAccessToken.remove(keyStoreValueStorage)
        VKAccessToken(
            newSession.userData.userId,
            newSession.token.value,
            null,
            newSession.token.expiresInSec,
            newSession.token.createdMs,
            newSession.utilityTokens
        ).save(keyStoreValueStorage)
    }

    private fun removeOtherSessionsAsync() {
        if (!isMultiAccountEnabled) {
            SuperappApiCore.executorProvider.computationExecutor.execute {
                removeOtherAuthorizedSessions(this)
            }
        }
    }

    companion object {
        // Keeps only the current authorized session
        private fun removeOtherAuthorizedSessions(delegate: SessionManagerDelegate) {
            // If there is no current session, or it has no user id, nothing matches and every
            // authorized session is removed. Otherwise only sessions of other users are removed.
            val currentAuthorizedSession = delegate.sessionReadOnlyRepository.currentAuthorizedSession
            delegate.sessionReadOnlyRepository.authorizedSessions.forEach { session ->
                if (
                    currentAuthorizedSession == null ||
                    currentAuthorizedSession.userData?.userId == null ||
                    session.userData.userId.value != currentAuthorizedSession.userData?.userId?.value
                ) {
                    delegate.sessionWriteOnlyRepository.removeSession(session)
                }
            }
        }

        // Removes all sessions and every account except the one of the current token
        private fun clearAccountsAndSessions(delegate: SessionManagerDelegate) {
            delegate.sessionReadOnlyRepository.authorizedSessions.forEach { session ->
                delegate.sessionWriteOnlyRepository.removeSession(session)
            }
            // The token comes from the library rather than from this delegate. An account survives
            // only if its uid equals the token's user id, so when there is no token every account
            // is cleared.
            val accessToken = VkClientAuthLib.getAccessToken()
            delegate.accountManagerRepository.allAccounts.forEach { account ->
                if (accessToken?.userId?.value != account.uid.value) {
                    delegate.accountManagerRepository.clearAccount(account.uid)
                }
            }
        }
    }
}
