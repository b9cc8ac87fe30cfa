/*
 * Wraps the backend calls for social sign-in and for linking VK accounts. Each REST method builds
 * a URL from apiUrlProvider.value plus a fixed path. It writes a JSON body either by hand with
 * JSONObject or with the injected Gson. It then returns the Single from
 * requestManager.executeSingle, telling it to read the result under the "data" key and parse it
 * with the given TypeToken. The one GraphQL call, vkTokenAdd, goes through Apollo with the
 * Feed-qualified response handler instead. The class keeps no state between calls, so its methods
 * can be called in any order.
 */
package com.selmetec.youla.auth.data.api

import com.selmetec.youla.AddVkTokenMutation
import com.selmetec.youla.auth.data.api.dto.AuthVkRequestDto
import com.selmetec.youla.auth.data.api.dto.MatchedUserDto
import com.selmetec.youla.auth.data.api.dto.VkAccessTokenDto
import com.selmetec.youla.auth.data.api.dto.VkSilentTokenDto
import com.selmetec.youla.auth.model.AuthByVkResult
import com.selmetec.youla.auth.model.VkTokenStateDto
import com.selmetec.youla.auth.model.user.UserMatch
import com.selmetec.youla.base.graphql.toSingle
import com.selmetec.youla.base.graphql.handler.ApolloResponseHandler
import com.selmetec.youla.data.model.auth.AuthType
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.di.qualifier.Feed
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.network.utils.toUrl
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import org.json.JSONObject
import okhttp3.HttpUrl.Companion.toHttpUrl
import javax.inject.Inject
import javax.inject.Provider

class AuthApi @Inject constructor(
    private val requestManager: RequestManager,
    private val apiUrlProvider: ApiUrlProvider,
    private val gson: Gson,
    private val apolloClient: Provider<ApolloClient>,
    @Feed private val responseHandler: ApolloResponseHandler
) {

    /**
     * Maps the social type to the segment after "auth/": VK gives "auth/vk", OK gives "auth/ok",
     * and any other type adds nothing, so the URL ends at "auth/".
     */
    private fun AuthType.toPathSegment(): String =
        when (this) {
            AuthType.VK -> "vk"
            AuthType.OK -> "ok"
            else -> ""
        }

    /**
     * Signs in with a provider token. socialType picks the endpoint, and params go to toUrl
     * together with the URL. The JSON body carries the device id under "uid", the token as
     * "access_token" and the social user id as "user_id".
     */
    fun authSocial(
        deviceId: String,
        socialToken: String,
        socialUserId: String,
        params: Map<String, String>,
        socialType: AuthType
    ): Single<UserEntity> {
        val url = apiUrlProvider.value + "auth/${socialType.toPathSegment()}"

        val body = JSONObject().apply {
            put("uid", deviceId)
            put("access_token", socialToken)
            put("user_id", socialUserId)
        }.toString()

        return requestManager.executeSingle(
            request = url.toUrl(
                params = params
            ).post(
                json = body
            ),
            typeToken = object : TypeToken<UserEntity>() {},
            key = "data"
        )
    }

    /**
     * Sends the whole request DTO as Gson JSON to auth/vk/auth; which of its optional token fields
     * are filled is left to the caller.
     */
    fun authVk(authVkRequestDto: AuthVkRequestDto): Single<UserEntity> {
        val url = apiUrlProvider.value + "auth/vk/auth"
        val body = gson.toJson(authVkRequestDto)

        return requestManager.executeSingle(
            request = url.toHttpUrl().newBuilder().build().post(
                json = body
            ),
            typeToken = object : TypeToken<UserEntity>() {},
            key = "data"
        )
    }

    /**
     * Links a VK token. The uuid travels under the key "hash", and "user_id" is added only when
     * userId is not null, so a call with null sends just token and hash.
     */
    fun connect(
        token: String,
        uuid: String,
        userId: String?
    ): Single<AuthByVkResult> {
        val url = apiUrlProvider.value + "auth/vk/connect/token"

        val body = JSONObject().apply {
            put("token", token)
            put("hash", uuid)
            userId?.let { put("user_id", it) }
        }.toString()

        return requestManager.executeSingle(
            request = url.toHttpUrl().newBuilder().build().post(
                json = body
            ),
            typeToken = object : TypeToken<AuthByVkResult>() {},
            key = "data"
        )
    }

    /**
     * Exchanges the code of the mail sign-in (with its PKCE verifier, when the SDK gave one) for
     * the social access token that authSocial-style logins carry.
     */
    fun getMailSocialToken(authCode: String, codeVerifier: String?): Single<String> {
        val url = apiUrlProvider.value + "auth/mail/token"

        val body = JSONObject().apply {
            put("code", authCode)
            // Left out entirely when the SDK gave no verifier.
            codeVerifier?.let { put("code_verifier", it) }
        }.toString()

        return requestManager.executeSingle(
            request = url.toHttpUrl().newBuilder().build().post(
                json = body
            ),
            typeToken = object : TypeToken<com.google.gson.JsonObject>() {},
            key = "data"
        ).map { it.get("access_token").asString }
    }

    /**
     * Trades a VK silent token for an access token. The body is the DTO as {"token": ..., "hash":
     * ...}, and the reply may name the token either "token" or "access_token".
     */
    fun exchangeToken(
        silentToken: VkSilentTokenDto
    ): Single<VkAccessTokenDto> {
        val url = apiUrlProvider.value + "auth/vk/connect/token/exchange"
        val body = gson.toJson(silentToken)

        return requestManager.executeSingle(
            request = url.toHttpUrl().newBuilder().build().post(
                json = body
            ),
            typeToken = object : TypeToken<VkAccessTokenDto>() {},
            key = "data"
        )
    }

    /**
     * Получение информации о вк токене
     */
    fun getVkTokenState(
        userId: String
    ): Single<VkTokenStateDto> {
        // userId is put into the path as given, for example "42" gives user/42/social_accounts/vk,
        // and the request is a plain GET with no body.
        return requestManager.executeSingle(
            request = (apiUrlProvider.value + "user/$userId/social_accounts/vk")
                .toHttpUrl().newBuilder().build().get(),
            typeToken = object : TypeToken<VkTokenStateDto>() {},
            key = "data"
        )
    }

    /**
     * Сматчить вк юзера
     * @param silentTokens silent tokens
     */
    fun matchUsers(
        silentTokens: List<VkSilentTokenDto>
    ): Single<Map<String, List<MatchedUserDto>>> {
        // The body is a JSON array with one token-and-hash object per silent token. The reply is
        // read as a map from string keys to lists of matched users.
        val url = apiUrlProvider.value + "auth/vk/match/users"
        val body = gson.toJson(silentTokens)

        return requestManager.executeSingle(
            request = url.toHttpUrl().newBuilder().build().post(
                json = body
            ),
            typeToken = object : TypeToken<Map<String, List<MatchedUserDto>>>() {},
            key = "data"
        )
    }

    /**
     * @param params silent tokens
     */
    fun matchingVk(
        params: List<VkSilentTokenDto>
    ): Single<List<UserMatch>> {
        // Sends the same array body as matchUsers but to auth/vk/match/token, and reads the reply
        // as a flat list of UserMatch.
        val url = apiUrlProvider.value + "auth/vk/match/token"
        val body = gson.toJson(params)

        return requestManager.executeSingle(
            request = url.toHttpUrl().newBuilder().build().post(
                json = body
            ),
            typeToken = object : TypeToken<List<UserMatch>>() {},
            key = "data"
        )
    }

    /**
     * Binds a VK token through the AddVkTokenMutation GraphQL call. The Apollo client comes from a
     * Provider handed to toSingle, and forceBinding is passed on unchanged.
     */
    fun vkTokenAdd(
        accessToken: String,
        userId: String,
        forceBinding: Boolean
    ): Single<AddVkTokenMutation.Data> {
        // silentToken and hash are passed as present nulls, not absent values.
        return AddVkTokenMutation(
            vkUserId = Optional.present(userId),
            accessToken = Optional.present(accessToken),
            silentToken = Optional.present(null),
            hash = Optional.present(null),
            forceBinding = Optional.present(forceBinding),
        ).toSingle(apolloClient, responseHandler)
    }
}
