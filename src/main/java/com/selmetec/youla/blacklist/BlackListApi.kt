/*
 * Talks to the blacklist endpoint. A GET reads one page of blocked users, and adding and removing
 * share a single POST that carries the real verb in an X-HTTP-Method-Override header. Every
 * response is parsed by RequestManager.executeSingle into a list of UserEntity taken from the
 * response's data field.
 */
package com.selmetec.youla.blacklist

import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity as UserEntity
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.providers.ApiUrlProvider

import com.google.gson.reflect.TypeToken

import io.reactivex.Single

import javax.inject.Inject

import okhttp3.HttpUrl.Companion.toHttpUrl

import org.json.JSONArray
import org.json.JSONObject

class BlackListApi @Inject constructor(
        private val apiUrlProvider: ApiUrlProvider,
        private val rm: RequestManager
) {

    fun getBlackList(page: Int, limit: Int): Single<List<UserEntity>> {
        // page and limit go into the query string unchanged, and the repository supplies its fixed
        // page size as limit.
        val url = apiUrlProvider.value + "blacklist?page=$page&limit=$limit"
        // toHttpUrl throws IllegalArgumentException if the base URL plus path is not a valid HTTP
        // URL.
        val request = url.toHttpUrl().newBuilder()
                .build()
                .get()

        return rm.executeSingle(request, object : TypeToken<List<UserEntity>>() {}, "data")
    }

    private fun toggleUserBlockedStatus(
            userId: String,
            overrideMethod: String
    ): Single<List<UserEntity>> {
        val url = apiUrlProvider.value + "blacklist"
        // Only the single userId is sent, wrapped in a one-element array under blocked_user_ids.
        val body = JSONObject().apply {
            put("blocked_user_ids", JSONArray(listOf(userId)))
        }
        // The override header makes the server treat this POST as PUT when adding or DELETE when
        // removing, and both replies are read as the updated list.
        val request = url.toHttpUrl().newBuilder()
                .build()
                .post(body.toString()).newBuilder().addHeader("X-HTTP-Method-Override", overrideMethod).build()

        return rm.executeSingle(request, object : TypeToken<List<UserEntity>>() {}, "data")
    }

    fun addToBlackList(userId: String): Single<List<UserEntity>> {
        return toggleUserBlockedStatus(userId, "PUT")
    }

    fun removeFromBlackList(userId: String): Single<List<UserEntity>> {
        return toggleUserBlockedStatus(userId, "DELETE")
    }
}
