/*
 * Declares the card confirmation screen's contract: its view adds toast and loader display to the
 * shared confirmation view, and its presenter adds nothing to the shared presenter.
 */
package com.vk.superapp.vkpay.checkout.feature.confirmation.card

import com.vk.superapp.vkpay.checkout.feature.confirmation.base.PayMethodConfirmationContract
import com.vk.superapp.vkpay.checkout.feature.loader.overlay.LoaderView

internal interface CardConfirmationContract {

    interface View : PayMethodConfirmationContract.View<Presenter>, LoaderView {
        fun showToast(message: String)
    }

    interface Presenter : PayMethodConfirmationContract.Presenter
}
