/*
 * Builds carousel endpoint URLs from the API base URL, a path and the given query parameters, then
 * hands the GET and DELETE requests to RequestManager. The page request returns the raw
 * JSONObject, which CarouselService unpacks. Deletion reports only completion or an error.
 */
package com.selmetec.youla.features.feed.data

import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.delete
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.toUrl
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import org.json.JSONObject

class CarouselServiceApi @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val requestManager: RequestManager
) {
    fun getCarouselPage(paramsMap: Map<String, String>): Single<JSONObject> {
        // apiUrlProvider.value is read on each call, so a change to the base URL applies from the
        // next request.
        val request = apiUrlProvider.value
            .plus("carousel/feed")
            .toUrl(paramsMap)
            .get()
        // The type token asks for the response as a JSONObject, and "root" is passed through
        // unchanged to executeSingle.
        return requestManager.executeSingle(
            request,
            object : TypeToken<JSONObject>() {},
            "root"
        )
    }

    fun deleteCarousel(paramsMap: Map<String, String>): Completable {
        val request = apiUrlProvider.value
            .plus("carousel")
            .toUrl(paramsMap)
            .delete()
        return requestManager.executeCompletable(request)
    }
}
