/*
 * Builds the domain order block from a ProductOrder fragment by flattening its nested
 * productCardOrder and translating the server enums into domain enums.
 */
package com.selmetec.youla.product.island.data.mapper

import com.selmetec.youla.fragment.ProductOrder
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.type.ProductOrderStatusStyle
import com.selmetec.youla.type.ProductOrderType

private fun ProductOrderStatusStyle.toStatusStyle(): ProductBlock.Order.StatusStyle {
    return when (this) {
        // Only PRIMARY and SUCCESS have a domain counterpart. Any other constant becomes UNKNOWN,
        // so the when needs no branch for each server value.
        ProductOrderStatusStyle.PRIMARY -> ProductBlock.Order.StatusStyle.PRIMARY
        ProductOrderStatusStyle.SUCCESS -> ProductBlock.Order.StatusStyle.SUCCESS
        else -> ProductBlock.Order.StatusStyle.UNKNOWN
    }
}

private fun ProductOrderType.toOrderType(): ProductBlock.Order.Type {
    return when (this) {
        // Same fallback as the status style: anything besides BUYER or SELLER maps to UNKNOWN.
        ProductOrderType.BUYER -> ProductBlock.Order.Type.BUYER
        ProductOrderType.SELLER -> ProductBlock.Order.Type.SELLER
        else -> ProductBlock.Order.Type.UNKNOWN
    }
}

fun ProductOrder.toOrder(): ProductBlock.Order {
    // Two ids are carried: id belongs to the block itself, and orderId to the nested order. The
    // button is null when it is absent or cannot be converted.
    return ProductBlock.Order(
        id = id,
        orderId = productCardOrder.id,
        number = productCardOrder.number,
        type = productCardOrder.type.toOrderType(),
        status = productCardOrder.status,
        statusText = productCardOrder.statusText,
        statusStyle = productCardOrder.statusStyle.toStatusStyle(),
        statusDate = productCardOrder.statusDate,
        button = button?.productBlockButton?.toProductActionButton()
    )
}
