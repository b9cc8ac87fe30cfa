/*
 * Builds a GET request for the products similar to one product and runs it through the request
 * manager, which returns a Single of SimilarProductsDTO. The path is the base URL plus the product
 * id, target_user is always sent, and search_id and src_sim_qid are sent only when they hold text.
 */
package com.selmetec.youla.features.similars_list.data.api

import com.selmetec.youla.base.utils.ktx.isNotNullAndNotEmpty
import com.selmetec.youla.features.similars_list.data.model.SimilarProductsDTO
import com.selmetec.youla.features.similars_list.data.model.SimilarProductsRequestParams
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.toUrl
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject

class SimilarProductsApi @Inject constructor(private val apiUrlProvider: ApiUrlProvider,
											 private val requestManager: RequestManager) {

	fun getSimilarProducts(params: SimilarProductsRequestParams): Single<SimilarProductsDTO> {
		// The path is glued straight onto apiUrlProvider.value, so that value must end with a
		// slash; for example "…/" with id 42 gives "…/product/42/similars".
		val url = "${apiUrlProvider.value}product/${params.productId}/similars"
		// optional ids are only sent when they are present and non-empty
		val getParams = mutableMapOf<String, String?>().apply {
			params.searchId?.takeIf { it.isNotNullAndNotEmpty() }?.let { put("search_id", it) }
			// Sent without a check, so an empty user id still goes out as an empty target_user
			// value.
			put("target_user", params.targetUserId)
			params.simQid?.takeIf { it.isNotNullAndNotEmpty() }?.let { put("src_sim_qid", it) }
		}
		val request = url.toUrl(getParams).get()
		// The anonymous TypeToken subclass is the way Gson captures the target type to parse.
		return requestManager.executeSingle(request, object : TypeToken<SimilarProductsDTO>() {}, "root")
	}

}
