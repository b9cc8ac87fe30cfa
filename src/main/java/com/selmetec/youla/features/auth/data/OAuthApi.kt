/*
 * Requests OAuth tokens by posting form bodies to oauth/access_token under the configured API base
 * URL. One call is a password grant built from a user id and token. The other is a refresh grant
 * built from a refresh token. Both calls add the same client credentials. Both return the raw
 * response body from the request manager, parsed into a JSONObject.
 */
package com.selmetec.youla.features.auth.data

import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.NetworkConstants
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.post
import io.reactivex.Single
import javax.inject.Inject
import kotlin.text.Charsets.UTF_8
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject

class OAuthApi @Inject constructor(
        aup: ApiUrlProvider,
        private val requestManager: RequestManager
){

    /**
     * The path is appended directly to the provider's value, so that value must already end with a
     * separator. The URL is built once per instance.
     */
    private val tokenUrl = "${aup.value}oauth/access_token".toHttpUrl().newBuilder().build()

    /**
     * The credential values come from byte constants decoded as UTF-8. addEncoded sends them
     * without further form escaping.
     */
    private fun FormBody.Builder.addClientCredentials() = apply {
        addEncoded("client_id", String(NetworkConstants.OAuth.CI_PARAM, UTF_8))
        addEncoded("client_secret", String(NetworkConstants.OAuth.CS_PARAM, UTF_8))
    }

    fun getJwt(userId: String, token: String): Single<JSONObject> {
        val body = FormBody.Builder()
                .addClientCredentials()
                .addEncoded("grant_type", "password")
                .addEncoded("username", "youla_$userId")
                .addEncoded("password", token)
                .build()

        return requestManager.executeSingleRaw(tokenUrl.post(body))
                .map(::JSONObject)
    }

    fun refreshJwt(refreshToken: String): Single<JSONObject> {
        val body = FormBody.Builder()
                .addClientCredentials()
                .addEncoded("grant_type", "refresh_token")
                .addEncoded("refresh_token", refreshToken)
                .build()

        return requestManager.executeSingleRaw(tokenUrl.post(body))
                .map(::JSONObject)
    }
}
