/*
 * Builds OkHttp requests for the seller-profile endpoints under the base URL from ApiUrlProvider,
 * and hands them to RequestManager. Bodies are params serialized to JSON with Gson. Responses are
 * parsed into the given TypeToken from their "data" element. Create, edit, delete and single get
 * all use the same user/category path and differ only in HTTP method and query.
 */
package com.selmetec.youla.portfolio.data.api

import com.selmetec.youla.fielddata.FieldData
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.NetworkConstants
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.portfolio.data.model.PortfolioDTO
import com.selmetec.youla.portfolio.data.model.PortfolioRequestParams
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.Request
import okhttp3.RequestBody

class PortfolioApi @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val requestManager: RequestManager,
    private val gson: Gson
) {

    fun createPortfolio(
        userId: String,
        categoryId: String,
        params: PortfolioRequestParams
    ): Single<PortfolioDTO> {
        // POST to the user and category path creates the profile; editPortfolio sends a PUT to the
        // same URL.
        val url = "${apiUrlProvider.value}user/$userId/seller_profile/$categoryId"
        val body = RequestBody.create(NetworkConstants.MEDIA_TYPE, gson.toJson(params))
        val request = Request.Builder()
            .url(url)
            .post(body)
            .build()
        return requestManager.executeSingle(request, object : TypeToken<PortfolioDTO>() {}, "data")
    }

    fun deletePortfolio(
        userId: String,
        categoryId: String
    ): Completable {
        val url = "${apiUrlProvider.value}user/$userId/seller_profile/$categoryId"
        val request = Request.Builder()
            .url(url)
            .delete()
            .build()
        return requestManager.executeCompletable(request)
    }

    fun editPortfolio(
        userId: String,
        categoryId: String,
        params: PortfolioRequestParams
    ): Single<PortfolioDTO> {
        val url = "${apiUrlProvider.value}user/$userId/seller_profile/$categoryId"
        val body = RequestBody.create(NetworkConstants.MEDIA_TYPE, gson.toJson(params))
        val request = Request.Builder()
            .url(url)
            .put(body)
            .build()
        return requestManager.executeSingle(request, object : TypeToken<PortfolioDTO>() {}, "data")
    }

    fun getFieldsScheme(categoryId: String): Single<List<FieldData>> {
        // Fetches the field scheme of the create form for a category; PortfolioRepository turns it
        // into Portfolio.Field entries.
        val url = "${apiUrlProvider.value}field_schemes/seller_profile/$categoryId/create"
        val request = Request.Builder()
            .url(url)
            .get()
            .build()
        return requestManager.executeSingle(request, object : TypeToken<List<FieldData>>() {}, "data")
    }

    fun getPortfolio(
        userId: String,
        categoryId: String,
        productId: String?
    ): Single<PortfolioDTO> {
        val builder = StringBuilder("${apiUrlProvider.value}user/$userId/seller_profile/$categoryId")
        // The product_id query parameter is added only when a product is given.
        productId?.let { builder.append("?product_id=$it") }
        val request = Request.Builder()
            .url(builder.toString())
            .get()
            .build()
        return requestManager.executeSingle(request, object : TypeToken<PortfolioDTO>() {}, "data")
    }

    fun getPortfolios(userId: String):  Single<List<PortfolioDTO>> {
        val url = "${apiUrlProvider.value}user/$userId/seller_profiles"
        val request = Request.Builder()
            .url(url)
            .get()
            .build()
        // Under "data" the server sends a map of profiles. Only its values are kept, in the map's
        // iteration order.
        return requestManager.executeSingle(
            request,
            object : TypeToken<Map<String, PortfolioDTO>>() {}, "data"
        ).map { it.values.toList() }
    }

}
