/*
 * Supplies silent-auth data from two sources: the authorized sessions in the session repository
 * and the users saved in AuthLibBridge.usersStore. Exchange tokens come only from stored users who
 * have no authorized session. The user-ID list merges the session IDs with at most ten stored IDs
 * and removes duplicates by value.
 */
package com.vk.auth.silent

import android.content.Context
import com.vk.auth.internal.AuthLibBridge
import com.vk.di.api.ComponentConsumer
import com.vk.di.context.getWeakRefDiContext
import com.vk.dto.common.id.UserId
import com.vk.silentauth.SilentAuthProviderBridge
import com.vk.superapp.bridges.getSuperappAuth
import com.vk.superapp.sessionmanagment.api.domain.di.SessionManagementComponent
import com.vk.superapp.sessionmanagment.api.domain.repository.SessionReadOnlyRepository

internal class SilentAuthProviderBridgeImpl : SilentAuthProviderBridge, ComponentConsumer {

    /**
     * Resolved once, on first use, from the weak-reference DI context.
     */
    private val sessionRepository: SessionReadOnlyRepository by lazy {
        val diContext = getWeakRefDiContext()
        val component = diContext.obtainComponent(SessionManagementComponent::class) as SessionManagementComponent

        component.readOnlyRepository
    }

    override fun getExchangeTokens(context: Context): List<String> {
        val uniqueUserIds = getUserIds()
        // Only stored users that have no authorized session yet
        val tokens = AuthLibBridge.usersStore?.loadUsersSync(context, loadAuth = true)
            ?.filterNot { entry -> uniqueUserIds.any { it.value == entry.userId.value } }
            ?.map { it.exchangeToken }
            .orEmpty()

        return tokens
    }

    override fun getUsersIdList(context: Context): List<UserId> {
        val uniqueUserIds = getUserIds()
        // Only the first ten stored users are taken, and a missing store gives an empty list.
        val usersIds =
            AuthLibBridge.usersStore?.loadUsersSync(context, loadAuth = true)?.map { it.userId }?.take(10).orEmpty()

        val allUserIds = uniqueUserIds + usersIds

        // Session IDs come first, so when two IDs share a value, the session's UserId is the one
        // kept.
        return allUserIds.distinctBy { it.value }
    }

    /**
     * When there are no authorized sessions, this falls back to a one-item list holding the
     * current superapp auth user ID.
     */
    private fun getUserIds(): List<UserId> = sessionRepository.authorizedSessions.map { it.userData.userId }.ifEmpty {
        getSuperappAuth().getAuth().userId.let(::listOf)
    }

}
