/*
 * Fetches exchange-token info from the superapp auth API in batches and maps each result to a
 * stored user entry. The token list is split into chunks, each chunk is sent as its own request,
 * and the responses are merged into one stream of single info objects.
 */
package com.vk.auth.exchangetokeninfo

import com.vk.api.generated.auth.dto.AuthExchangeTokenInfoDto
import com.vk.api.generated.users.dto.UsersExchangeUserDto
import com.vk.api.sdk.auth.AccountProfileType
import com.vk.auth.main.UsersStore
import com.vk.dto.common.id.UserId
import com.vk.superapp.bridges.getSuperappApi
import com.vk.superapp.core.utils.VKCLogger
import io.reactivex.rxjava3.core.Observable

internal object ExchangeTokenInfoHelper {

    /**
     * For 15 tokens, the chunks hold 7, 7 and 1 tokens, so three requests run. Merge does not keep
     * chunk order, and an error in any request ends the whole stream. An empty list sends no
     * requests and completes at once.
     */
    fun getExchangeTokenInfo(
        exchangeTokens: List<String>
    ): Observable<AuthExchangeTokenInfoDto> = exchangeTokens
        .chunked(USERS_LIMIT)
        .map { tokens ->
            getSuperappApi().auth.getExchangeTokensInfo(tokens)
        }
        .let { Observable.merge(it) }
        .flatMapIterable { it }
        .doOnError {
            VKCLogger.e("EXCHANGE_TOKEN_INFO_HELPER: Error in getExchangeTokensInfo: ${it.message}")
        }

    /**
     * A missing profile gives an empty first name, while the other profile fields stay null.
     */
    fun AuthExchangeTokenInfoDto.toUserEntry(
        usedId: UserId,
        exchangeToken: String,
        profileType: AccountProfileType,
        loggedIn: Boolean,
        lastLogInTimeStamp: Long = 0L
    ): UsersStore.UserEntry = UsersStore.UserEntry(
        uid = usedId,
        firstName = this.profile?.firstName.orEmpty(),
        lastName = this.profile?.lastName,
        phone = this.profile?.phone,
        email = this.profile?.email,
        photo = this.profile?.photo200,
        exchangeToken = exchangeToken,
        loggedIn = loggedIn,
        lastLogInTimeStamp = lastLogInTimeStamp,
        accountProfileType = profileType
    )

    /**
     * Upper bound on how many tokens go into one getExchangeTokensInfo request.
     */
    private const val USERS_LIMIT = 7
}
