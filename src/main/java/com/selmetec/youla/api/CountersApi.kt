/*
 * Loads a user's counters with one GET to the counters path for myUserId, built directly with an
 * OkHttp Request.Builder. RequestManager reads the response's "data" field into Counters.
 */
package com.selmetec.youla.api

import com.selmetec.youla.models.counters.Counters
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.providers.ApiUrlProvider

import com.google.gson.reflect.TypeToken

import io.reactivex.Single

import javax.inject.Inject

import okhttp3.Request

class CountersApi @Inject constructor(
        private val apiUrlProvider: ApiUrlProvider,
        private val requestManager: RequestManager
) {
    fun getCounters(myUserId: String): Single<Counters> =
            requestManager.executeSingle(
                    Request.Builder()
                            .url(apiUrlProvider.value + "counters/" + myUserId)
                            .get()
                            .build(),
                    object : TypeToken<Counters>() {}, "data")
}
