/*
 * Builds the domain owner block from a ProductOwner fragment: the rating, the user type and a
 * single action button are converted, and the other fields pass through unchanged.
 */
package com.selmetec.youla.product.island.data.mapper

import com.selmetec.youla.fragment.ProductOwner
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.type.BlockUserType

private fun ProductOwner.Rating.toRating(): ProductBlock.Owner.Rating {
    return ProductBlock.Owner.Rating(
        mark = mark?.toFloat(),
        markText = markText
    )
}

private fun BlockUserType.toOwnerType(): ProductBlock.Owner.Type {
    return when (this) {
        BlockUserType.USER -> ProductBlock.Owner.Type.USER
        // USER and STORE map directly; every other server value maps to UNKNOWN.
        BlockUserType.STORE -> ProductBlock.Owner.Type.STORE
        else -> ProductBlock.Owner.Type.UNKNOWN
    }
}

fun ProductOwner.toOwner(): ProductBlock.Owner {
    // Only the first button is kept and any others are ignored. The result is null if the list is
    // empty or that button cannot be converted.
    val button = buttons.firstOrNull()?.productBlockButton?.toProductActionButton()
    return ProductBlock.Owner(
        id = id,
        userId = userId,
        name = name,
        avatarImg = logo.url,
        isOnline = isOnline,
        userType = userType.toOwnerType(),
        productsInfo = productsInfo,
        rating = rating?.toRating(),
        registrationInfo = registrationInfo,
        subscriptionButtons = button,
        vkInfo = vkInfo
    )
}
