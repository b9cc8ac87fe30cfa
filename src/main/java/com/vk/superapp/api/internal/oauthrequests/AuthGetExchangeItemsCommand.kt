/*
 * Fetches the accounts linked to one set of credentials, together with their exchange tokens, in a
 * single VK "execute" script. The result is one VkAuthExchangeLoginData whose main profile is the
 * credentials' own user. There are two routes to it: onExecute sends the script through
 * VKApiManager and ExchangeResponseParser, and the inner WebApiRequest sends the same script with
 * overridden auth and parses the reply itself. Both routes end in Response.toLoginData. Any
 * exception on either route goes to tryToThrowBanException.
 */
package com.vk.superapp.api.internal.oauthrequests

import com.google.gson.annotations.SerializedName
import com.vk.api.generated.account.dto.AccountGetMultiResponseDto
import com.vk.api.generated.auth.dto.AuthGetExchangeTokenResponseDto
import com.vk.api.sdk.VKApiCredentials
import com.vk.api.sdk.VKApiJSONResponseParser
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.VKMethodCall
import com.vk.api.sdk.auth.AccountProfileType
import com.vk.common.api.generated.GsonHolder
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.auth.VkAuthExchangeLoginData
import com.vk.superapp.api.internal.WebApiRequest
import com.vk.superapp.api.internal.WebApiThreadHolder
import com.vk.superapp.api.internal.extensions.toBgObservable
import com.vk.superapp.api.internal.extensions.toObservable
import com.vk.superapp.api.internal.extensions.toUiObservable

import io.reactivex.rxjava3.core.Observable

import org.json.JSONObject

/**
 * The credentials decide whose token signs the request and which returned user becomes the main
 * profile.
 */
internal class AuthGetExchangeItemsCommand(private val credentials: VKApiCredentials) : ExchangeLoginDataApiCommand() {

    fun toBgObservable(): Observable<VkAuthExchangeLoginData> =
        toBgObservable(SuperappApiCore.apiManager, null, "AuthGetExchangeLoginData")

    fun toUiObservable(): Observable<VkAuthExchangeLoginData> =
        toUiObservable(SuperappApiCore.apiManager, null, "AuthGetExchangeLoginData")

    override fun onExecute(manager: VKApiManager): VkAuthExchangeLoginData {
        // Only these credentials are given to the manager before the call, so the script runs as
        // this account.
        manager.setCredentials(listOf(credentials))
        return try {
            val response = requestExchangeData(manager)
            response.toLoginData()
        } catch (e: Throwable) {
            // This also catches the EmptyDataException from toLoginData when the main account is
            // missing.
            tryToThrowBanException(e)
        }
    }

    /**
     * Both inner calls and the outer call use manager.config.version, so they all share one API
     * version.
     */
    private fun requestExchangeData(manager: VKApiManager): Response {
        // One "execute" call fetches the linked accounts together with their exchange tokens
        val call = VKMethodCall.Builder()
            .method("execute")
            .args(
                "code",
                """
                return {
                    multi: API.account.getMulti({v:'${manager.config.version}',fields:'first_name, photo_100, photo_base, profile_type'}),
                    exchange: API.auth.getExchangeToken({v:'${manager.config.version}'})
                };
            """
            )
            .awaitNetwork(true)
            .version(manager.config.version)
            .build()

        return manager.execute(call, ExchangeResponseParser)
    }

    private fun Response.toLoginData(): VkAuthExchangeLoginData {
        val multi = this.multi
        val exchange = this.exchange

        // Profiles without a matching token are dropped. For example, if users 1, 2 and 3 come
        // back but only 1 and 3 have tokens, the result holds 1 and 3 in that order. If
        // usersExchangeTokens is null, the list is empty.
        val items = multi.items.mapNotNull { userFull ->
            val token = exchange.usersExchangeTokens?.find { it.userId == userFull.id }?.commonToken
            // A null or unrecognised profile-type code falls back to AccountProfileType.NORMAL.
            token?.let {
                VkAuthExchangeLoginInfo(
                    userId = userFull.id,
                    profileType = AccountProfileType.findByCode(userFull.profileType?.value) ?: AccountProfileType.NORMAL,
                    avatarUrl = userFull.photo100,
                    firstName = userFull.firstName.toString(),
                    fullName = "${userFull.firstName} ${userFull.lastName}",
                    exchangeToken = it
                )
            }
        }

        // If several items carry the credentials' id, the first one wins. The filter below leaves
        // all of them out of the additional profiles.
        val mainInfo = items.firstOrNull { it.userId == credentials.userId }

        // Additional profiles keep the order of multi.items and carry no fullName.
        val additionalInfos = items.filter { it.userId != credentials.userId }.map {
            VkAuthExchangeLoginData.AdditionalPersonalityData(
                userId = it.userId,
                firstName = it.firstName,
                avatarUrl = it.avatarUrl,
                exchangeToken = it.exchangeToken,
                profileType = it.profileType
            )
        }

        // Without a token-bearing entry for the credentials' own user, there is no login data at
        // all.
        return (mainInfo ?: throw EmptyDataException("AuthGetExchangeItemsCommand: main account is null")).let {
            VkAuthExchangeLoginData(
                userId = it.userId,
                firstName = it.firstName,
                avatarUrl = it.avatarUrl,
                exchangeToken = it.exchangeToken,
                profileType = it.profileType,
                additionalProfiles = additionalInfos,
                fullName = it.fullName
            )
        }
    }

    /**
     * This class is inner so that it can read credentials. It embeds SuperappApiCore.apiVersion
     * rather than a manager's config version.
     */
    inner class AuthGetExchangeItemsWebApiRequest : WebApiRequest<VkAuthExchangeLoginData>("execute") {

        init {
            // Auth comes from these credentials rather than from whatever the API manager
            // currently holds.
            overrideAuth(
                accessToken = credentials.accessToken,
                secret = credentials.secret,
            )

            param(
                "code",
                """
                return {
                    multi: API.account.getMulti({v:'${SuperappApiCore.apiVersion}',fields:'first_name, photo_100, photo_base, profile_type'}),
                    exchange: API.auth.getExchangeToken({v:'${SuperappApiCore.apiVersion}'})
                };
            """
            )
        }

        fun toObservable(): Observable<VkAuthExchangeLoginData> {
            return toObservable(
                apiManager = SuperappApiCore.apiManager,
                method = "AuthGetExchangeLoginData",
                threadHolder = WebApiThreadHolder(),
            )
        }

        override fun parse(responseJson: JSONObject): VkAuthExchangeLoginData {
            return try {
                val gson = GsonHolder.gson
                // The reply must have a top-level "response" object. If it is missing,
                // getJSONObject throws, and the catch below handles it.
                val response = responseJson.getJSONObject("response")
                val model = gson.fromJson(
                    response.toString(),
                    Response::class.java
                )
                model.toLoginData()
            } catch (e: Throwable) {
                tryToThrowBanException(e)
            }
        }
    }

    /**
     * The parsing matches parse in the web request, but without the ban handling, which onExecute
     * adds.
     */
    private object ExchangeResponseParser : VKApiJSONResponseParser<Response> {
        override fun parse(responseJson: JSONObject): Response {
            val response = responseJson.getJSONObject("response")
            return GsonHolder.gson.fromJson(
                response.toString(),
                Response::class.java
            )
        }
    }

    /**
     * The property names match the keys returned by the script, "multi" and "exchange".
     */
    private data class Response(

        @SerializedName("multi")
        val multi: AccountGetMultiResponseDto,

        @SerializedName("exchange")
        val exchange: AuthGetExchangeTokenResponseDto
    )

    /**
     * This holds one account that has a token. Only the main profile keeps fullName.
     */
    private data class VkAuthExchangeLoginInfo(
        val userId: UserId,
        val profileType: AccountProfileType,
        val avatarUrl: String?,
        val firstName: String,
        val fullName: String,
        val exchangeToken: String
    )
}
