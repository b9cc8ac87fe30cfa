/*
 * Copies an order entity and its nested product into the flat OrderDto used by the deals list, one
 * field at a time with no computation.
 */
package com.selmetec.youla.safe_deal

import com.selmetec.youla.models.entity.OrderEntity
import com.selmetec.youla.safe_deal.deals.data.OrderDto
import javax.inject.Inject

/**
 * Для конвертаций OrderEntity в OrderDto
 */
class OrderEntityToOrderDtoMapper @Inject constructor() {

    /**
     * The entity's productPrice becomes priceBeforeDiscount, while priceAfterDiscount keeps its
     * name; all other values pass through unchanged.
     */
    fun map(entity: OrderEntity): OrderDto = OrderDto(
            orderId = entity.id,
            productId = entity.product.id,
            productImgUrl = entity.product.firstImgUrl,
            productCategoryName = entity.product.category,
            productName = entity.product.productName,
            priceAfterDiscount = entity.priceAfterDiscount,
            priceBeforeDiscount = entity.productPrice,
            isSellOrder = entity.isSellOrder,
            cashback = entity.cashback,
            discountPercent = entity.discountPercent,
            statusText = entity.statusText,
            statusDate = entity.statusDate)
}
