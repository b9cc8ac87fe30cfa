/*
 * Hosts the card confirmation screen, building a CardConfirmationPresenter from the selected card
 * and the global checkout router. Back presses go to that presenter, and a short toast shows
 * presenter messages. Its simple class name serves as the fragment tag, which the presenter also
 * passes when it opens the standalone loader.
 */
package com.vk.superapp.vkpay.checkout.feature.confirmation.card

import android.widget.Toast
import com.vk.superapp.vkpay.checkout.VkPayCheckout
import com.vk.superapp.vkpay.checkout.core.BackPressedListener
import com.vk.superapp.vkpay.checkout.data.model.Card
import com.vk.superapp.vkpay.checkout.feature.confirmation.base.PayMethodConfirmationFragment

internal class CardConfirmationFragment :
    PayMethodConfirmationFragment<Card, CardConfirmationContract.Presenter>(),
    CardConfirmationContract.View,
    BackPressedListener {

    override fun getFragmentTag(): String? = TAG

    override fun onBackPressed(): Boolean {
        // With no presenter attached, the back press still counts as handled.
        return getPresenter()?.onBackPressed() ?: true
    }

    override fun providePresenter(payMethodData: Card): CardConfirmationPresenter {
        return CardConfirmationPresenter(this, payMethodData, router = VkPayCheckout.router)
    }

    override fun showToast(message: String) {
        // Uses the fragment's current context, so the toast depends on the fragment being
        // attached.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        internal val TAG = CardConfirmationFragment::class.java.simpleName
    }
}
