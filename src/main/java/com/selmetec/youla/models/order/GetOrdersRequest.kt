/*
 * Bundles page, page limit and seller flag for an orders request.
 */
package com.selmetec.youla.models.order

class GetOrdersRequest(
        val page: Int,
        val pageLimit: Int,
        val isSeller: Boolean
)
