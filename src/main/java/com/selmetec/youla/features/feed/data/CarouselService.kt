/*
 * Wraps the carousel HTTP API and records analytics for the products it loads. Deletion passes
 * straight through to the API. Fetching a page takes the "data" array out of the JSON response. It
 * first stores a PixelEngine session for those products, under a key built from "carousel_feed"
 * and the carousel id. It then parses the same array into ProductEntity objects with Gson. Because
 * the session is stored before parsing, a Gson failure still leaves the session in place while the
 * Single fails.
 */
package com.selmetec.youla.features.feed.data

import com.selmetec.youla.analitycs.api.pixel.PixelEngine
import com.selmetec.youla.analitycs.api.pixel.PixelSession
import com.selmetec.youla.analitycs.api.pixel.buildCarouselSessionKey
import com.selmetec.youla.analytics.fillUpFromProductJson
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.presentation.model.YParams
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import java.lang.reflect.Type
import javax.inject.Inject
import org.json.JSONArray

class CarouselService @Inject constructor(
    private val api: CarouselServiceApi,
    private val pixelEngine: PixelEngine,
    private val gson: Gson
) {

    /**
     * The Gson list type is built once on first use and then reused for every page. TypeToken
     * keeps the generic element type, which a plain class literal would lose.
     */
    private val productListTypeLazy = lazy(::createProductListType)

    private val productListType: Type
        get() = productListTypeLazy.value

    private fun createProductListType(): Type = object : TypeToken<List<ProductEntity>>() {}.type

    fun deleteCarousel(params: YParams): Completable = api.deleteCarousel(params.map)

    fun getCarouselPage(
        params: YParams,
        carouselId: String
    ): Single<List<ProductEntity>> =
        api
            .getCarouselPage(params.map)
            .map { response ->
                val products = response.getJSONArray("data")
                // A missing "data" key makes getJSONArray throw inside map, so the Single fails
                // before any session is saved.
                saveCarouselFeed(products, carouselId)
                gson.fromJson<List<ProductEntity>>(
                    products.toString(),
                    productListType
                )
            }

    private fun saveCarouselFeed(products: JSONArray, carouselId: String) {
        saveProductsSession(
            products = products,
            prefix = "carousel_feed",
            id = carouselId
        )
    }

    private fun saveProductsSession(
        products: JSONArray,
        prefix: String,
        id: String
    ) {
        val session = PixelSession()
        // Each product object adds to the same session, so an empty array still registers an empty
        // session under the key.
        for (i in 0 until products.length()) {
            session.fillUpFromProductJson(products.getJSONObject(i))
        }
        pixelEngine.addSession(
            buildCarouselSessionKey(
                prefix,
                id
            ),
            session
        )
    }
}
