/*
 * Extension functions turn a Geo block into an address row with the accent ripple background, and
 * into a moderation notice row. The notice text is parsed as HTML in legacy mode, so any markup in
 * noticeText shows as styled text.
 */
package com.selmetec.youla.product.island.presentation.mapper

import android.text.Html
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

fun ProductBlock.Geo.toAddressItem(): ProductAdapterItem.Address {
    return ProductAdapterItem.Address(
            address = address,
            distance = distanceText,
            backgroundResId = R.drawable.ripple_accent
    )
}

fun ProductBlock.Geo.toModerationAddressItem(): ProductAdapterItem.ModerationAddressText {
    return ProductAdapterItem.ModerationAddressText(
            Html.fromHtml(noticeText, Html.FROM_HTML_MODE_LEGACY)
    )
}
