/*
 * Maps a list-advert fragment to the Loading variant of the domain list-advert block, keeping only
 * its id.
 */
package com.selmetec.youla.product.island.data.mapper

import com.selmetec.youla.fragment.ProductListAdvert
import com.selmetec.youla.product.island.domain.model.ProductBlock

fun ProductListAdvert.toProductListAdvert() : ProductBlock.NativeListAdvert =
    ProductBlock.NativeListAdvert.Loading(id = id)
