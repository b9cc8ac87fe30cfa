/*
 * Requests city geo objects with caller-supplied query parameters and returns the list parsed from
 * the data field of the response.
 */
package com.selmetec.youla.api

import com.selmetec.youla.geo.data.model.GeoObject
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.toUrl
import com.selmetec.youla.providers.ApiUrlProvider
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject

class YoulaGeoApi @Inject constructor(
    private val requestManager: RequestManager,
    private val apiUrlProvider: ApiUrlProvider
) {

    /**
     * Params go straight to toUrl, so the caller decides the filtering. The anonymous TypeToken
     * keeps the List element type available for parsing.
     */
    fun getCities(params: Map<String, String>): Single<List<GeoObject>> = requestManager
        .executeSingle(
            apiUrlProvider.value
                .plus("geo/cities")
                .toUrl(params)
                .get(),
            object : TypeToken<List<GeoObject>>() {},
            "data"
        )

}
