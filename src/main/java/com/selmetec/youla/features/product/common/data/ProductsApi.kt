/*
 * Builds product HTTP requests against the base URL from ApiUrlProvider and runs them through
 * RequestManager, returning RxJava Singles. The list methods turn a GetProductsRequest into a
 * query map and let RequestManager deserialize the response's "data" field through Gson
 * TypeTokens. The single-product calls take the raw response string and pull JSON out of it
 * locally. The class keeps no mutable state beyond its injected collaborators, so its methods need
 * no call order.
 */
package com.selmetec.youla.features.product.common.data

import com.selmetec.youla.base.utils.ktx.getBinaryString
import com.selmetec.youla.data.model.GetProductsRequest
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.features.product.add_product.data.PublishStrategyDto
import com.selmetec.youla.features.product.add_product.data.PublishStrategyRequestDto
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.delete
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.network.utils.toUrl
import com.selmetec.youla.network.utils.toUrlQueryParamsMap
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject
import javax.inject.Inject

class ProductsApi @Inject constructor(
        private val apiUrlProvider: ApiUrlProvider,
        private val requestManager: RequestManager,
        private val gson: Gson
) {

    fun loadUserProducts(request: GetProductsRequest): Single<List<ProductEntity>> {
        // The owner id goes into the path here and is also sent again as the owner_id query
        // parameter.
        val endpoint = "${apiUrlProvider.value}user/${request.ownerId}/profile/products"
        val queryParams = hashMapOf(
                "limit" to request.pageLimit.toString(),
                "page" to request.page.toString(),
                "owner_id" to request.ownerId,
                "target_user" to request.targetUser
        )
        // Each optional filter is added only when its list is non-empty, so an empty list sends no
        // key at all rather than an empty value.
        if (request.categoriesId.isNotEmpty()) {
            // Ids are turned into strings before being expanded into entries under the
            // "categories" name; putAll overwrites any key already present.
            queryParams.putAll(request.categoriesId.map { it.toString() }.toUrlQueryParamsMap("categories"))
        }
        if (request.subCategoriesId.isNotEmpty()) {
            queryParams.putAll(request.subCategoriesId.map { it.toString() }.toUrlQueryParamsMap("subcategories"))
        }
        if (request.vasTypes.isNotEmpty()) {
            queryParams.putAll(request.vasTypes.toUrlQueryParamsMap("available_promotion_types"))
        }
        // A null showInactive leaves the parameter out entirely; otherwise the Boolean is encoded
        // through getBinaryString.
        request.showInactive?.let { showInactive ->
            queryParams["show_inactive"] = showInactive.getBinaryString()
        }

        // The anonymous TypeToken subclass keeps the generic List<ProductEntity> type at runtime,
        // which a plain class literal would lose; "data" names the response field to deserialize.
        return requestManager.executeSingle(endpoint.toUrl(queryParams).get(),
                object : TypeToken<List<ProductEntity>>() {}, "data"
        )
    }

    fun getProducts(
        request: GetProductsRequest
    ): Single<List<ProductEntity>> {
        // Unlike loadUserProducts, the whole path comes from productsTypeUri appended straight to
        // the base URL, and no category, subcategory or promotion filters are sent.
        val endpoint = apiUrlProvider.value + request.productsTypeUri
        val queryParams = mutableMapOf(
            "page" to request.page.toString(),
            "limit" to request.pageLimit.toString(),
            "owner_id" to request.ownerId,
            "target_user" to request.targetUser
        )
        request.showInactive?.let { showInactive ->
            queryParams["show_inactive"] = showInactive.getBinaryString()
        }

        return requestManager.executeSingle(
            endpoint.toUrl(queryParams).get(),
            object : TypeToken<List<ProductEntity>>() {}, "data"
        )
    }

    /**
     * If the body lacks a "data" object, JSONObject throws JSONException inside map, so the Single
     * fails instead of emitting.
     */
    fun getProduct(productId: String, params: Map<String, String>): Single<JSONObject> =
            requestManager.executeSingleRaw(
                    """${apiUrlProvider.value}product/$productId""".toUrl(params).get()
            ).map(::parseData)


    /**
     * The response body is passed through as an unparsed string.
     */
    fun deleteProduct(productId: String, params: Map<String, String>): Single<String> =
            requestManager.executeSingleRaw(
                    """${apiUrlProvider.value}product/$productId""".toUrl(params).delete()
            )

    fun isAllowedPublish(productId: String):Single<PublishAllowedDto>{
        val endpoint = """${apiUrlProvider.value}product/$productId/is_publish_allowed"""
        // No query parameters are needed here, so the URL is parsed directly; toHttpUrl throws
        // IllegalArgumentException on a malformed URL.
        return requestManager.executeSingle(
                endpoint.toHttpUrl().newBuilder().build().get(),
                object: TypeToken<PublishAllowedDto>(){},"data")
    }

    fun setProductFirePromo(productId: String): Single<DetailedResponse> =
            requestManager.executeSingleRaw(
                    ("${apiUrlProvider.value}products/$productId/fire_promo").toHttpUrl().newBuilder().build().post()
            ).map(::parseDetailedResponse)

    internal fun getPublishStrategy(params: PublishStrategyRequestDto): Single<PublishStrategyDto> {
        val endpoint = """${apiUrlProvider.value}products/publish/strategy""".toHttpUrl().newBuilder().build()
        val type = object : TypeToken<PublishStrategyDto>() {}
        // The request DTO is serialized with Gson and sent as the POST body.
        val body = gson.toJson(params)

        return requestManager.executeSingle(
                endpoint.post(body), type, "data"
        )
    }

    fun postArchivate(productId: String, params: Map<String, String>): Single<JSONObject> =
            requestManager.executeSingleRaw(
                    """${apiUrlProvider.value}products/$productId/archivate""".toUrl(params).post()
            ).map(::parseArchivateData)

    private fun parseData(it: String): JSONObject {
        return JSONObject(it).getJSONObject("data")
    }

    private fun parseArchivateData(it: String): JSONObject {
        return JSONObject(it).getJSONObject("data")
    }

    /**
     * Both "data" and "detail" are required; if either is missing, JSONException fails the Single.
     */
    private fun parseDetailedResponse(it: String): DetailedResponse {
        val data = JSONObject(it)
        return DetailedResponse(
                data = data.getJSONObject("data"),
                detail = data.getString("detail")
        )
    }


    data class DetailedResponse(
            val data: JSONObject,
            val detail: String
    )
}
