/*
 * Loads one page of the products in a bundle: getBundleProducts turns the request object into
 * query parameters, builds a request with the toUrl and get() helpers, and lets RequestManager
 * parse the reply into GetBundleProductsResponse, passing "root" where the other APIs here pass
 * "data".
 */
package com.selmetec.youla.api

import com.selmetec.youla.models.product.bundles.GetBundleProductsRequest
import com.selmetec.youla.models.product.bundles.GetBundleProductsResponse
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.toUrl
import com.selmetec.youla.providers.ApiUrlProvider
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import okhttp3.Request
import javax.inject.Inject

class ProductBundlesApi @Inject constructor(
    private val rm: RequestManager,
    private val apiUrlProvider: ApiUrlProvider
) {
    fun getBundleProducts(request: GetBundleProductsRequest): Single<GetBundleProductsResponse> {
        val url =  (apiUrlProvider.value + "bundles/get")
        // page, limit and id are always sent; for example page 2 and limit 20 become the strings
        // page=2 and limit=20.
        val bundleProductParams =
        mutableMapOf<String, String>().apply {
            put("page", request.page.toString())
            put("limit", request.limit.toString())
            put("id", request.id)

            // Optional fields are added only when non-null, so a missing target user or coordinate
            // leaves that key out of the query.
            request.targetUserId?.let { targetUserId -> put("target_user", targetUserId) }
            request.latitude?.let { latitude -> put("latitude", latitude) }
            request.longitude?.let { longitude -> put("longitude", longitude) }
            request.targetUserId?.let { targetUserId -> put("target_user", targetUserId) }
            request.latitude?.let { latitude -> put("latitude", latitude) }
            request.longitude?.let { longitude -> put("longitude", longitude) }
        }
        val httpRequest: Request = (url.toUrl(bundleProductParams)).get()
            return rm.executeSingle(
                httpRequest,
                object: TypeToken<GetBundleProductsResponse>() {},
                "root"
            )
    }
}
