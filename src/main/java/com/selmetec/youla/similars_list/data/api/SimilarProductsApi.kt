/*
 * Builds and runs a GET request for a product's similar-products list, returning a Single of
 * SimilarProductsDTO. The base URL comes from ApiUrlProvider, query parameters are collected from
 * SimilarProductsRequestParams, and RequestManager parses the "root" element.
 */
package com.selmetec.youla.similars_list.data.api

import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.toUrl
import com.selmetec.youla.providers.ApiUrlProvider
import com.selmetec.youla.similars_list.data.model.SimilarProductsDTO
import com.selmetec.youla.similars_list.data.model.SimilarProductsRequestParams
import com.selmetec.youla.utils.ktx.isNotNullAndNotEmpty
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject

class SimilarProductsApi @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val requestManager: RequestManager
) {
    fun getSimilarProducts(params: SimilarProductsRequestParams): Single<SimilarProductsDTO> {
        // The productId is concatenated as is, e.g. productId "42" gives base +
        // "product/42/similars".
        val url = apiUrlProvider.value + "product/" + params.productId + "/similars"
        // LinkedHashMap keeps insertion order, so parameters appear as search_id, target_user,
        // src_sim_qid.
        val queryParams = LinkedHashMap<String, String>()

        // Null or empty searchId sends no search_id parameter.
        params.searchId
            ?.takeIf { it.isNotNullAndNotEmpty() }
            ?.let { queryParams["search_id"] = it }

        // target_user is always sent, even when empty.
        queryParams["target_user"] = params.targetUserId

        // The same null-or-empty filtering applies to src_sim_qid.
        params.simQid
            ?.takeIf { it.isNotNullAndNotEmpty() }
            ?.let { queryParams["src_sim_qid"] = it }

        val request = url.toUrl(queryParams).get()
        // Response payload is read from the "root" element of the JSON body
        return requestManager.executeSingle(request, object : TypeToken<SimilarProductsDTO>() {}, "root")
    }
}
