/*
 * Extension functions turn an owner block into the owner adapter item. Nullable text fields become
 * empty through orEmpty, and the nested rating and subscription button are converted only when
 * they are present.
 */
package com.selmetec.youla.product.island.presentation.mapper

import com.selmetec.youla.base.utils.ktx.orFalse
import com.selmetec.youla.domain.utils.formatUserRating
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.presentation.adapter.ProductOwnerAdapterItem

/**
 * isOnline goes through orFalse. productsInfo, registrationInfo and vkInfo get orEmpty. rating and
 * subscriptionButton stay null when absent.
 */
fun ProductBlock.Owner.toOwnerItem(): ProductOwnerAdapterItem
    = ProductOwnerAdapterItem(
       id = id,
       userId = userId,
       name = name,
       avatarImg = avatarImg,
       isOnline = isOnline.orFalse(),
       userType = userType,
       productsInfo = productsInfo.orEmpty(),
       rating = rating?.toRating(),
       registrationInfo = registrationInfo.orEmpty(),
       subscriptionButton = subscriptionButtons?.toProductIslandButton(),
       vkInfo = vkInfo.orEmpty()
   )

/**
 * A missing mark, or one of zero or below, gives an empty string instead of a formatted number.
 * For example, 0.0f gives "", while 4.5f goes to formatUserRating.
 */
fun ProductBlock.Owner.Rating.toRating(): ProductOwnerAdapterItem.Rating =
    ProductOwnerAdapterItem.Rating(
        mark = mark?.takeIf { it > 0.0f }?.formatUserRating().orEmpty(),
        markText = markText.orEmpty()
    )
