/*
 * Copies the share fragment's id, title, share text and share URL unchanged into the domain Share
 * block.
 */
package com.selmetec.youla.product.island.data.mapper

import com.selmetec.youla.fragment.ProductShare
import com.selmetec.youla.product.island.domain.model.ProductBlock

internal fun ProductShare.toShare() =
        ProductBlock.Share(
                id = id,
                title = title,
                shareText = shareText,
                shareUrl = shareUrl
        )
