/*
 * Builds carousel requests from the API base URL and the given query parameters, then passes them
 * to RequestManager. The feed read returns a Single of JSONObject, and the delete returns a
 * Completable.
 */
package com.selmetec.youla.services

import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.delete
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.toUrl
import com.selmetec.youla.providers.ApiUrlProvider
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import org.json.JSONObject

class CarouselServiceApi @Inject constructor(
        private val apiUrlProvider: ApiUrlProvider,
        private val requestManager: RequestManager
) {

    /**
     * Parameter values may be null here, unlike deleteCarousel, whose map takes only non-null
     * strings.
     */
    fun getCarouselPage(params: Map<String, String?>): Single<JSONObject> =
            get((apiUrlProvider.value + "carousel/feed").toUrl(params)).run {
                requestManager.executeSingle(this, object : TypeToken<JSONObject>() {}, "root")
            }


    /**
     * The params go through toUrl before delete() builds the request, so no body is sent.
     */
    fun deleteCarousel(params: Map<String, String>): Completable =
            (apiUrlProvider.value + "carousel").toUrl(params).delete()
            .run(
                    requestManager::executeCompletable)

}
