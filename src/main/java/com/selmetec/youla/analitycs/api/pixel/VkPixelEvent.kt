/*
 * Builds an https URL on vk.ru for one event. The pixel code, device id and event type become
 * separate query parameters. Search string, category and product data are packed into one JSON
 * string in products_params. The product is included only when at least one of its fields was
 * given.
 */
package com.selmetec.youla.analitycs.api.pixel

import okhttp3.HttpUrl
import org.json.JSONArray
import org.json.JSONObject

class VkPixelEvent(private val pixelSettings: PixelAnalyticsSettings,
                   private val pixelEventType: PixelEventType,
                   private val categoryId: String? = null,
                   id: String? = null,
                   price: Long? = null,
                   oldPrice: Long? = null,
                   private val searchString: String? = null) : PixelEvent {

    /**
     * With id, price and oldPrice all null, no product is kept and the products array is left out
     * of the JSON.
     */
    private val product: PixelProduct? = if (id != null || price != null || oldPrice != null)
        PixelProduct(id, price, oldPrice) else null

    private fun buildParamsJson(productJson: JSONArray?): JSONObject {

        // putOpt skips null values, so absent fields are omitted rather than written as null; with
        // nothing set, products_params is "{}".
        return JSONObject()
            .putOpt("search_string", searchString)
            .putOpt("category_ids", categoryId)
            .putOpt("products", productJson)
    }

    private fun buildProductJson(productId: String?, price: Long?, oldPrice: Long?): JSONObject {
        return JSONObject()
            .putOpt("id", productId)
            .putOpt("price", price)
            .putOpt("price_old", oldPrice)
    }

    private fun buildProductsParams(): String {
        // The single product is wrapped in a one-element array; a null product yields a null
        // array, which putOpt then drops.
        val productJSONList = product?.let {
            val productJson = buildProductJson(it.id, it.price, it.oldPrice)
            JSONArray().put(productJson)
        }
        return buildParamsJson(productJSONList).toString()
    }

    override fun getUrl(): String {
        val httpUrlBuilder = HttpUrl.Builder()
            .scheme("https")
            .host("vk.ru")
            .addEncodedPathSegments("rtrg")
            .addQueryParameter("p", pixelSettings.pixelCode)
            .addQueryParameter("device_id", pixelSettings.deviceId)
            .addQueryParameter("products_event", pixelEventType.type)

        // products_params is always added, even when empty, and the builder percent-encodes the
        // JSON text.
        httpUrlBuilder.addQueryParameter("products_params", buildProductsParams())
        return httpUrlBuilder.build().toString()
    }
}
