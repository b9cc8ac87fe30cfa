/*
 * Holds a parsed fragment result: a renewal counter, descriptive text, a product id, and an
 * optional renewal status and archive timestamp.
 */
package com.selmetec.youla.fragment

import com.selmetec.youla.type.ProductAutoRenewalStatus
import com.apollographql.apollo.api.Fragment

data class ProductAutoRenewalResponse(
    val autoRenewal: AutoRenewal?,
    val countLeft: Int,
    val lastArchiveAtTs: Long?,
    val description: String,
    val productId: String
) : Fragment.Data {
    data class AutoRenewal(
        val status: ProductAutoRenewalStatus
    )
}
