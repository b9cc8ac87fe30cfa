/*
 * Carries the page, the page size and the seller-side flag for an orders request.
 */
package com.selmetec.youla.features.order.data

class GetOrdersRequest(
    val page: Int,
    val pageLimit: Int,
    val isSeller: Boolean
)
