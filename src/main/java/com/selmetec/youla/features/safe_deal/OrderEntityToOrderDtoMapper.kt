/*
 * Flattens an OrderEntity and its nested product into an OrderDto, passing one value per field
 * with no conversion.
 */
package com.selmetec.youla.features.safe_deal

import androidx.compose.runtime.internal.StabilityInferred

import com.selmetec.youla.data.model.order.OrderEntity
import com.selmetec.youla.safe_deal.deals.data.OrderDto

import javax.inject.Inject

@StabilityInferred(parameters = 1)
class OrderEntityToOrderDtoMapper @Inject constructor() {

    /**
     * The arguments are positional, so their order must match OrderDto's constructor; swapping two
     * fields of the same type would still compile.
     */
    fun map(entity: OrderEntity) = OrderDto(
        entity.id,
        entity.product.id,
        entity.product.firstImgUrl,
        entity.product.category,
        entity.product.productName,
        entity.priceAfterDiscount,
        entity.productPrice,
        entity.isSellOrder,
        entity.cashback,
        entity.discountPercent,
        entity.statusText,
        entity.statusDate
    )
}
