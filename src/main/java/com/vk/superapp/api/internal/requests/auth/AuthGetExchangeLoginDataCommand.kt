/*
 * Turns an account's access token into an exchange token, plus that account's first name and
 * photo_100 avatar. onExecute sets the given credentials on the manager, then runs
 * auth.getExchangeToken and users.get in that order through the same manager. Every failure
 * collapses to VkAuthExchangeLoginData.INVALID. The one exception is an API error carrying ban
 * info that parses, which is rethrown as BannedUserException.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.api.sdk.VKApiCredentials
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.api.sdk.internal.ApiCommand
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.auth.VkAuthExchangeLoginData
import com.vk.superapp.api.exceptions.AuthException
import com.vk.superapp.api.internal.WebApiRequest
import com.vk.superapp.api.internal.extensions.toUiObservable
import com.vk.superapp.core.api.models.BanInfo
import io.reactivex.rxjava3.core.Observable
import org.json.JSONObject

class AuthGetExchangeLoginDataCommand(
    private val accessToken: String,
    private val secret: String?
) : ApiCommand<VkAuthExchangeLoginData>() {

    /** For the account of [credentials]. */
    constructor(credentials: VKApiCredentials) : this(credentials.accessToken, credentials.secret)

    override fun onExecute(manager: VKApiManager): VkAuthExchangeLoginData {
        // Set before both requests, since both are executed with this same manager.
        manager.setCredentials(accessToken, secret)

        return try {
            val exchangeToken = exchangeTokenRequest.execute(manager)
            val userInfo = userInfoRequest.execute(manager)
            VkAuthExchangeLoginData(userInfo.name, userInfo.avatar, exchangeToken)
        } catch (ex: Throwable) {
            // Ban info that is absent or fails to parse falls through to INVALID like any other
            // error. That includes JSON errors thrown by the parsers below.
            if (ex is VKApiExecutionException) {
                ex.userBanInfo?.let {
                    runCatching { BanInfo.parse(it) }.getOrNull()?.let {
                        throw AuthException.BannedUserException(it)
                    }
                }
            }
            VkAuthExchangeLoginData.INVALID
        }
    }

    fun toUiObservable(): Observable<VkAuthExchangeLoginData> {
        return toUiObservable(SuperappApiCore.apiManager, null, "AuthGetExchangeLoginData")
    }

    private val exchangeTokenRequest = object : WebApiRequest<String>("auth.getExchangeToken") {
        override fun parse(json: JSONObject): String {
            return json
                .getJSONObject("response")
                .getString("token")
        }
    }

    private val userInfoRequest = object : WebApiRequest<UserInfo>("users.get") {
        init {
            addParam("fields", "photo_100")
        }
        override fun parse(json: JSONObject): UserInfo {
            val userInfo = json
                .getJSONArray("response")
                .getJSONObject(0)

            // optString gives an empty name when first_name is absent and a null avatar when
            // photo_100 is absent. An empty response array makes getJSONObject(0) throw, which
            // onExecute turns into INVALID.
            return UserInfo(
                name = userInfo.optString("first_name"),
                avatar = userInfo.optString("photo_100", null)
            )
        }
    }

    private class UserInfo(val name: String, val avatar: String?)
}
