/*
 * Holds page and limit, an id, plus optional target user and coordinates.
 */
package com.selmetec.youla.models.product.bundles

data class GetBundleProductsRequest(
    val page: Int,
    val limit: Int,
    val id: String,
    val targetUserId: String?,
    val latitude: String?,
    val longitude: String?
)
