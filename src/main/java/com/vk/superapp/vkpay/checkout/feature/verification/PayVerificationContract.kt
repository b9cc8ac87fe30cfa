/*
 * Defines the MVP contract for the payment PIN screen. The view adds keyboard locking,
 * attempts-left, toast, amount and description display on top of the PIN and loader views. The
 * presenter handles restore and biometric choice and owns a CompositeDisposable for its
 * subscriptions.
 */
package com.vk.superapp.vkpay.checkout.feature.verification

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import com.vk.superapp.api.dto.checkout.model.VkOrderDescription
import com.vk.superapp.core.ui.mvp.BaseScreenContract
import com.vk.superapp.vkpay.checkout.feature.loader.overlay.LoaderView
import com.vk.superapp.vkpay.checkout.feature.pin.PinContract

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

interface PayVerificationContract {

    interface View : BaseScreenContract.View<Presenter>, PinContract.View, LoaderView {
        fun lockKeyboard()
        fun unlockKeyboard()
        fun onIncorrectPin()
        fun showAttemptsLeft(attemptsLeft: Int)
        fun hideHint()
        fun showToast(@StringRes message: Int)
        fun showToast(message: String)
        fun showAmount(amount: String)
        fun setDescription(description: VkOrderDescription)
    }

    interface Presenter : BaseScreenContract.Presenter, PinContract.Presenter {
        fun onRestoreClick()
        fun onBiometricSelect(fragment: Fragment)
        val disposable: CompositeDisposable

        /**
         * Uses clear instead of dispose, so subscriptions stop with the view while the container
         * keeps accepting new ones if the view is recreated.
         */
        override fun onDestroyView() {
            super.onDestroyView()
            disposable.clear()
        }

        /**
         * Adds the receiver to disposable and returns it, so a subscribe chain can register itself
         * in a single expression.
         */
        fun Disposable.autoBind(): Disposable {
            disposable.add(this)
            return this
        }
    }
}
