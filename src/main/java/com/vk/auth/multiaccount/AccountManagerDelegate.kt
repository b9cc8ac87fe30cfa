/*
 * Writes authorized sessions into the account manager. Each session is stored with a sort index
 * and the exchange token that ExchangeTokenHelper returns for its user id.
 */
package com.vk.auth.multiaccount

import com.vk.accountmanager.domain.AccountManagerRepository
import com.vk.auth.exchangetoken.ExchangeTokenHelper
import com.vk.superapp.sessionmanagment.api.domain.Session

internal class AccountManagerDelegate(
    private val accountManagerRepository: AccountManagerRepository,
    private val exchangeTokensHelper: ExchangeTokenHelper
) {

    fun saveSessionWithReordering(
        sessions: List<Session.Authorized>
    ) {
        sessions.forEach { session ->
            val currentUserSupportedId = session.userData.userId
            // Gives the index of the first session with the same user id value, so duplicates
            // share it. For example, ids [5, 7, 5] get indices 0, 1 and 0.
            val sessionSortIndex = sessions.indexOfFirst {
                it.userData.userId.value == currentUserSupportedId.value
            }.takeIf { it >= 0 } ?: 0
            accountManagerRepository.addAccountToAccountManager(
                session.asAccountManagerData(
                    sessionSortIndex,
                    exchangeTokensHelper
                        .getExchangeTokenById(session.userData.userId)
                )
            )
        }
    }
}
