/*
 * Wraps androidx BiometricPrompt for biometric checks. hasBiometric reports whether the device can
 * authenticate right now. The Builder collects the title, subtitle and three optional callbacks.
 * authenticate then shows the prompt and routes each outcome to its callback, and a callback left
 * unset is simply skipped.
 */
package com.vk.superapp.vkpay

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

class VkTouchIdHelper {

    companion object {
        /**
         * Returns true only for BIOMETRIC_SUCCESS, so missing hardware, no enrolled biometrics and
         * other manager codes all give false.
         */
        fun hasBiometric(ctx: Context): Boolean {
            val biometricManager = BiometricManager.from(ctx)
            val canAuthenticate = biometricManager.canAuthenticate()
            return canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS
        }
    }

    class Builder {

        private var title: String? = null
        private var subtitle: String? = null

        private var successCallback: ((BiometricPrompt.AuthenticationResult) -> Unit)? = null
        private var errorCallback: (() -> Unit)? = null
        private var failCallback: (() -> Unit)? = null

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setSuccessCallback(successCallback: (result: BiometricPrompt.AuthenticationResult) -> Unit): Builder {
            this.successCallback = successCallback
            return this
        }

        fun setErrorCallback(errorCallback: () -> Unit): Builder {
            this.errorCallback = errorCallback
            return this
        }

        fun setFailCallback(failCallback: () -> Unit): Builder {
            this.failCallback = failCallback
            return this
        }

        fun setSubtitle(subtitle: String): Builder {
            this.subtitle = subtitle
            return this
        }

        fun authenticate(activity: FragmentActivity) {
            // The main executor makes every callback below run on the main thread.
            val executor = ContextCompat.getMainExecutor(activity)
            val listener = object : BiometricPrompt.AuthenticationCallback() {
                // The error code and message are dropped. Pressing the cancel button also arrives
                // here, as BiometricPrompt reports it as an error.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    errorCallback?.invoke()
                }

                // This fires for a single unrecognised attempt, while the prompt stays open for
                // another try.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    failCallback?.invoke()
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    successCallback?.invoke(result)
                }
            }
            val biometricPrompt = BiometricPrompt(activity, executor, listener)

            // A missing title becomes an empty string. The negative button, which is required when
            // no device credential is allowed, uses the cancel string.
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(title ?: "")
                .setSubtitle(subtitle)
                .setNegativeButtonText(activity.getString(R.string.cancel))
                .build()

            biometricPrompt.authenticate(promptInfo)
        }
    }
}
