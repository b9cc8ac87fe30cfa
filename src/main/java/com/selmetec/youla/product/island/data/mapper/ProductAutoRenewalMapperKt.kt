/*
 * Converts the auto-renewal fragment into the domain auto-renewal block. It copies the id, the
 * enabled flag and the last archive timestamp by position, in constructor order.
 */
package com.selmetec.youla.product.island.data.mapper

import com.selmetec.youla.fragment.ProductBlockAutoRenewal
import com.selmetec.youla.product.island.domain.model.ProductBlock

fun ProductBlockAutoRenewal.toAutoRenewal(): ProductBlock.AutoRenewal {
    return ProductBlock.AutoRenewal(
        id,
        isEnabled,
        lastArchiveAtTs
    )
}
