/*
 * Fetches a category advertisement for an ad slot from an external ad server through the request
 * manager marked as external, returning it as a Single.
 */
package com.selmetec.youla.categories_ad.data

import com.selmetec.youla.di.qualifier.ExternalRequestManager
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import javax.inject.Inject

class CategoriesAdApi @Inject constructor(
    @ExternalRequestManager
    private val requestManager: RequestManager
) {
    private fun addQueryParams(
        urlBuilder: HttpUrl.Builder,
        params: Map<String, String>
    ): HttpUrl.Builder {
        // Each map entry becomes one query parameter, and addQueryParameter encodes the key and
        // the value.
        params.entries.forEach { (key, value) ->
            urlBuilder.addQueryParameter(key, value)
        }
        return urlBuilder
    }

    fun load(
        slotId: Int,
        params: Map<String, String>
    ): Single<CategoriesAd> {
        // The slot id becomes the last path segment and params become the query; for slot 5 and
        // params {a=1}, the path ends in /mobile/5 and the query is a=1.
        val httpUrl = "https://ad.pelraro.ru/mobile/$slotId".toHttpUrl()
            .let { httpUrl -> addQueryParams(httpUrl.newBuilder(), params) }
            .build()
        // The TypeToken tells the request manager to parse the response as CategoriesAd.
        return requestManager.executeSingle(
            httpUrl.get(),
            object : TypeToken<CategoriesAd>() {},
            "root"
        )
    }
}
