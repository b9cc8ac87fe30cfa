/*
 * Builds OkHttp requests for the tariff plan and user tariff endpoints and runs them through
 * RequestManager, returning RxJava sources. Each method appends a fixed path to
 * apiUrlProvider.value, parses it with toHttpUrl and wraps it in a GET, POST or PUT request. The
 * cancel call expects no body back and returns a Completable. The other calls pass a Gson
 * TypeToken and the key "data" so that RequestManager can map the response to a DTO.
 */
package com.selmetec.youla.tariff.plans.data.api

import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.network.utils.put
import com.selmetec.youla.tariff.plans.data.dto.TariffPlansDto
import com.selmetec.youla.tariff.plans.data.dto.TariffShortDto
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl

class TariffPlanApi @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val requestManager: RequestManager,
) {
    fun getTariffPlans(): Single<TariffPlansDto> {
        // The path is joined by plain concatenation, so the base URL must end with a slash.
        // toHttpUrl throws IllegalArgumentException if the joined string is not a valid URL.
        val httpUrl = "${apiUrlProvider.value}shops/tariffs/plans".toHttpUrl()
            .newBuilder()
            .build()

        val request = get(httpUrl)

        return requestManager.executeSingle(
            request = request,
            typeToken = object : TypeToken<TariffPlansDto>() {},
            key = "data",
        )
    }

    fun cancelDeferredTariff(): Completable {
        val httpUrl = "${apiUrlProvider.value}shops/user/tariffs/deferred/cancel".toHttpUrl()
            .newBuilder()
            .build()

        val request = httpUrl.post()

        return requestManager.executeCompletable(request)
    }

    fun toggleTariffAutoProlongation(
        body: String,
        userTariffId: String,
    ): Single<TariffShortDto> {
        // userTariffId is put into the path unescaped, so it must be a single path segment. The
        // body is sent exactly as the caller serialized it.
        val httpUrl = "${apiUrlProvider.value}shops/user/tariffs/$userTariffId/autoprolongation".toHttpUrl()
            .newBuilder()
            .build()

        val request = httpUrl.put(body)

        return requestManager.executeSingle(
            request = request,
            typeToken = object : TypeToken<TariffShortDto>() {},
            key = "data",
        )
    }

    fun createTariffByPlan(body: String): Single<TariffShortDto> {
        val httpUrl = "${apiUrlProvider.value}shops/user/tariffs/plan".toHttpUrl()
            .newBuilder()
            .build()

        val request = httpUrl.post(body)

        return requestManager.executeSingle(
            request = request,
            typeToken = object : TypeToken<TariffShortDto>() {},
            key = "data",
        )
    }
}
