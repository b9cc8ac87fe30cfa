/*
 * Loads a native ad for a slot from an external HTTP endpoint. It builds a GET URL from the slot
 * id, the caller's parameters and an optional preview flag taken from the cached A/B config. The
 * request runs through the external RequestManager with the DTO type token and "root", and the
 * parsed DTO is mapped to RbAdvertisement.
 */
package com.selmetec.youla.nativead.data.api

import com.selmetec.youla.di.qualifier.ExternalRequestManager
import com.selmetec.youla.nativead.data.mapper.RbAdvertisementMapper
import com.selmetec.youla.nativead.data.model.rbAdvertisement.RbAdvertisement
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

class RbAdvertisementApi @Inject constructor(
    @ExternalRequestManager
    private val requestManager: RequestManager,
    private val abConfigProvider: AbConfigProvider,
    private val rbAdvertisementMapper: RbAdvertisementMapper
) {

    /**
     * Adds every caller entry as a query parameter, then adds preview only when
     * advUseTestTargeting is set in the cached config. A "preview" key in params would be sent
     * alongside it.
     */
    private fun HttpUrl.Builder.appendQueryParams(params: Map<String, String>): HttpUrl.Builder {
        params.entries.forEach { addQueryParameter(it.key, it.value) }
        abConfigProvider.provideAbTestConfigCached()
            .tests
            .advUseTestTargeting
            ?.let { addQueryParameter("preview", it.toString()) }
        return this
    }

    fun loadRbAdvertisement(slotId: Int, params: Map<String, String>): Single<RbAdvertisement> {
        // The slot id becomes the last path segment of the request URL.
        val baseUrl = "https://ad.pelraro.ru/mobile/$slotId"

        val request = baseUrl.toHttpUrl().newBuilder()
            .appendQueryParams(params)
            .build()
            .get()

        // Request and mapping errors pass through the Single unchanged. Unlike the category params
        // loader, there is no fallback value here.
        return requestManager.executeSingle(
            request,
            RbAdvertisementDtoTypeToken(),
            "root"
        ).map(rbAdvertisementMapper::mapToRbAdvertisement)
    }
}
