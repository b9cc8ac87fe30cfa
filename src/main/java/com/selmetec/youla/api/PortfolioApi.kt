/*
 * Wraps the seller-profile endpoints: listing a user's profiles, and reading, creating, editing or
 * deleting one profile per category, plus fetching the field scheme used to create one. Each
 * method builds an OkHttp request on the ApiUrlProvider base and runs it through RequestManager.
 * It reads the payload from the "data" key, except delete, which returns a Completable. Create and
 * edit target the same user/{userId}/seller_profile/{categoryId} URL with a Gson-serialized
 * PortfolioRequestParams body, and they differ only in POST versus PUT.
 */
package com.selmetec.youla.api

import com.selmetec.youla.database.models.fielddata.FieldData
import com.selmetec.youla.models.PortfolioRequestParams
import com.selmetec.youla.models.dto.PortfolioDTO
import com.selmetec.youla.network.NetworkConstants as Constants
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.providers.ApiUrlProvider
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

    fun getPortfolios(userId: String): Single<List<PortfolioDTO>> {
        // userId is interpolated into the path as given, with no encoding.
        val url = "${apiUrlProvider.value}user/$userId/seller_profiles"

        val request = Request.Builder().apply {
            url(url)
            get()
        }.build()

        return requestManager.executeSingle(
                request = request,
                typeToken = object : TypeToken<Map<String, PortfolioDTO>>() {},
                key = "data")
                .map {
                    // The payload is an object keyed by string; the keys are dropped and only the
                    // values are kept. So {"a": p1, "b": p2} yields [p1, p2], and an empty object
                    // yields an empty list.
                    it.values.toList()
                }
    }

    fun createPortfolio(userId: String, categoryId: String, params: PortfolioRequestParams): Single<PortfolioDTO> {
        val url = "${apiUrlProvider.value}user/$userId/seller_profile/$categoryId"

        val body: RequestBody = RequestBody.create(Constants.MEDIA_TYPE, gson.toJson(params))

        val request = Request.Builder().apply {
            url(url)
            post(body)
        }.build()

        return requestManager.executeSingle(
                request = request,
                typeToken = object : TypeToken<PortfolioDTO>() {},
                key = "data")
    }

    fun editPortfolio(userId: String, categoryId: String, params: PortfolioRequestParams): Single<PortfolioDTO> {
        val url = "${apiUrlProvider.value}user/$userId/seller_profile/$categoryId"

        val body: RequestBody = RequestBody.create(Constants.MEDIA_TYPE, gson.toJson(params))

        val request = Request.Builder().apply {
            url(url)
            put(body)
        }.build()

        return requestManager.executeSingle(
                request = request,
                typeToken = object : TypeToken<PortfolioDTO>() {},
                key = "data")
    }

    fun getFieldsScheme(categoryId: String): Single<List<FieldData>> {
        // The scheme URL depends only on the category, not on any user.
        val url = "${apiUrlProvider.value}field_schemes/seller_profile/$categoryId/create"

        val request = Request.Builder().apply {
            url(url)
            get()
        }.build()

        return requestManager.executeSingle(
                request = request,
                typeToken = object : TypeToken<List<FieldData>>() {},
                key = "data")
    }

    fun getPortfolio(userId: String, categoryId: String, productId: String?): Single<PortfolioDTO> {
        val urlBuilder = StringBuilder("${apiUrlProvider.value}user/$userId/seller_profile/$categoryId")
        if (productId != null) {
            // productId is inserted without URL encoding, so "42" gives
            // ".../seller_profile/{categoryId}?product_id=42". A null productId adds no query at
            // all.
            urlBuilder.append("?product_id=$productId")
        }

        val request = Request.Builder().apply {
            url(urlBuilder.toString())
            get()
        }.build()

        return requestManager.executeSingle(
                request = request,
                typeToken = object : TypeToken<PortfolioDTO>() {},
                key = "data")
    }

    fun deletePortfolio(userId: String, categoryId: String): Completable {
        val url = "${apiUrlProvider.value}user/$userId/seller_profile/$categoryId"

        val request = Request.Builder().apply {
            url(url)
            // No body is sent, and the returned Completable carries no payload.
            delete()
        }.build()

        return requestManager.executeCompletable(request = request)
    }
}
