/*
 * Maps a native-advert fragment to the Loading variant of the domain advert block, copying its id,
 * owner flag and category ids.
 */
package com.selmetec.youla.product.island.data.mapper

import com.selmetec.youla.fragment.ProductNativeAdvert
import com.selmetec.youla.product.island.domain.model.ProductBlock

fun ProductNativeAdvert.toNativeAdvertBlock() : ProductBlock.NativeAdvert =
    ProductBlock.NativeAdvert.Loading(
        id = id,
        isOwner = isOwner,
        categoryId = categoryId,
        subCategoryId = subcategoryId
    )
