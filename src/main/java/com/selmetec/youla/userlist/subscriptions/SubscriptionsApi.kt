/*
 * Fetches one page of a user's followers, or of the users they follow, and returns it as a Single.
 * Each method builds a GET URL from the base API address, the subscription path and page and limit
 * query parameters. The request manager then parses the list found under the response's "data"
 * key.
 */
package com.selmetec.youla.userlist.subscriptions

import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity as UserEntity
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.toUrl
import com.selmetec.youla.providers.ApiUrlProvider
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject

class SubscriptionsApi @Inject constructor(
        private val urlProvider: ApiUrlProvider,
        private val requestManager: RequestManager
) {

    fun getFollowersUsers(
            userId: String,
            page: Int,
            limit: Int
    ): Single<List<UserEntity>> {
        // The anonymous TypeToken keeps the generic List<UserEntity> type at runtime, so Gson can
        // build typed list elements.
        return requestManager.executeSingle(
                (urlProvider.value + "subscription/$userId/followers").toUrl(
                        mapOf(
                                "page" to "$page",
                                "limit" to "$limit"
                        )
                ).get(),
                object : TypeToken<List<UserEntity>>() {},
                "data"
        )
    }

    /**
     * Same request as getFollowersUsers; only the path segment differs.
     */
    fun getFollowingUsers(
            userId: String,
            page: Int,
            limit: Int
    ): Single<List<UserEntity>> {
        return requestManager.executeSingle(
            (urlProvider.value + "subscription/$userId/following").toUrl(
                mapOf(
                    "page" to "$page",
                    "limit" to "$limit"
                )
            ).get(),
            object : TypeToken<List<UserEntity>>() {},
            "data"
        )
    }
}
