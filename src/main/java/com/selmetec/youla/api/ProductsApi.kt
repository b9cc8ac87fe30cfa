/*
 * Wraps the product endpoints: listing a user's products, reading, archiving and deleting one
 * product, promoting it, and asking for a publish strategy. Each method builds a URL from the
 * provider's base value, attaches parameters either as a query string through toUrl or as a JSON
 * body, and passes the request to RequestManager. Typed methods let RequestManager parse the reply
 * with a TypeToken; the raw methods get the body as a string and unwrap the "data" object
 * themselves with org.json.
 */
package com.selmetec.youla.api

import com.selmetec.youla.models.DetailedResponse
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.delete
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.network.utils.toUrl
import com.selmetec.youla.product.GetProductsRequest
import com.selmetec.youla.product.data.dto.PublishStrategyDto
import com.selmetec.youla.product.data.dto.PublishStrategyRequestDto
import com.selmetec.youla.providers.ApiUrlProvider
import com.selmetec.youla.utils.ktx.getBinaryString
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject
import javax.inject.Inject

class ProductsApi @Inject constructor(
        private val apiUrlProvider: ApiUrlProvider,
        private val requestManager: RequestManager
) {

    /**
     * The path comes from the request itself, so one method serves whatever product list
     * productsTypeUri names.
     */
    fun getProducts(request: GetProductsRequest): Single<List<ProductEntity>> {
        val url = (apiUrlProvider.value + request.productsTypeUri)

        val params = mutableMapOf<String, String>().apply {
            put("page", request.page.toString())
            put("limit", request.pageLimit.toString())
            put("owner_id", request.ownerId)
            put("target_user", request.targetUser)
            // show_inactive is sent only when the flag is non-null, formatted by getBinaryString;
            // owner_id and target_user are always sent.
            request.showInactive?.let { showInActive -> put("show_inactive", showInActive.getBinaryString()) }
        }

        val generatedUrl = url.toUrl(params)
        return requestManager.executeSingle(
                generatedUrl.get(),
                object: TypeToken<List<ProductEntity>>() {},
                "data"
        )
    }

    fun loadUserProducts(request: GetProductsRequest): Single<List<ProductEntity>> {
        // Unlike getProducts, the owner id goes into the path as well as into owner_id, so owner
        // "u1" gives user/u1/profile/products.
        val url = apiUrlProvider.value + "user/" + request.ownerId + "/profile/products"

        val params = hashMapOf<String, String>().apply {
            put("limit", request.pageLimit.toString())
            put("page", request.page.toString())
            put("owner_id", request.ownerId)
            put("target_user", request.targetUser)
            request.showInactive?.let { showInActive -> put("show_inactive", showInActive.getBinaryString()) }
        }

        val generatedUrl = url.toUrl(params)
        return requestManager.executeSingle(
                generatedUrl.get(),
                object: TypeToken<List<ProductEntity>>() {},
                "data"
        )
    }

    fun setProductFirePromo(productId: String): Single<DetailedResponse> {
        val url = (apiUrlProvider.value + "products/" + productId + "/fire_promo").toHttpUrl()
        return requestManager.executeSingleRaw(
                        url.newBuilder().build().post()
                ).map {
                    // JSONObject throws JSONException when the body is not JSON or lacks "data" or
                    // "detail", and because this runs inside map, RxJava turns that into an error
                    // of the Single.
                    val commonApiResponse = JSONObject(it)
                    val obj = commonApiResponse.getJSONObject("data")
                    val detail = commonApiResponse.getString("detail")
                    DetailedResponse(obj, detail)
                }
    }

    /**
     * params become query parameters; the Single yields only the "data" object, so other top-level
     * fields of the reply are dropped.
     */
    fun getProduct(productId: String, params: Map<String, String>): Single<JSONObject> {

        val apiUrl = (apiUrlProvider.value + "product/" + productId)
        val generatedUrl = apiUrl.toUrl(params)

        return requestManager.executeSingleRaw(
                generatedUrl.get()
        ).map {
            val commonApiResponse = JSONObject(it)
            commonApiResponse.getJSONObject("data")
        }
    }

    fun postArchivate(productId: String, params: Map<String, String>): Single<JSONObject> {
        val apiUrl = apiUrlProvider.value + "products/" + productId + "/archivate"
        val generatedUrl = apiUrl.toUrl(params)

        return requestManager.executeSingleRaw(
                generatedUrl.post()
        ).map {
            val commonApiResponse = JSONObject(it)
            commonApiResponse.getJSONObject("data")
        }
    }

    /**
     * Returns the raw response body unparsed, so callers must interpret it themselves.
     */
    fun deleteProduct(productId: String, params: Map<String, String>): Single<String> {
        val apiUrl = (apiUrlProvider.value + "product/" + productId)
        val generatedUrl = apiUrl.toUrl(params)

        return requestManager.executeSingleRaw(
                generatedUrl.delete()
        )
    }

    /**
     * The request DTO is sent as a JSON body, so its SerializedName keys become the wire keys.
     */
    fun getPublishStrategy(params: PublishStrategyRequestDto): Single<PublishStrategyDto> {
        // A new Gson is created on each call to serialize the DTO into the POST body.
        val endpoint = """${apiUrlProvider.value}products/publish/strategy""".toHttpUrl().newBuilder().build()
        return requestManager.executeSingle(
                endpoint.post(Gson().toJson(params)),
                object : TypeToken<PublishStrategyDto>() {},
                "data"
        )
    }
}
