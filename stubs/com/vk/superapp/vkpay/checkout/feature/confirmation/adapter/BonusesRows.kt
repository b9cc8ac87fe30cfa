// Stand-in for the maker's SuperApp SDK VK Pay bonus rows of the confirmation list (com.vk.superapp.vkpay.checkout.feature.confirmation.adapter:
// BonusesActionSelectionItem, ProgramTermsItem, ReceiptWithBonusesItem), with the fields the bonuses presenter fills.
package com.vk.superapp.vkpay.checkout.feature.confirmation.adapter

import com.vk.core.ui.adapter_delegate.ListItem

/** The choice between spending bonuses on this payment and earning new ones. */
internal data class BonusesActionSelectionItem(
    val actions: List<ActionItem>
) : ListItem {

    sealed class ActionItem

    data class SpendActionItem(
        val amount: Int,
        val availableAmount: Int,
        val isAvailable: Boolean,
        val additionalInfo: String,
    ) : ActionItem()

    data class EarnActionItem(
        val earnAmount: Int,
        val additionalInfo: String,
    ) : ActionItem()
}

/** A link to the bonus programme's terms, under a short description. */
internal data class ProgramTermsItem(
    val termsUrl: String,
    val description: String,
) : ListItem

/** The receipt with bonuses taken off: total, bonuses spent and the amount left to pay. */
internal data class ReceiptWithBonusesItem(
    val totalAmount: Int,
    val bonusesAmount: Int,
    val finalAmount: Int,
) : ListItem
