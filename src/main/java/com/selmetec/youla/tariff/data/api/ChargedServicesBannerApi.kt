/*
 * Fetches tariff info banners as an RxJava Single. It builds the URL from the injected base
 * address and hands the request to RequestManager, which runs it and parses the response.
 */
package com.selmetec.youla.tariff.data.api

import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.tariff.models.dto.TariffBanners

import com.google.gson.reflect.TypeToken

import io.reactivex.Single

import javax.inject.Inject

import okhttp3.HttpUrl.Companion.toHttpUrl

class ChargedServicesBannerApi @Inject constructor(
        private val urlProvider: ApiUrlProvider,
        private val requestManager: RequestManager
) {

    fun getTariffBanners(): Single<TariffBanners> {
        // The base value is joined directly to the path, so it needs a trailing slash, and
        // toHttpUrl throws on a malformed URL.
        val url = "${urlProvider.value}shops/tariffs/info_banners".toHttpUrl()
                .newBuilder()
                .build()

        val request = url.get()
        // The anonymous TypeToken subclass keeps the TariffBanners type available to Gson at
        // runtime.
        return requestManager.executeSingle(
                request,
                object : TypeToken<TariffBanners>() {},
                "data"
        )
    }
}
