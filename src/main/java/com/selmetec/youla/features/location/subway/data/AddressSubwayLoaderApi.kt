/*
 * Loads subway stations near a location as a Single, putting its coordinates into the URL path and
 * letting RequestManager parse the response's "data" field into SubwayItem objects.
 */
package com.selmetec.youla.features.location.subway.data

import com.selmetec.youla.features.dynamic.presentation.model.SubwayItem
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl

class AddressSubwayLoaderApi @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val requestManager: RequestManager
) {

    fun getSubwayByCoordsSingle(location: ExtendedLocation): Single<List<SubwayItem>> {
        // Coordinates use Double's toString: lat 55.75 and lng 37.62 give
        // .../subway_by_coords/55.75/37.62.
        val subwayUrl = "${apiUrlProvider.value}field_schemes/references/subway_by_coords/${location.lat}/${location.lng}"
        // toHttpUrl throws IllegalArgumentException for a malformed URL at call time, not as an
        // error inside the returned Single.
        val request = subwayUrl.toHttpUrl().newBuilder().build().get()
        return requestManager.executeSingle(request, object : TypeToken<List<SubwayItem>>(){}, "data")
    }
}
