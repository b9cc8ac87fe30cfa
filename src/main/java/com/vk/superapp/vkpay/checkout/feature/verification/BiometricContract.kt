/*
 * Defines the biometric verification screen contract: the View extends LoaderView and exposes a
 * Context that may be null, and the Presenter is generic over the type T carried by its payment
 * callback's result provider.
 */
package com.vk.superapp.vkpay.checkout.feature.verification

import android.content.Context
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import com.vk.superapp.core.ui.mvp.BaseScreenContract
import com.vk.superapp.vkpay.checkout.feature.loader.overlay.LoaderView
import com.vk.superapp.vkpay.checkout.feature.verification.biometric.core.BiometricProcessor
import io.reactivex.rxjava3.core.Single

interface BiometricContract {
    interface View : LoaderView {
        val context: Context?
    }

    interface Presenter<T> : BaseScreenContract.Presenter {
        /**
         * Takes a provider of CryptoObject authentication results and returns the token as a
         * Single, so the single value or error reaches subscribers.
         */
        fun decryptToken(
            authenticationResultProvider: BiometricProcessor.AuthenticationResultProvider<BiometricPrompt.CryptoObject>,
        ): Single<String>

        fun tryToEnableAuthByFingerprint(pin: String, onSaveNotRequired: () -> Unit)

        fun startAuthToMakePayment(
            fragment: Fragment,
            callback: BiometricProcessor.BiometricResultCallback<T, in BiometricProcessor.AuthenticationResultProvider<T>>,
        )
    }
}
