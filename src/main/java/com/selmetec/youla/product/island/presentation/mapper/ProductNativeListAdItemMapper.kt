/*
 * Wraps a loaded native list advert into an ad placement item keyed by its position, with fixed
 * label margins.
 */
package com.selmetec.youla.product.island.presentation.mapper

import com.selmetec.youla.adverts.api.presentation.mt.LabelConfig
import com.selmetec.youla.adverts.api.presentation.mt.MtAdPlacementItem
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.product.island.domain.model.ProductBlock

fun ProductBlock.NativeListAdvert.Loaded.toMtAdPlacementItem() : MtAdPlacementItem {
    // Margins of 12 dp at the end and 16 dp at the top are converted to pixels on each call.
    val labelMargin = 12.dpToPx
    val labelTopMargin = 16.dpToPx
    return MtAdPlacementItem(
        id = this.position,
        nativeAd = this.nativeAd,
        labelConfig = LabelConfig(marginEnd = labelMargin, marginTop = labelTopMargin, 4)
    )
}
