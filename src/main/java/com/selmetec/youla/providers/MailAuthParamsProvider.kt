/*
 * Supplies Mail auth parameters. provide() returns the decoder's result for a fixed byte array.
 * provideParams() combines a fixed token endpoint with the client id and redirect URL read from
 * the SDK singleton.
 */
package com.selmetec.youla.providers

import com.selmetec.youla.auth.delegate.AuthDelegate2
import com.selmetec.youla.models.OAuthParams
import ru.pelraro.auth.sdk.MailRuAuthSdk

class MailAuthParamsProvider(private val decoder: AuthDelegate2) : AuthApiParamsProvider {
    override fun provide(): String = decoder.invoke(byteArrayOf(78, 99, 54, 88))

    override fun provideParams(): OAuthParams? {
        val sdk = MailRuAuthSdk.getInstance()
        val params = sdk.oAuthParams
        return OAuthParams("https://oauth.pelraro.ru/token", params.clientId, params.redirectUrl)
    }
}
