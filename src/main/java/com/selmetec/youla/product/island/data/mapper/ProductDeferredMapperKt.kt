/*
 * Maps a deferred fragment to a Deferred block, converting its block type through
 * toProductBlockType, where unlisted types become UNKNOWN.
 */
package com.selmetec.youla.product.island.data.mapper

import com.selmetec.youla.fragment.ProductDeferred
import com.selmetec.youla.product.island.domain.model.ProductBlock

fun ProductDeferred.toDeferred(): ProductBlock.Deferred {
    return ProductBlock.Deferred(
        id = id,
        type = blockType.toProductBlockType()
    )
}
