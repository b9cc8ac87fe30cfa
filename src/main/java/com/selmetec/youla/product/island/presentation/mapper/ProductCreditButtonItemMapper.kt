/*
 * Maps the credit-button block's state to an ad credit adapter item, or to null when there is
 * nothing to show.
 */
package com.selmetec.youla.product.island.presentation.mapper

import com.selmetec.youla.base.utils.ktx.orFalse
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem

fun ProductBlock.CreditButton.toCreditButtonItem(): ProductAdapterItem? {
    return when (this) {
        is ProductBlock.CreditButton.Loaded -> {
            val title = ad.title
            val description = ad.description
            val image = ad.image
            // The safe-call chain gives null when adChoices or its options are absent, and orFalse
            // reduces that to a Boolean. An empty options list also gives false.
            val hasAdChoices = ad.adChoices?.options?.isNotEmpty().orFalse()

            ProductAdapterItem.AdCredit(
                title = title,
                description = description,
                image = image,
                hasAdChoiceOptions = hasAdChoices
            )
        }
        is ProductBlock.CreditButton.Loading -> null
        // Any other state of the open interface shows nothing either.
        else -> null
    }
}
