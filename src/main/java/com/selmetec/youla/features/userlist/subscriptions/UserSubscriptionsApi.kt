/*
 * Fetches one page of a user's followers or followed users from the REST API. Both methods build
 * the URL from apiUrlProvider.value plus subscription/{userId}/followers or /following, add page
 * and limit as query parameters, send a GET through RequestManager, and parse the response's
 * "data" field into a list of LegacyUserEntity.
 */
package com.selmetec.youla.features.userlist.subscriptions

import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.toUrl
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject

class UserSubscriptionsApi @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val rm: RequestManager,
) {

    fun getFollowersUsers(userId: String, page: Int, limit: Int): Single<List<LegacyUserEntity>> {
        // The anonymous TypeToken keeps the generic list type, so Gson can deserialize into
        // List<LegacyUserEntity>.
        return rm.executeSingle(
            "${apiUrlProvider.value}subscription/${userId}/followers"
                .toUrl(mapOf("page" to "$page", "limit" to "$limit"))
                .get(),
            object : TypeToken<List<LegacyUserEntity>>() {}, "data")
    }

    fun getFollowingUsers(userId: String, page: Int, limit: Int): Single<List<LegacyUserEntity>> {
        return rm.executeSingle(
            "${apiUrlProvider.value}subscription/${userId}/following"
                .toUrl(mapOf("page" to "$page", "limit" to "$limit"))
                .get(),
            object : TypeToken<List<LegacyUserEntity>>() {}, "data")
    }
}
