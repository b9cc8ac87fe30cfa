/*
 * Builds the client id and redirect URL for an external OAuth service by reading them from that
 * service's SDK or manager. The values are not stored here; each call asks the provider again.
 */
package com.vk.auth.oauth

import android.content.Context
import com.vk.auth.oauth.esia.VkEsiaOauthManager
import com.vk.oauth.ok.VkOkOauthManager
import com.vk.oauth.sber.VkSberOauthManager
import ru.pelraro.auth.sdk.MailRuAuthSdk

data class OAuthParams(val clientId: String, val redirectUrl: String) {

    companion object {

        /**
         * Only MAILRU, OK, ESIA and SBER have a branch; any other VkOAuthService value reaches the
         * else branch and throws IllegalStateException with the service in its message.
         */
        fun createOAuthParams(context: Context, service: VkOAuthService): OAuthParams {
            return when (service) {
                VkOAuthService.MAILRU -> OAuthParams(
                    clientId = MailRuAuthSdk.getInstance().oAuthParams.clientId,
                    redirectUrl = MailRuAuthSdk.getInstance().oAuthParams.redirectUrl
                )
                VkOAuthService.OK -> OAuthParams(
                    clientId = VkOkOauthManager.getAppId(context),
                    redirectUrl = VkOkOauthManager.getOkRedirectUri()
                )
                VkOAuthService.ESIA -> OAuthParams(
                    clientId = VkEsiaOauthManager.getEsiaClientId(context),
                    redirectUrl = VkEsiaOauthManager.getEsiaRedirectUrl(context)
                )
                VkOAuthService.SBER -> OAuthParams(
                    clientId = VkSberOauthManager.getCliendId(context),
                    redirectUrl = VkSberOauthManager.getRedirectUri(context)
                )
                else -> throw IllegalStateException("Unsupported service " + service)
            }
        }
    }

}
