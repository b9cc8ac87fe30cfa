/*
 * Builds the bonuses rows of the payment confirmation list and shows or hides a receipt row in the
 * shared confirmation presenter's items. getBonusesInitialItems reads one data bundle from the
 * bonuses repository, but only when the checkout config enables bonuses. It turns that bundle into
 * five rows in a fixed order: info, spend/earn selection, program terms, alert card and promo
 * carousel. onBonusesDropdownSwitched works on a copy of the confirmation presenter's items and
 * then assigns the copy back, so every row change goes through that presenter's items property.
 */
package com.vk.superapp.vkpay.checkout.feature.confirmation.base.bonuses

import com.vk.core.extensions.removeItemIf
import com.vk.core.ui.adapter_delegate.ListItem
import com.vk.superapp.vkpay.checkout.VkPayCheckout
import com.vk.superapp.vkpay.checkout.data.CheckoutDummyBonusesRepository
import com.vk.superapp.vkpay.checkout.data.model.PayMethodData
import com.vk.superapp.vkpay.checkout.feature.confirmation.adapter.BonusesActionSelectionItem
import com.vk.superapp.vkpay.checkout.feature.confirmation.adapter.BonusesAlertCardItem
import com.vk.superapp.vkpay.checkout.feature.confirmation.adapter.BonusesInfoItem
import com.vk.superapp.vkpay.checkout.feature.confirmation.adapter.CarouselPromosListItem
import com.vk.superapp.vkpay.checkout.feature.confirmation.adapter.ProgramTermsItem
import com.vk.superapp.vkpay.checkout.feature.confirmation.adapter.ReceiptWithBonusesItem
import com.vk.superapp.vkpay.checkout.feature.confirmation.base.PayMethodConfirmationContract

internal class BonusesPresenter(
    view: PayMethodConfirmationContract.View<out PayMethodConfirmationContract.Presenter>,
    payMethodConfirmationPresenter: PayMethodConfirmationContract.Presenter,
    adapterStartPosition: Int,
    payMethodData: PayMethodData,
    private val bonusesRepository: CheckoutDummyBonusesRepository,
) {

    /**
     * Shared confirmation presenter whose items list onBonusesDropdownSwitched reads and replaces.
     */
    val payMethodConfirmationPresenter = payMethodConfirmationPresenter

    /**
     * Rows appended by getBonusesInitialItems; this list object is what that method returns.
     */
    private val bonusesItems = mutableListOf<ListItem>()

    fun getBonusesInitialItems(): List<ListItem> {
        // When bonuses are disabled in the config, the repository is never queried and no rows are
        // produced.
        if (VkPayCheckout.requireInstance().config.showBonuses) {
            val bonusesFull = bonusesRepository.getBonusesData()
            val bonusesData = bonusesFull.bonusesCommonInfo
            bonusesItems.add(BonusesInfoItem(amount = bonusesData.amount, isExpanded = false))
            // One selection row holds both options: spend carries amount, available amount,
            // availability flag and extra text, while earn gets only its amount and empty extra
            // text.
            bonusesItems.add(
                BonusesActionSelectionItem(
                    listOf(
                        BonusesActionSelectionItem.SpendActionItem(
                            amount = bonusesData.spendAmount,
                            availableAmount = bonusesData.availableAmount,
                            isAvailable = bonusesData.isSpendingAvailable,
                            additionalInfo = bonusesData.spendAdditionalInfo
                        ),
                        BonusesActionSelectionItem.EarnActionItem(
                            earnAmount = bonusesData.earnAmount,
                            additionalInfo = ""
                        )
                    )
                )
            )
            val programTermsData = bonusesFull.programTerms
            bonusesItems.add(
                ProgramTermsItem(
                    termsUrl = programTermsData.termsUrl,
                    description = programTermsData.description
                )
            )
            val bonusesAlertData = bonusesFull.alert
            bonusesItems.add(
                BonusesAlertCardItem(
                    alertTitle = bonusesAlertData.title,
                    alertSubtitle = bonusesAlertData.subtitle
                )
            )
            // Keeps the promo order; an empty promo list still adds a carousel row with no
            // entries.
            val carouselPromos = bonusesFull.promos.map {
                CarouselPromosListItem.PromoItem(
                    iconUrl = it.icon,
                    text = it.text
                )
            }
            bonusesItems.add(CarouselPromosListItem(carouselPromos))
            return bonusesItems
        } else {
            return emptyList()
        }
    }

    /**
     * Expects a non-empty items list, because add at lastIndex (-1 when empty) would throw.
     */
    fun onBonusesDropdownSwitched(isExpanded: Boolean) {
        val items = payMethodConfirmationPresenter.items.toMutableList()

        when(isExpanded) {
            // Inserts before the final row: with 5 items lastIndex is 4, so the receipt takes
            // index 4 and the old last row moves to index 5.
            true -> items.add(
                items.lastIndex, ReceiptWithBonusesItem(
                    totalAmount = 100,
                    bonusesAmount = 70,
                    finalAmount = 400
                )
            )
            // Collapsing removes every receipt row, so repeated collapses do nothing further.
            false -> items.removeItemIf { it is ReceiptWithBonusesItem }
        }
        // Assigning a new list, rather than changing the old one in place, is how the presenter
        // receives the update.
        payMethodConfirmationPresenter.items = items
    }
}
