/*
 * Derives a product's status code from its flag fields through ProductStatusCalculator, from
 * either an entity or a cursor row, and reads the owner's blacklist state.
 */
package com.selmetec.youla.utils.ktx

import com.selmetec.youla.base.database.api.model.User
import com.selmetec.youla.base.database.api.utils.YCursor
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.domain.interactor.ProductStatusCalculator

fun ProductEntity.getProductStatus() : Int {
    return ProductStatusCalculator.calculate(isDeleted, isBlocked, isSold, isMasterExists, isArchived, isExpiring)
}

fun ProductEntity.hasStopPublish(): Boolean {
    // Only blocked, sold and inactive statuses give false. Every other status gives true,
    // including deleted and expiring.
    return when(getProductStatus()) {
        STATUS.BLOCKED, STATUS.SOLD, STATUS.INACTIVE -> false
        else -> true
    }
}

fun ProductEntity.isMeBlackListed(): Boolean {
    return User.isBlacklistedMe(owner.blacklistStatus.toInt())
}

fun ProductEntity.isOwnerBlackListed(): Boolean {
    return User.isBlacklisted(owner.blacklistStatus.toInt())
}

fun ProductEntity.isOwnerOrMeBlackListed(): Boolean {
    // This is a non-short-circuit or, so both blacklist checks always run.
    return isOwnerBlackListed() or isMeBlackListed()
}

/**
 * Flags are passed in the same order as in the entity version. The cursor row must have these
 * columns.
 */
fun YCursor.getProductStatus(): Int {
    return ProductStatusCalculator.calculate(
        getBoolean("is_deleted"),
        getBoolean("is_blocked"),
        getBoolean("is_sold"),
        getBoolean("is_master_exists"),
        getBoolean("is_archived"),
        getBoolean("is_expiring")
    )
}
