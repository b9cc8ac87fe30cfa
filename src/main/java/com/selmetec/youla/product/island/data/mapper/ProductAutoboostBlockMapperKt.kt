/*
 * Builds the domain auto-boost block from the boost fragment. The enabled flag and the next launch
 * time are read from the fragment's nested autoboost object.
 */
package com.selmetec.youla.product.island.data.mapper

import com.selmetec.youla.fragment.ProductBoostBlock
import com.selmetec.youla.product.island.domain.model.ProductBlock

fun ProductBoostBlock.toAutoBoost(): ProductBlock.AutoBoost {
    return ProductBlock.AutoBoost(
        id = id,
        title = title,
        iconUrl = iconUrl,
        isEnabled = autoboost.isEnabled,
        nextLaunchAtTs = autoboost.nextLaunchAtTs
    )
}
