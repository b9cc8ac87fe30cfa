/*
 * Calls the server's product-limit endpoints. It can read package offers for a product or for a
 * category and geo type, the user's limits and the limit parameters, buy a package, and mark a
 * limit paid or ended. Each public method builds an OkHttp request from YRequestManager right
 * away. It then wraps the request in a Single whose map runs it through executeRequest only when
 * subscribed. On success the JSON body's "data" object is handed to the manager's Gson for the
 * result type. Any other status throws an exception built from the error body, and use closes the
 * response on both paths.
 */
package com.selmetec.youla.network

import com.selmetec.youla.exceptions.ServerDetailException
import com.selmetec.youla.models.limit.LimitPackagesResponse
import com.selmetec.youla.models.limit.LimitParametersResponse
import com.selmetec.youla.models.limit.PaymentResponse
import com.selmetec.youla.models.limit.ProductLimit
import com.selmetec.youla.models.limit.ProductLimitsResponse
import com.selmetec.youla.models.limit.UserLimitResponse

import io.reactivex.Single

import org.json.JSONObject

import okhttp3.Request
import okhttp3.RequestBody

class LimitService(private val requestManager: YRequestManager) {

    fun getProductLimitPackagesInfo(productId: String): Single<ProductLimitsResponse> {
        val requestBuilder: Request.Builder = requestManager.getRequestBuilder()
        requestBuilder.url(YRequestManager.getUrl("products/$productId/limits/packages", null))
        // The request is built at call time, but executeRequest runs inside map, so the call
        // blocks the subscribing thread and every new subscription sends the request again.
        return Single.just(requestBuilder.build()).map { request: Request? ->
            requestManager.executeRequest(request).use { response ->
                if (response.isSuccessful) {
                    // If the response has no body, body!! throws. If the body has no "data"
                    // object, getJSONObject throws JSONException. Either way the Single ends with
                    // that error instead of a result.
                    val data: JSONObject = JSONObject(response.body!!.string()).getJSONObject("data")
                    return@use requestManager.getGson().fromJson(data.toString(), ProductLimitsResponse::class.java)
                } else throw ServerDetailException(JSONObject(response.body!!.string()))
            }
        }
    }

    fun getLimitPackagesInfoByParams(limit: ProductLimit): Single<LimitPackagesResponse> {
        // Delegates using the limit's category slug and geo type id as the two query values.
        return getLimitPackagesInfoByParams(limit.category.slug, limit.geoType.id)
    }

    fun getLimitPackagesInfoByParams(slugId: String, geoType: Int): Single<LimitPackagesResponse> {
        val params = YParams()
        params.add("slug_id", slugId)
        // geoType goes into the query as its decimal string, for example 2 becomes "2".
        params.add("geo_type", geoType.toString())
        val requestBuilder: Request.Builder = requestManager.getRequestBuilder()
        requestBuilder.url(YRequestManager.getUrl("products/limits/packages", params))
        return Single.just(requestBuilder.build()).map { request: Request? ->
            requestManager.executeRequest(request).use { response ->
                if (response.isSuccessful) {
                    val data: JSONObject = JSONObject(response.body!!.string()).getJSONObject("data")
                    return@use requestManager.getGson().fromJson(data.toString(), LimitPackagesResponse::class.java)
                } else {
                    throw ServerDetailException(JSONObject(response.body!!.string()))
                }
            }
        }
    }

    fun getUserLimits(): Single<UserLimitResponse> {
        val requestBuilder: Request.Builder = requestManager.getRequestBuilder()
        // Unlike the other paths, this one starts with a slash; getUrl receives it exactly as
        // written.
        requestBuilder.url(YRequestManager.getUrl("/products/limits", null))
        return Single.just(requestBuilder.build()).map { request: Request? ->
            requestManager.executeRequest(request).use {
                // On failure this throws a plain Exception holding only the body's "detail"
                // string, not a ServerDetailException. If the error body lacks "detail", a
                // JSONException is thrown instead.
                if (it.isSuccessful) {
                    val data: JSONObject = JSONObject(it.body!!.string()).getJSONObject("data")
                    return@use requestManager.getGson().fromJson(data.toString(), UserLimitResponse::class.java)
                } else throw Exception(JSONObject(it.body!!.string()).getString("detail"))
            }
        }
    }

    fun getLimitParameters(): Single<LimitParametersResponse> {
        val requestBuilder: Request.Builder = requestManager.getRequestBuilder()
        requestBuilder.url(YRequestManager.getUrl("products/limits/parameters", null))
        return Single.just(requestBuilder.build()).map { request: Request? ->
            requestManager.executeRequest(request).use { response ->
                if (response.isSuccessful) {
                    val data: JSONObject = JSONObject(response.body!!.string()).getJSONObject("data")
                    return@use requestManager.getGson().fromJson(data.toString(), LimitParametersResponse::class.java)
                } else throw ServerDetailException(JSONObject(response.body!!.string()))
            }
        }
    }

    /**
     * Buys by category and region. For example, ("auto", 1, 3) posts slug_id "auto", geo_type 1
     * and package_id 3.
     */
    fun buyLimitsPackage(slug: String, geoType: Int, pkgIndex: Int): Single<ProductLimit> {
        val jsonObject = JSONObject()
        jsonObject.put("slug_id", slug)
        jsonObject.put("geo_type", geoType)
        jsonObject.put("package_id", pkgIndex)
        return buyLimitsPackage(jsonObject)
    }

    /**
     * Buys for one product, posting only product_id and package_id.
     */
    fun buyLimitsPackage(productId: String, pkgIndex: Int): Single<ProductLimit> {
        val jsonObject = JSONObject()
        jsonObject.put("product_id", productId)
        jsonObject.put("package_id", pkgIndex)
        return buyLimitsPackage(jsonObject)
    }

    private fun buyLimitsPackage(body: JSONObject): Single<ProductLimit> {
        // In the initializer, body still means the JSONObject parameter, so its text is serialised
        // before the new RequestBody takes the name.
        val body: RequestBody = RequestBody.create(NetworkConstants.MEDIA_TYPE, body.toString())
        val requestBuilder: Request.Builder = requestManager.getRequestBuilder()
        // This is the same path that getLimitPackagesInfoByParams reads with GET. Here it is sent
        // as a POST with the body, and the created ProductLimit is read from "data".
        requestBuilder.url(YRequestManager.getUrl("products/limits/packages", null))
        requestBuilder.post(body)
        return Single.just(requestBuilder.build()).map { request: Request? ->
            requestManager.executeRequest(request).use { response ->
                if (response.isSuccessful) {
                    val data: JSONObject = JSONObject(response.body!!.string()).getJSONObject("data")
                    return@use requestManager.getGson().fromJson(data.toString(), ProductLimit::class.java)
                } else throw ServerDetailException(JSONObject(response.body!!.string()))
            }
        }
    }

    fun paid(productLimitId: String): Single<PaymentResponse> {
        // Sends a PUT with an empty body of NetworkConstants.MEDIA_TYPE, so the limit id in the
        // path is the only input.
        val body: RequestBody = RequestBody.create(NetworkConstants.MEDIA_TYPE, "")
        val requestBuilder: Request.Builder = requestManager.getRequestBuilder()
        requestBuilder.url(YRequestManager.getUrl("products/limits/$productLimitId/paid", null))
        requestBuilder.put(body)
        return Single.just(requestBuilder.build()).map { request: Request? ->
            requestManager.executeRequest(request).use { response ->
                if (response.isSuccessful) {
                    val data: JSONObject = JSONObject(response.body!!.string()).getJSONObject("data")
                    return@use requestManager.getGson().fromJson(data.toString(), PaymentResponse::class.java)
                } else {
                    throw ServerDetailException(JSONObject(response.body!!.string()))
                }
            }
        }
    }

    /**
     * Like paid, this is a PUT with an empty body, but to the end path. Its reply is parsed as
     * UserLimitResponse, the same type getUserLimits returns.
     */
    fun end(productLimitId: String): Single<UserLimitResponse> {
        val body: RequestBody = RequestBody.create(NetworkConstants.MEDIA_TYPE, "")
        val requestBuilder: Request.Builder = requestManager.getRequestBuilder()
        requestBuilder.url(YRequestManager.getUrl("products/limits/$productLimitId/end", null))
        requestBuilder.put(body)
        return Single.just(requestBuilder.build()).map { request: Request? ->
            requestManager.executeRequest(request).use { response ->
                if (response.isSuccessful) {
                    val data: JSONObject = JSONObject(response.body!!.string()).getJSONObject("data")
                    return@use requestManager.getGson().fromJson(data.toString(), UserLimitResponse::class.java)
                } else throw ServerDetailException(JSONObject(response.body!!.string()))
            }
        }
    }
}
