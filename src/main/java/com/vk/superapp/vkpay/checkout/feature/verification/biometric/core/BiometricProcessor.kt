/*
 * Defines a biometric authentication contract typed by the crypto object T and by a provider that
 * hands that object back after success. Implementations report whether the system supports
 * biometrics and start authentication from a fragment in encryption or decryption mode. Results
 * arrive through a callback whose methods all default to doing nothing. A default check makes
 * biometric use depend on a token stored for the current user.
 */
package com.vk.superapp.vkpay.checkout.feature.verification.biometric.core

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.vk.superapp.vkpay.checkout.VkPayCheckout
import com.vk.superapp.vkpay.checkout.feature.verification.biometric.TokenStore

interface BiometricProcessor<T, out Provider : BiometricProcessor.AuthenticationResultProvider<T>> {

    fun isFingerprintAuthAvailableBySystem(context: Context): Boolean

    /**
     * Throws IllegalStateException while VkPayCheckout.config is null, so call it only after
     * checkout is configured.
     */
    fun isFingerprintAuthAvailableByExistingPin(context: Context): Boolean {
        val config =
            checkNotNull(VkPayCheckout.config) { "Config must not be null" }
        val userId = config.userInfoProvider.userId
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // Only tests whether the user-specific key exists in the default shared preferences. The
        // stored value is never read.
        return TokenStore.TOKEN_DATA_KEY_NAME(userId) in preferences
    }

    fun startAuth(
        fragment: Fragment,
        callback: BiometricResultCallback<T, Provider>,
        dialogPresentation: BiometricDialogPresentation,
        authMode: AuthMode
    )

    interface AuthenticationResultProvider<T> {

        val cryptoObject: T

    }

    enum class AuthMode {
        ENCRYPTION,
        DECRYPTION
    }

    /**
     * Implementers override only the events they need, since every method has an empty default
     * body.
     */
    interface BiometricResultCallback<T, in Provider : AuthenticationResultProvider<T>> {

        fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        }

        fun onAuthenticationSucceeded(resultProvider: Provider) {
        }

        fun onAuthenticationFailed() {
        }

    }
}
