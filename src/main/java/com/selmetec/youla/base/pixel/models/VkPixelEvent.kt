package com.selmetec.youla.base.pixel.models

import okhttp3.HttpUrl
import org.json.JSONArray
import org.json.JSONObject

class VkPixelEvent(
    private val settings: PixelAnalyticsSettings,
    private val eventType: EventType,
    private val categoryId: String? = null,
    id: String? = null,
    price: Long? = null,
    oldPrice: Long? = null,
    private val searchString: String? = null,
) : PixelEvent {

    /**
     * Example: id null, price 100, oldPrice null still creates a product, which gives products
     * [{"price":100}].
     */
    private val product = if (id != null || price != null || oldPrice != null)
        PixelProduct(id, price, oldPrice)
    else
        null


    override val url: String
        get() {
            val urlBuilder = HttpUrl.Builder()
                .scheme("https")
                .host("vk.com")
                .addEncodedPathSegments("rtrg")
                .addQueryParameter("p", settings.pixelCode)
                .addQueryParameter("device_id", settings.deviceId)
                .addQueryParameter("products_event", eventType.type)

            val productsParams = buildProductsParams()
            // HttpUrl.Builder percent-encodes the JSON, so its braces and quotes are safe in the
            // query.
            urlBuilder.addQueryParameter("products_params", productsParams)
            return urlBuilder.build().toString()
        }

    private fun buildProductsParams(): String = buildParamsJson(product?.let {
        JSONArray().put(buildProductJson(it.id, it.price, it.oldPrice))
    }).toString()

    /**
     * putOpt skips null values. With no product, search string or category, the parameter is the
     * string {}.
     */
    private fun buildParamsJson(productJson: JSONArray?) = JSONObject()
        .putOpt("search_string", searchString)
        .putOpt("category_ids", categoryId)
        .putOpt("products", productJson)

    private fun buildProductJson(productId: String?, price: Long?, oldPrice: Long?) = JSONObject()
        .putOpt("id", productId)
        .putOpt("price", price)
        .putOpt("price_old", oldPrice)
}
