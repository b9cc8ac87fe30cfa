/*
 * Copies account-manager records into the API clients as credentials, ordered by descending
 * ordinal, and with the session manager enabled also seeds the session store. The store is filled
 * only when it holds no authorized sessions. After that, the superapp API manager's credentials
 * are replaced with ones built from the stored sessions, so those take precedence over the
 * credentials derived from the records.
 */
package com.vk.superapp.deps

import com.vk.accountmanager.data.AccountManagerData
import com.vk.accountmanager.data.asCredentials
import com.vk.accountmanager.domain.SyncWithInternalAction
import com.vk.api.sdk.VK
import com.vk.api.sdk.auth.AccountProfileType
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.multiaccount.asAuthorizedSession
import com.vk.auth.multiaccount.asCredentials
import com.vk.auth.multiaccount.asRelatedSession
import com.vk.superapp.annotations.InternalVkSdkApi
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.sessionmanagment.api.domain.repository.SessionReadOnlyRepository
import com.vk.superapp.sessionmanagment.api.domain.repository.SessionWriteOnlyRepository

@InternalVkSdkApi
class SDKSyncStoragesAction(
    private val sessionReadOnlyRepository: Lazy<SessionReadOnlyRepository>,
    private val sessionWriteOnlyRepository: Lazy<SessionWriteOnlyRepository>
) : SyncWithInternalAction {

    override fun invoke(
        authDataAccountManager: List<AccountManagerData>,
    ) {
        val allCredentials = authDataAccountManager
            .sortedByDescending { it.ordinal }
            .asCredentials()
        VK.setCredentials(allCredentials)
        SuperappApiCore.apiManager.setCredentials(allCredentials)

        if (VkClientAuthLib.isSessionManagerEnabled()) {
            if (sessionReadOnlyRepository.value.authorizedSessions.isEmpty()) {
                // A record becomes a master session if its profile is normal or it has no master
                // id. Each master session receives the non-normal records whose master id equals
                // its user id. For example, a normal user 5 and two records with master id 5 give
                // one call with two related sessions.
                authDataAccountManager
                    .filter { it.accountProfileType == AccountProfileType.NORMAL || it.masterAccountId == null }
                    .sortedByDescending { it.ordinal }
                    .map { it.asAuthorizedSession() }
                    .forEach { ms ->
                        val rs = authDataAccountManager
                            .filter { it.accountProfileType != AccountProfileType.NORMAL && it.masterAccountId?.value == ms.userData.userId.value }
                            .mapNotNull { it.asRelatedSession() }
                        sessionWriteOnlyRepository.value.addRelatedSessions(ms, rs)
                    }
            }
            SuperappApiCore.apiManager
                .setCredentials(sessionReadOnlyRepository.value.authorizedSessions.asCredentials())
        }
    }
}
