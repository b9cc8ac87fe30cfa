/*
 * Shared converters for action buttons and badges, used by the block mappers. A button is mapped
 * only when the fragment holds an action-button part and its action can be mapped; otherwise the
 * result is null. A badge becomes one variant chosen from its fragment, and style enums fall back
 * to UNKNOWN for values not listed.
 */
package com.selmetec.youla.product.island.data.mapper

import com.selmetec.youla.fragment.ProductBlockBadge
import com.selmetec.youla.fragment.ProductBlockButton
import com.selmetec.youla.fragment.ProductBlockTextBadge
import com.selmetec.youla.product.island.domain.model.ProductActionButton
import com.selmetec.youla.product.island.domain.model.ProductBadge
import com.selmetec.youla.type.BlockBadgeStyle
import com.selmetec.youla.type.BlockButtonStyle

fun ProductBlockButton.toProductActionButton(): ProductActionButton? {
    val block = productBlockActionButton ?: return null
    // A null action drops the whole button, so callers never get a button without an action.
    val actionType = block.action.productBlockAction.toAction() ?: return null
    return ProductActionButton(
        style = block.style.toProductStyle(),
        title = block.title,
        action = actionType
    )
}

fun BlockButtonStyle.toProductStyle(): ProductActionButton.Style = when (this) {
    // PRIMARY and GRADIENT share one domain style, and DEFAULT maps to GREY.
    BlockButtonStyle.PRIMARY,
    BlockButtonStyle.GRADIENT -> ProductActionButton.Style.PRIMARY
    BlockButtonStyle.SECONDARY -> ProductActionButton.Style.SECONDARY
    BlockButtonStyle.BUY -> ProductActionButton.Style.BUY
    BlockButtonStyle.DEFAULT -> ProductActionButton.Style.GREY
    else -> ProductActionButton.Style.UNKNOWN
}

/**
 * A null receiver gives null, and a missing title becomes empty text.
 */
fun ProductBlockTextBadge?.toProductTextBadge() =
    this?.let {
        ProductBadge.Text(
            text = it.title.orEmpty(),
            style = it.style.toProductTextBadgeStyle()
        )
    }
fun BlockBadgeStyle?.toProductTextBadgeStyle(): ProductBadge.Text.Style =
    when (this) {
        BlockBadgeStyle.ERROR -> ProductBadge.Text.Style.ERROR
        BlockBadgeStyle.WARNING -> ProductBadge.Text.Style.WARNING
        BlockBadgeStyle.DEFAULT -> ProductBadge.Text.Style.DEFAULT
        BlockBadgeStyle.SUCCESS -> ProductBadge.Text.Style.SUCCESS
        BlockBadgeStyle.ACCENT -> ProductBadge.Text.Style.ACCENT
        else -> ProductBadge.Text.Style.UNKNOWN
    }

fun ProductBlockBadge.toProductBadge() : ProductBadge? {
    val textBadge = productBlockTextBadge
    val discountBadge = productBlockDiscountBadge
    val deliveryBadge = productBlockDeliveryBadge
    // The branch order sets precedence. If a fragment carries several badges, text wins over
    // delivery and delivery over discount, even though discount is read before delivery.
    return when {
        textBadge != null -> textBadge.toProductTextBadge()
        deliveryBadge != null -> ProductBadge.Delivery(deliveryBadge.title.orEmpty())
        discountBadge != null -> ProductBadge.Discount(discountBadge.title.orEmpty())
        else -> null
    }
}
