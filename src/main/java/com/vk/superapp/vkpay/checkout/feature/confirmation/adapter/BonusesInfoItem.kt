package com.vk.superapp.vkpay.checkout.feature.confirmation.adapter


/**
 * Represents a card item for displaying information about bonuses
 *
 * @property amount The amount shown on the item
 * @property isExpanded Whether the container is expanded or collapsed
 */
internal data class BonusesInfoItem(
    val amount: Int,
    val isExpanded: Boolean
) : SeparatedItem {
    /**
     * The position is ignored, so the separator type is always 2 for this item.
     */
    override fun getSeparatorType(position: Int) = 2
}
