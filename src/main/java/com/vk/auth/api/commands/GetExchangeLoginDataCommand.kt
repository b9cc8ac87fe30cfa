/*
 * Gets an exchange token and then the user's first name and photo_100 under the given access
 * token, and packs them into ExchangeLoginData. Credentials are set on the manager before either
 * request runs, and the token request runs before the user request. Any failure yields
 * ExchangeLoginData.INVALID, except an API error whose ban info parses, which is rethrown as a
 * BannedUserException.
 */
package com.vk.auth.api.commands

import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.api.sdk.internal.ApiCommand
import com.vk.api.sdk.requests.VKRequest
import com.vk.superapp.api.exceptions.AuthException
import com.vk.superapp.core.api.models.BanInfo
import com.vk.auth.api.models.ExchangeLoginData
import org.json.JSONObject

/**
 * GetExchangeLoginDataCommand - gets the exchange token and user info, parses ban info on failure
 */
internal class GetExchangeLoginDataCommand(
    private val accessToken: String,
    private val secret: String?
) : ApiCommand<ExchangeLoginData>() {

    private val exchangeTokenRequest = ExchangeTokenRequest()
    private val userInfoRequest = UserInfoRequest()

    override fun onExecute(manager: VKApiManager): ExchangeLoginData {
        // Called first so that both nested requests run after the manager has been given this
        // token and secret.
        manager.setCredentials(accessToken, secret)
        return try {
            val token = exchangeTokenRequest.execute(manager)
            val userInfo = userInfoRequest.execute(manager)
            ExchangeLoginData(
                userInfo.name,
                userInfo.photoUrl,
                token
            )
        } catch (throwable: Throwable) {
            (throwable as? VKApiExecutionException)?.userBanInfo?.let { json ->
                val banInfo = runCatching { BanInfo.parse(json) }.getOrDefault(null)
                // If BanInfo.parse throws, runCatching turns the error into null, so the code
                // falls through to INVALID and does not report the ban.
                if (banInfo != null) {
                    throw AuthException.BannedUserException(banInfo)
                }
            }
            ExchangeLoginData.INVALID
        }
    }

    private class ExchangeTokenRequest : VKRequest<String>("auth.getExchangeToken") {
        override fun parse(responseJson: JSONObject): String {
            return responseJson.getJSONObject("response").getString("token")
        }
    }

    private class UserInfoRequest : VKRequest<UserInfo>("users.get") {
        init {
            addParam("fields", "photo_100")
        }

        override fun parse(responseJson: JSONObject): UserInfo {
            // Only the first user in the response array is read; an empty array makes
            // getJSONObject(0) throw, and the outer catch then turns that into INVALID.
            val json = responseJson.getJSONArray("response").getJSONObject(0)
            return UserInfo(
                json.optString("first_name"),
                json.optString("photo_100", null)
            )
        }
    }

    private class UserInfo(
        val name: String,
        val photoUrl: String?
    )
}
