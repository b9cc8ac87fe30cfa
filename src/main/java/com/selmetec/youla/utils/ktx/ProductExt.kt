package com.selmetec.youla.utils.ktx

import com.selmetec.youla.domain.interactor.ProductStatusCalculator
import com.selmetec.youla.domain.model.product.Product

const val PRODUCT = "product"

const val NO_PROMOTION = 0
const val PROMOTION_TYPE_PREMIUM = 1
const val PROMOTION_TYPE_BOOST = 2
const val PROMOTION_TYPE_SUPER = 3

fun Product.canBeExpress() = !isArchived && !isSold && !isBlocked && !isDeleted

fun Product.getProductStatus() : Int{
    return ProductStatusCalculator.calculate(isDeleted, isBlocked, isSold, isMasterExists, isArchived, isExpiring)
}

//promotion types
fun Int?.isPromotedType() : Boolean {
    return this != null && this != NO_PROMOTION
}

/**
 * Fast-sell promotions are the paid ones (premium, boost, super); the feed and the ad show events
 * mark their owner's verification only for these.
 */
fun Int?.isFastSell(): Boolean = isPromotedType()

//statuses
fun Int.isBlockedStatus(): Boolean {
    return this == STATUS.BLOCKED
}
fun Int.isDeletedStatus(): Boolean {
    return this == STATUS.DELETED
}
fun Int.isMasterExists(): Boolean {
    return this == STATUS.MASTER_EXISTS
}
fun Int.isExpiringStatus(): Boolean {
    return this == STATUS.EXPIRING
}
fun Int.isInactiveStatus(): Boolean {
    return this == STATUS.INACTIVE
}
fun Int.isSoldStatus(): Boolean {
    return this == STATUS.SOLD
}


//statuses in product
fun Int.isModeration() : Boolean {
    return this == 3
}
fun Int.isReject() : Boolean {
    return this == 2
}

//states
fun Int.isExpressDealToggled() : Boolean {
    return this == SOLD_MODE.RESERVED
}

fun Int.isReserved(): Boolean {
    return this == SOLD_MODE.RESERVED
}
