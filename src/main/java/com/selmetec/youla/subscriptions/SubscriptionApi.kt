/*
 * Builds paged GET requests for a user's following or followers list and hands each to
 * RequestManager, which returns a Single of users read with the key "data".
 */
package com.selmetec.youla.subscriptions

import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity as UserEntity
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.toUrl
import com.selmetec.youla.providers.ApiUrlProvider
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject

class SubscriptionApi @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val rm: RequestManager) {

    fun getFollowingUsers(userId: String, page: Int, limit: Int): Single<List<UserEntity>> {
        // The URL is the provider's base value plus subscription/<userId>/following, and toUrl
        // adds page and limit from the map; for example, page 2 and limit 40 become those two
        // parameters.
        return rm.executeSingle(
            (apiUrlProvider.value + "subscription/" + userId + "/following")
                    .toUrl(mapOf("page" to page.toString(), "limit" to limit.toString())).get(), object : TypeToken<List<UserEntity>>() {}, "data"
        )
    }

    /**
     * This is the same request as getFollowingUsers, except that the path ends in followers.
     */
    fun getFollowersUsers(userId: String, page: Int, limit: Int): Single<List<UserEntity>> {
        return rm.executeSingle(
            (apiUrlProvider.value + "subscription/" + userId + "/followers")
                    .toUrl(mapOf("page" to page.toString(), "limit" to limit.toString())).get(), object : TypeToken<List<UserEntity>>() {}, "data"
        )
    }
}
