/*
 * Builds HTTP requests for two subscription endpoints relative to the base API URL and hands them
 * to RequestManager, returning Rx types that do nothing until they are subscribed.
 */
package com.selmetec.youla.subscriptions.impl.internal.data

import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.put
import com.selmetec.youla.network.utils.toUrl
import com.selmetec.youla.presentation.model.YParams
import com.selmetec.youla.subscriptions.api.SubscriptionEntity

import com.google.gson.reflect.TypeToken

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Api for subscriptions.
 */
class SubscriptionGroupApi @Inject constructor(
    private val requestManager: RequestManager,
    private val apiUrlProvider: ApiUrlProvider,
) {

    /**
     * Path segments are appended directly after the base value, so any separator before them must
     * already be part of that value; the query comes from params.map, and the type token and the
     * "data" key are passed on so the request manager can produce the list.
     */
    fun getSubscriptionsGroup(params: YParams): Single<List<SubscriptionEntity>> =
        requestManager.executeSingle(
            apiUrlProvider.value
                .plus("subscription")
                .plus("/")
                .plus("products")
                .plus("/")
                .plus("group")
                .toUrl(params.map)
                .get(),
            object : TypeToken<List<SubscriptionEntity>>() {},
            "data"
        )

    /**
     * userId is inserted unescaped as a path segment, and toHttpUrl throws
     * IllegalArgumentException if the joined string is not a valid URL.
     */
    fun markSubscriptionAsRead(userId: String): Completable =
        requestManager.executeCompletable(
            apiUrlProvider.value
                .plus("counters")
                .plus("/")
                .plus("subscriptions")
                .plus("/")
                .plus(userId)
                .plus("/")
                .plus("view")
                .toHttpUrl()
                .newBuilder()
                .build()
                .put()
        )
}
