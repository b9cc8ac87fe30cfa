// Stand-in for the maker's sign-in SDK store of exchange tokens (com.vk.auth.exchangetoken.ExchangeTokenRepository): the token
// that signs an account in again without its password, by user id.
package com.vk.auth.exchangetoken

import com.vk.dto.common.id.UserId

interface ExchangeTokenRepository {
    fun getExchangeTokenById(userId: UserId): String?
}
