/*
 * Defines the methods-list screen's MVP pair. The view asks the presenter to fetch, select, delete
 * or add payment methods. The presenter sends item lists, toasts and row removals back to the
 * view. Every subscription the presenter binds goes into one shared CompositeDisposable.
 */
package com.vk.superapp.vkpay.checkout.feature.methods

import androidx.annotation.StringRes
import com.vk.superapp.core.ui.mvp.BaseScreenContract
import com.vk.superapp.vkpay.checkout.data.model.PayMethodData
import com.vk.superapp.vkpay.checkout.feature.methods.adapter.items.PayMethodItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

interface CheckoutMethodsContract {

    interface Presenter : BaseScreenContract.Presenter {
        fun deleteCard(card: PayMethodData, position: Int)
        fun navigateToBindNewCard()
        fun observeFetchEvents()
        fun onCreateVkPay()
        fun fetchPaymentMethods(forceLoad: Boolean = false)
        fun onPayMethodSelected(payMethodData: PayMethodData)
        val compositeDisposable: CompositeDisposable

        /**
         * Call this on each subscription the presenter creates, so it is dropped when the view
         * goes away.
         */
        fun Disposable.autoBind() {
            compositeDisposable.add(this)
        }

        /**
         * clear disposes the current subscriptions but leaves the container usable, so fetches
         * started after the view is recreated can still be bound; it runs before the base
         * teardown.
         */
        override fun onDestroyView() {
            compositeDisposable.clear()
            super.onDestroyView()
        }
    }

    interface View : BaseScreenContract.View<Presenter> {
        fun showMethods(methods: List<PayMethodItem<out PayMethodData>>)
        fun logAndNotifyOnError(throwable: Throwable)
        fun showToast(@StringRes text: Int)
        fun deleteCard(cardId: String, position: Int)
    }

}
