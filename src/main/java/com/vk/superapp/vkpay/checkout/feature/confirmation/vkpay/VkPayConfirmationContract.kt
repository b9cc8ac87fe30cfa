/*
 * Pairs the presenter and view interfaces of the VK Pay confirmation screen, each extending the
 * generic pay method confirmation contract.
 */
package com.vk.superapp.vkpay.checkout.feature.confirmation.vkpay

import androidx.annotation.StringRes
import com.vk.superapp.vkpay.checkout.core.ui.views.VkCardForm
import com.vk.superapp.vkpay.checkout.data.model.Card
import com.vk.superapp.vkpay.checkout.data.model.PayMethodData
import com.vk.superapp.vkpay.checkout.feature.confirmation.base.PayMethodConfirmationContract

internal interface VkPayConfirmationContract {

    interface Presenter : PayMethodConfirmationContract.Presenter {
        fun onUseNewCard()
        fun onCardSelected(card: Card)
        fun onAddNewCardSelected()
        /**
         * Takes the raw input from VkCardForm, unlike onCardSelected, which receives a data-model
         * Card.
         */
        fun onCardEntered(card: VkCardForm.InputtedCard)
        fun onSelectCardClicked()
        fun onOnlyAvailableAddNewCardSelected()
    }

    interface View : PayMethodConfirmationContract.View<Presenter> {
        fun showSelectCard(items: List<PayMethodData>)
        /**
         * There are two overloads, one taking a string resource id and one a ready message.
         */
        fun showToast(@StringRes stringRes: Int)
        fun showToast(message: String)
    }
}
