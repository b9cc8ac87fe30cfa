/*
 * Wraps two subscription endpoints behind RequestManager, each URL built by appending a path to
 * the ApiUrlProvider base: a GET that lists the subscription products of a group, parsed from the
 * response's "data" field into SubscriptionEntity objects, and a PUT that marks a user's
 * subscriptions as viewed.
 */
package com.selmetec.youla.repository.subscription

import com.selmetec.youla.models.entity.SubscriptionEntity
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.YParams
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.put
import com.selmetec.youla.network.utils.toUrl
import com.selmetec.youla.providers.ApiUrlProvider
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl
import javax.inject.Inject

class SubscriptionGroupApi @Inject constructor(
        private val requestManager: RequestManager,
        private val apiUrlProvider: ApiUrlProvider
) {

    fun getSubscriptions(params: YParams): Single<List<SubscriptionEntity>> {
        return requestManager.executeSingle((apiUrlProvider.value + "subscription/products/group").toUrl(params.map).get(),
                object : TypeToken<List<SubscriptionEntity>>() {}, "data")
    }

    fun markSubscriptionAsRead(userId: String): Completable {
        // The user id is joined into the path as is; newBuilder().build() returns the same URL,
        // and put() is called with no body argument.
        return requestManager.executeCompletable((apiUrlProvider.value + "counters/subscriptions/" + userId + "/view")
                .toHttpUrl()
                .newBuilder().build().put())
    }
}
