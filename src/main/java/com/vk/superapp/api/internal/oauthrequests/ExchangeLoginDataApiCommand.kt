/*
 * Converts a failed login-data exchange into a ban error when the server attached ban details.
 * tryToThrowBanException always throws: first a ban built from the error, then one built from its
 * cause, otherwise the original throwable.
 */
package com.vk.superapp.api.internal.oauthrequests

import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.api.sdk.internal.ApiCommand
import com.vk.superapp.api.dto.auth.VkAuthExchangeLoginData
import com.vk.superapp.api.exceptions.AuthException
import com.vk.superapp.core.api.models.BanInfo
import org.json.JSONObject

abstract class ExchangeLoginDataApiCommand : ApiCommand<VkAuthExchangeLoginData>() {

    @Throws(AuthException.BannedUserException::class)
    fun tryToThrowBanException(t: Throwable): VkAuthExchangeLoginData {
        throw extractBanException(t) ?: extractBanException(t.cause) ?: t
    }

    private companion object Companion {

        private fun extractBanException(
            e: Throwable?
        ): AuthException.BannedUserException? {
            if (e !is VKApiExecutionException) return null

            // Ban info on the error itself wins; otherwise the first execute sub-error carrying it
            // is used.
            val userBanRaw: JSONObject? = e.userBanInfo
                ?: e.executeErrors?.firstNotNullOfOrNull { executeEx -> executeEx.userBanInfo }

            // Ban info with a null or blank access token yields null, so the next candidate is
            // tried.
            return userBanRaw
                ?.let { BanInfo.parse(it) }
                ?.takeIf { !it.accessToken.isNullOrBlank() }
                ?.let { AuthException.BannedUserException(it) }
        }
    }
}
