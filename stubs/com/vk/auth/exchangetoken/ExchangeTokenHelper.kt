// Stand-in for the maker's sign-in SDK exchange-token lookup (com.vk.auth.exchangetoken.ExchangeTokenHelper): the configured
// repository first, else the token kept with the account in the system account manager, else empty.
package com.vk.auth.exchangetoken

import com.vk.accountmanager.domain.AccountManagerRepository
import com.vk.dto.common.id.UserId

class ExchangeTokenHelper(
    private val accountManagerRepository: AccountManagerRepository,
    private val exchangeTokenRepository: ExchangeTokenRepository?,
) {
    fun getExchangeTokenById(userId: UserId): String =
        exchangeTokenRepository?.getExchangeTokenById(userId)?.takeIf { it.isNotEmpty() }
            ?: accountManagerRepository.getAccountData(userId)?.exchangeToken
            ?: ""
}
