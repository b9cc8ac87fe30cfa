/*
 * Fetches and resets counters over HTTP. Each method builds an OkHttp request on the base URL from
 * ApiUrlProvider and hands it to RequestManager. The returned Single yields a CountersDto taken
 * from the response's "data" field.
 */
package com.selmetec.youla.features.counter.data

import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.post

import com.google.gson.reflect.TypeToken

import io.reactivex.Single

import javax.inject.Inject

import okhttp3.Request

class CountersApi @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val requestManager: RequestManager
) {
    fun getCounters(myUserId: String): Single<CountersDto> {
        // The user id is appended raw as a path segment, so "42" gives base + "counters/42".
        val url = apiUrlProvider.value + "counters/${myUserId}"
        val request = Request.Builder()
            .url(url)
            .get()
            .build()
        return requestManager.executeSingle(
            request,
            object : TypeToken<CountersDto>() {},
            "data"
        )
    }

    fun resetCounters(): Single<CountersDto> {
        // This takes no user id and names only the subscriptions counter in its path.
        val url = apiUrlProvider.value + "counters/reset/subscriptions"
        val request = Request.Builder()
            .url(url)
            .post()
            .build()
        return requestManager.executeSingle(
            request,
            object : TypeToken<CountersDto>() {},
            "data"
        )
    }
}
