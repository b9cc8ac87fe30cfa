/*
 * Wraps the carousel endpoints in RxJava. getCarouselPage fetches one page of products, records an
 * analytics pixel session for them, and maps them to ProductEntity with the manager's Gson.
 * deleteCarousel sends a DELETE. Both wrap the network call in fromCallable, so nothing runs until
 * subscription, and both turn a failed status into ServerDetailException.
 */
package com.selmetec.youla.services

import com.selmetec.youla.analitycs.api.pixel.PixelEngine
import com.selmetec.youla.exceptions.ServerDetailException
import com.selmetec.youla.analitycs.api.pixel.PixelSession
import com.selmetec.youla.analytics.fillUpFromProductJson
import com.selmetec.youla.models.buildCarouselSessionKey
import com.selmetec.youla.models.entity.CarouselGroup
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.network.YParams
import com.selmetec.youla.network.YRequestManager
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import java.lang.reflect.Type
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

class CarouselService @Inject constructor(
    private val requestManager: YRequestManager,
    private val pixelEngine: PixelEngine
) {

    /**
     * Cached list type used to map the data array to ProductEntity objects.
     */
    private val productListType: Type by lazy {
        object : TypeToken<List<ProductEntity>>() {}.type
    }

    private val groupType by lazy {
        object : TypeToken<List<CarouselGroup>>() {}.type
    }

    /**
     * The carouselId is not sent in the request; it only keys the analytics session written for
     * this page.
     */
    fun getCarouselPage(params: YParams, carouselId: String): Single<List<ProductEntity>> {
        return Single.fromCallable {
            val request = requestManager.run {
                val builder = requestBuilder
                val url = YRequestManager.getUrl("carousel/feed", params)
                builder.url(url)
                builder.build()
            }

            // use closes the response whether parsing succeeds or throws.
            requestManager.executeRequest(request).use {
                // The body is parsed before the status check so that an error response's JSON can
                // be passed to ServerDetailException; a body that is not a JSON object throws here
                // instead.
                val response = JSONObject(it.body?.string())
                if (it.isSuccessful) {
                    val data = response.getJSONArray("data")
                    // Analytics are recorded from the raw array before the Gson mapping, so a page
                    // that later fails to map has still been recorded.
                    writeAnalyticsForCarouselPage(data, carouselId)
                    return@fromCallable requestManager.gson.fromJson<List<ProductEntity>>(data.toString(), productListType)
                } else {
                    throw ServerDetailException(response)
                }
            }
        }
    }

    /**
     * Only the status matters on success; the body is still parsed so its details can go into the
     * exception.
     */
    fun deleteCarousel(params: YParams): Completable {
        return Completable.fromCallable {
            val request = requestManager.run {
                val builder = requestBuilder
                val url = YRequestManager.getUrl("carousel", params)
                builder.url(url)
                builder.delete()
                builder.build()
            }

            requestManager.executeRequest(request).use {
                val response = JSONObject(it.body?.string())
                if (!it.isSuccessful) {
                    throw ServerDetailException(response)
                }
            }
        }
    }

    /**
     * Uses the carousel_feed prefix, so the session key is built from carousel_feed and the
     * carousel id.
     */
    private fun writeAnalyticsForCarouselPage(products: JSONArray, carouselId: String) =
        fillUpPixelSession(products, "carousel_feed", carouselId)

    /**
     * Collects every product in the array into one new PixelSession and registers it with the
     * engine under a key built from the prefix and carousel id. An empty array still registers an
     * empty session.
     */
    private fun fillUpPixelSession(
        products: JSONArray,
        prefix: String,
        carouselId: String
    ) {
        val session = PixelSession()
        for (i in 0 until products.length()) {
            session.fillUpFromProductJson(products.getJSONObject(i))
        }
        pixelEngine.addSession(
            buildCarouselSessionKey(prefix, carouselId),
            session
        )
    }
}
