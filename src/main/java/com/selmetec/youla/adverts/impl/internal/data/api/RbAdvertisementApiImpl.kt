/*
 * Fetches one advertisement for a slot over HTTP and maps its DTO into RbAdvertisement.
 * loadRbAdvertisement builds the URL, and addQueryParams appends the caller's parameters plus an
 * optional preview flag from the cached A/B config. The GET then runs through the external request
 * manager, and RbAdvertisementMapper maps the parsed DTO.
 */
package com.selmetec.youla.adverts.impl.internal.data.api

import com.selmetec.youla.adverts.api.data.RbAdvertisement
import com.selmetec.youla.adverts.api.data.RbAdvertisementApi
import com.selmetec.youla.adverts.api.data.RbAdvertisementDto
import com.selmetec.youla.adverts.api.data.RbAdvertisementMapper
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.di.qualifier.ExternalRequestManager
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

internal class RbAdvertisementApiImpl @Inject constructor(
    @ExternalRequestManager private val requestManager: RequestManager,
    private val abConfigProvider: AbConfigProvider,
    private val rbAdvertisementMapper: RbAdvertisementMapper
) : RbAdvertisementApi {

    override fun loadRbAdvertisement(url: String, slotId: Int, params: Map<String, String>): Single<RbAdvertisement> {
        // The slot id is appended to url with no separator, so url must already end where the id
        // belongs. For example, a base ending in a slash with slotId 7 yields that base followed
        // by "7". An unparsable result makes toHttpUrl throw before any Single exists.
        val request = "$url$slotId".toHttpUrl()
            .newBuilder()
            .addQueryParams(params)
            .build()
            .get()

        return requestManager.executeSingle(
                request,
                object : TypeToken<RbAdvertisementDto>() {},
                "root")
                .map(rbAdvertisementMapper::mapToRbAdvertisement)
    }

    /**
     * Caller parameters go first. Then "preview" is added, as its string form, only when
     * advUseTestTargeting is non-null. Because addQueryParameter appends, a caller-supplied
     * "preview" key would appear twice.
     */
    private fun HttpUrl.Builder.addQueryParams(params: Map<String, String>): HttpUrl.Builder = apply {
        for ((key, value) in params) {
            addQueryParameter(key, value)
        }
        abConfigProvider
                .provideAbTestConfigCached()
                .tests
                .advUseTestTargeting
                ?.let { addQueryParameter("preview", it.toString()) }
    }
}
