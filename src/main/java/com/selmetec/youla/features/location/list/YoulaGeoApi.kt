/*
 * Fetches cities as a Single by sending a GET to geo/cities under the provider's base URL, with
 * params as the query string, and lets RequestManager parse the response's "data" field into a
 * GeoObject list.
 */
package com.selmetec.youla.features.location.list

import com.selmetec.youla.location.geo.api.data.GeoObject
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.toUrl
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject

class YoulaGeoApi @Inject constructor(
    val requestManager: RequestManager,
    val apiUrlProvider: ApiUrlProvider
) {

    fun getCities(params: Map<String, String>): Single<List<GeoObject>> {
        // The path is appended with no separator, so the base URL must end with a slash.
        val citiesUrl = "${apiUrlProvider.value}geo/cities"
        val request = citiesUrl.toUrl(params).get()

        return requestManager.executeSingle(request, object : TypeToken<List<GeoObject>>() {}, "data")
    }
}
