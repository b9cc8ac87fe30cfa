/*
 * Inputs for the similar-products request; the API reads productId, targetUserId, simQid and
 * searchId, and the other fields default to null or false.
 */
package com.selmetec.youla.features.similars_list.data.model

class SimilarProductsRequestParams(val productId: String,
								   val targetUserId: String,
								   val simQid: String? = null,
								   val searchId: String? = null,
								   val pixelSessionKeyPrefix: String? = null,
								   val refresh: Boolean = false)
