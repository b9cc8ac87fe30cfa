/*
 * Requests the subway stations near a location in one network call. The latitude and longitude go
 * into the URL path, and the list is parsed from the response's "data" field.
 */
package com.selmetec.youla.loader

import com.selmetec.youla.features.dynamic.presentation.model.SubwayItem
import com.selmetec.youla.models.entity.ExtendedLocation
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.providers.ApiUrlProvider
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl

internal class AddressSubwayLoaderApi @Inject constructor(
        private val apiUrlProvider: ApiUrlProvider,
        private val requestManager: RequestManager) {

    fun getSubwayByCoordsSingle(location: ExtendedLocation): Single<List<SubwayItem>> {
        // No separator is added before field_schemes, so the base URL value must end with a slash.
        val url = "${apiUrlProvider.value}field_schemes/references/subway_by_coords/${location.lat}/${location.lng}"

        val httpUrl = url.toHttpUrl()
            .newBuilder()
            .build()
        // The anonymous TypeToken keeps the generic List type for Gson at runtime.
        return requestManager.executeSingle(
            httpUrl.get(),
            object : TypeToken<List<SubwayItem>>() {},
            "data"
        )
    }
}
