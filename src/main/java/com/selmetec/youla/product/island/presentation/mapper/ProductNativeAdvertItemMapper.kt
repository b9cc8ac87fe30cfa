package com.selmetec.youla.product.island.presentation.mapper

import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

/**
 * Empty shows nothing, Loading shows a shimmer in the ad's place, and Loaded wraps the advert.
 */
fun ProductBlock.NativeAdvert.toNativeAdvertItem(): ProductAdapterItem? = when (this) {
    is ProductBlock.NativeAdvert.Empty -> null
    is ProductBlock.NativeAdvert.Loading -> ProductAdapterItem.AdShimmer()
    is ProductBlock.NativeAdvert.Loaded -> ProductAdapterItem.AdNative.Mt(advert)
    // Any other state of the open interface shows nothing, like Empty.
    else -> null
}
