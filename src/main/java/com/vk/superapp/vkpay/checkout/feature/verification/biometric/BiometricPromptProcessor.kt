/*
 * Runs a biometric prompt bound to an AES cipher, so that a keystore key can encrypt or decrypt
 * only after the user authenticates. startAuth picks the path: encryption gets a fresh cipher at
 * once, while decryption first reads the stored initialization vector from TokenStore off the main
 * thread, then builds a decrypt cipher with it back on the main thread. Both paths end in
 * showBiometricPrompt, which wraps the cipher in a CryptoObject and passes each prompt outcome to
 * the caller's callback. A success is wrapped so that the authenticated CryptoObject can be taken
 * from it.
 */
package com.vk.superapp.vkpay.checkout.feature.verification.biometric

import android.content.Context
import androidx.annotation.RequiresApi
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.vk.log.L
import com.vk.superapp.vkpay.checkout.VkPayCheckout
import com.vk.superapp.vkpay.checkout.feature.verification.biometric.core.BiometricDialogPresentation
import com.vk.superapp.vkpay.checkout.feature.verification.biometric.core.BiometricProcessor
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import javax.crypto.Cipher

@RequiresApi(23)
class BiometricPromptProcessor(private val context: Context) :
    BiometricProcessor<BiometricPrompt.CryptoObject, BiometricPromptProcessor.BiometricAuthenticationResultProvider> {

    /**
     * One manager serves both modes, so encryption and decryption use the same keystore key alias.
     */
    private val cryptographyManager = CryptographyManagerImpl()

    class BiometricAuthenticationResultProvider(
        private val authenticationResult: BiometricPrompt.AuthenticationResult
    ) : BiometricProcessor.AuthenticationResultProvider<BiometricPrompt.CryptoObject> {

        // checkNotNull throws an IllegalStateException when the result carries no CryptoObject;
        // every prompt started in this class passes one to authenticate.
        override val cryptoObject: BiometricPrompt.CryptoObject
            get() = checkNotNull(authenticationResult.cryptoObject)
    }

    private fun initDecryptionCipher(ivBytes: ByteArray): Cipher {
        return cryptographyManager.getInitializedCipherForDecryption(ivBytes)
    }

    private fun startDecryptionAuth(
        fragment: Fragment,
        callback: BiometricProcessor.BiometricResultCallback<BiometricPrompt.CryptoObject, in BiometricAuthenticationResultProvider>,
        dialogPresentation: BiometricDialogPresentation
    ) {
        // Throws an IllegalStateException when checkout has no config; the user id decides which
        // stored vector is read.
        val config = VkPayCheckout.config ?: error("Config must not be null")
        val tokenData = TokenStore(context, config.userInfoProvider.userId)
        // TokenStore reads the vector on the io scheduler; observeOn moves the check, the cipher
        // init and the prompt onto the main thread, where BiometricPrompt must be shown.
        tokenData.getInitializationVector()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEvent(::checkInitializationVector)
            .map { initDecryptionCipher(checkNotNull(it)) }
            .subscribe(
                { cipher -> showBiometricPrompt(fragment, callback, cipher, dialogPresentation) },
                { throwable ->
                    L.e(throwable)
                    // Any failure in this chain, such as an absent vector or a cipher init error,
                    // reaches the caller as ERROR_UNABLE_TO_PROCESS with the throwable's message,
                    // or an empty string when it has none.
                    callback.onAuthenticationError(
                        BiometricPrompt.ERROR_UNABLE_TO_PROCESS,
                        throwable.message.orEmpty()
                    )
                }
            )
    }

    /**
     * doOnEvent calls this for both success and error; throwing when no bytes arrived sends the
     * stream to the subscriber's error branch.
     */
    private fun checkInitializationVector(bytes: ByteArray?, throwable: Throwable?) {
        check(bytes != null) { "Initialization vector must be not null" }
    }

    private fun showBiometricPrompt(
        fragment: Fragment,
        callback: BiometricProcessor.BiometricResultCallback<BiometricPrompt.CryptoObject, in BiometricAuthenticationResultProvider>,
        cipher: Cipher,
        dialogPresentation: BiometricDialogPresentation
    ) {
        // Prompt callbacks are delivered on the main thread, so the caller's callback runs there
        // too.
        val executor = ContextCompat.getMainExecutor(fragment.requireContext())

        val callbackObj = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                callback.onAuthenticationError(errorCode, errString)
            }

            // Fires for a rejected attempt while the prompt stays open; only onAuthenticationError
            // ends the prompt without success.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                callback.onAuthenticationFailed()
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                callback.onAuthenticationSucceeded(BiometricAuthenticationResultProvider(result))
            }

        }
        val bPrompt = BiometricPrompt(fragment, executor, callbackObj)

        // build() throws if no negative button text is set and device credential fallback is not
        // allowed, as is the case here.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(dialogPresentation.title)
            .setSubtitle(dialogPresentation.subtitle)
            .setNegativeButtonText(dialogPresentation.negativeButtonText)
            .build()

        // The key requires user authentication, so the cipher becomes usable only after this
        // prompt succeeds.
        bPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
    }


    override fun isFingerprintAuthAvailableBySystem(context: Context): Boolean {
        // Any other result code, such as no hardware or nothing enrolled, yields false.
        return BiometricManager.from(context).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
    }

    override fun startAuth(
        fragment: Fragment,
        callback: BiometricProcessor.BiometricResultCallback<BiometricPrompt.CryptoObject, in BiometricAuthenticationResultProvider>,
        dialogPresentation: BiometricDialogPresentation,
        authMode: BiometricProcessor.AuthMode
    ) {
        when (authMode) {
            BiometricProcessor.AuthMode.ENCRYPTION -> {
                // No stored data is needed here: the cipher is created synchronously and the
                // keystore picks a new IV. That IV can then be read as cipher.iv, and the
                // decryption path expects TokenStore to hold it.
                val cipher = cryptographyManager.getInitializedCipherForEncryption()
                showBiometricPrompt(fragment, callback, cipher, dialogPresentation)
            }
            // Decryption is asynchronous because the IV must first be loaded from preferences.
            BiometricProcessor.AuthMode.DECRYPTION -> startDecryptionAuth(
                fragment,
                callback,
                dialogPresentation
            )
        }
    }

}
