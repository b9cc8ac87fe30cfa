/*
 * Request inputs; SimilarProductsApi reads productId, targetUserId, simQid and searchId, and drops
 * empty optional strings.
 */
package com.selmetec.youla.similars_list.data.model

class SimilarProductsRequestParams (
        val productId: String,
        val targetUserId: String,
        val simQid: String? = null,
        val searchId: String?  = null,
        val pixelSessionKeyPrefix: String?  = null,
        val refresh: Boolean = false
)
