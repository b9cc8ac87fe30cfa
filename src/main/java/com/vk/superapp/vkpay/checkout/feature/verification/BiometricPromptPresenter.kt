/*
 * Handles the biometric step of VK Pay checkout. It offers fingerprint sign-in after PIN entry:
 * the server creates a token from the PIN, a cipher unlocked by the biometric prompt encrypts it,
 * and the ciphertext and IV are saved in TokenStore. For payment, the prompt runs in DECRYPTION
 * mode and decryptToken turns the stored value back into the token. The enrollment chain runs in
 * this order: tryToEnableAuthByFingerprint, prompt success, createAndStoreToken,
 * encryptAndSaveToken, then the status screen. Rx subscriptions from this chain go into
 * disposables, which onDestroyView clears.
 */
package com.vk.superapp.vkpay.checkout.feature.verification

import android.content.Context
import android.os.Build
import android.util.Base64

import androidx.annotation.RequiresApi
import androidx.biometric.BiometricPrompt.CryptoObject
import androidx.fragment.app.Fragment

import com.vk.core.util.OsUtil
import com.vk.log.L
import com.vk.superapp.api.dto.checkout.domain.TokenCreate
import com.vk.superapp.vkpay.checkout.R
import com.vk.superapp.vkpay.checkout.VkPayCheckout
import com.vk.superapp.vkpay.checkout.bottomsheet.VkCheckoutRouter
import com.vk.superapp.vkpay.checkout.config.VkPayCheckoutConfig
import com.vk.superapp.core.utils.MoneyFormatter
import com.vk.superapp.vkpay.checkout.data.requireRepository
import com.vk.superapp.vkpay.checkout.data.repository.CheckoutRepository
import com.vk.superapp.vkpay.checkout.feature.success.Status
import com.vk.superapp.vkpay.checkout.feature.success.states.ButtonAction
import com.vk.superapp.vkpay.checkout.feature.success.states.StatusActionStyle
import com.vk.superapp.vkpay.checkout.feature.success.states.SuccessState
import com.vk.superapp.vkpay.checkout.feature.verification.biometric.BiometricPromptProcessor
import com.vk.superapp.vkpay.checkout.feature.verification.biometric.CryptographyManagerImpl
import com.vk.superapp.vkpay.checkout.feature.verification.biometric.TokenStore
import com.vk.superapp.vkpay.checkout.feature.verification.biometric.core.BiometricDialogPresentation
import com.vk.superapp.vkpay.checkout.feature.verification.biometric.core.BiometricProcessor
import com.vk.superapp.vkpay.checkout.feature.verification.biometric.core.BiometricProcessor.AuthMode
import com.vk.superapp.vkpay.checkout.feature.verification.biometric.core.BiometricProcessor.AuthenticationResultProvider
import com.vk.superapp.vkpay.checkout.feature.verification.biometric.core.BiometricProcessor.BiometricResultCallback
import com.vk.superapp.vkpay.checkout.feature.verification.biometric.core.CryptographyManager

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Construct this only on API 23 or higher. Router, config and repository default to the checkout
 * singletons, so callers normally pass only the fragment and the view.
 */
@RequiresApi(Build.VERSION_CODES.M)
class BiometricPromptPresenter(
    private val fragment: Fragment,
    private val view: BiometricContract.View,
    private val router: VkCheckoutRouter = VkPayCheckout.router,
    config: VkPayCheckoutConfig = VkPayCheckout.config,
    private val repository: CheckoutRepository = requireRepository()
) : BiometricContract.Presenter<CryptoObject> {

    /**
     * Construction throws if the view has no context, so the presenter must be created while the
     * view is attached.
     */
    private val context: Context = view.context ?: error("Context is null")
    /**
     * The store is built with the current user id from config; config is not kept after
     * construction.
     */
    private val tokenStore = TokenStore(context, config.userInfoProvider.userId)
    private val cryptographyManager: CryptographyManager = CryptographyManagerImpl()
    private val biometricProcessor: BiometricProcessor<CryptoObject, AuthenticationResultProvider<CryptoObject>> =
        BiometricPromptProcessor(context = context)

    /**
     * Holds the token-creation and token-save subscriptions. clear() disposes them but leaves the
     * container usable for later additions.
     */
    private val disposables = CompositeDisposable()

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    /**
     * The prompt runs in DECRYPTION mode. The caller's callback gets the result provider, whose
     * CryptoObject is meant for decryptToken.
     */
    override fun startAuthToMakePayment(
        fragment: Fragment,
        callback: BiometricResultCallback<CryptoObject, AuthenticationResultProvider<CryptoObject>>
    ) {
        val presentation = BiometricDialogPresentation.Builder(context = context)
            .withTitle(title = R.string.vk_pay_checkout_biometric_pay_dialog_title)
            .withSubtitle(subtitle = R.string.vk_pay_checkout_biometric_pay_dialog_subtitle)
            .withNegativeButton(negativeButton = R.string.vk_pay_checkout_biometric_pay_dialog_negative_button)
            .build()
        biometricProcessor.startAuth(
            fragment = fragment,
            callback = callback,
            dialogPresentation = presentation,
            authMode = AuthMode.DECRYPTION
        )
    }

    /**
     * Calls onSaveNotRequired in these cases: below Marshmallow, no context, no system biometric
     * support, a PIN-backed biometric already exists, or a prompt error. Only a successful prompt
     * goes on to create and store a token.
     */
    override fun tryToEnableAuthByFingerprint(pin: String, onSaveNotRequired: () -> Unit) {
        val context = view.context
        if (!OsUtil.isAtLeastMarshmallow() || context == null) {
            onSaveNotRequired()
            return
        }
        val isFingerprintAuthAvailableBySystem = biometricProcessor.isFingerprintAuthAvailableBySystem(context)
        val isFingerprintAuthAvailableByExistingPin =
            biometricProcessor.isFingerprintAuthAvailableByExistingPin(context)
        // Worked cases: system support true and existing-pin false goes on to the prompt. Any
        // other combination, such as true and true, returns early.
        if (!isFingerprintAuthAvailableBySystem || isFingerprintAuthAvailableByExistingPin) {
            onSaveNotRequired()
            return
        }
        if (isFingerprintAuthAvailableBySystem && !isFingerprintAuthAvailableByExistingPin) {
            val callback = object : BiometricResultCallback<CryptoObject, AuthenticationResultProvider<CryptoObject>> {
                // Any prompt error ends enrollment through onSaveNotRequired, so the caller's flow
                // still continues.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    onSaveNotRequired()
                }

                // One unrecognised attempt only reaches the superclass handler and does not end
                // enrollment here.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                }

                // In ENCRYPTION mode the CryptoObject carries the cipher that will encrypt the new
                // token. The subscription is tracked so onDestroyView can clear it.
                override fun onAuthenticationSucceeded(resultProvider: AuthenticationResultProvider<CryptoObject>) {
                    super.onAuthenticationSucceeded(resultProvider = resultProvider)
                    disposables.add(
                        createAndStoreToken(
                            cryptoObject = resultProvider.cryptoObject,
                            pin = pin
                        )
                    )
                }
            }
            val presentation = BiometricDialogPresentation.Builder(context = context)
                .withTitle(title = R.string.vk_pay_checkout_biometric_create_token_dialog_title)
                .withSubtitle(subtitle = R.string.vk_pay_checkout_biometric_create_token_dialog_subtitle)
                .withNegativeButton(negativeButton = R.string.vk_pay_checkout_biometric_create_token_dialog_negative_button)
                .build()
            biometricProcessor.startAuth(
                fragment = fragment,
                callback = callback,
                dialogPresentation = presentation,
                authMode = AuthMode.ENCRYPTION
            )
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun createAndStoreToken(cryptoObject: CryptoObject, pin: String): Disposable {
        return repository.createToken(pin = pin)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.showLoader() }
            .doOnTerminate { view.hideLoader() }
            .subscribe(
                { tokenCreate -> encryptAndSaveToken(tokenCreate = tokenCreate, cryptoObject = cryptoObject) },
                { e -> handleTokenError(e = e) }
            )
    }

    /**
     * Goes to the status screen with the checkout amount, formatted with its currency. The button
     * runs FinishCheckoutAction. Titles become empty strings if the view has lost its context.
     */
    private fun showSuccessScreen() {
        val checkout = VkPayCheckout.requireInstance()
        val amount = MoneyFormatter.format(checkout.amountToPay, checkout.transactionCurrency)
        router.navigateToStatusFragment(
            status = Status(
                state = SuccessState(
                    amount = amount,
                    title = view.context?.getString(R.string.vk_pay_checkout_success_title) ?: ""
                ),
                action = ButtonAction(
                    style = StatusActionStyle.PRIMARY,
                    title = view.context?.getString(R.string.vk_pay_checkout_transaction_done) ?: "",
                    action = FinishCheckoutAction
                )
            )
        )
    }

    private fun encryptAndSaveToken(tokenCreate: TokenCreate, cryptoObject: CryptoObject) {
        // A null cipher makes this return without saving anything and without navigating.
        val cipher = cryptoObject.cipher ?: return
        val encryptedToken = Base64.encodeToString(
            cryptographyManager.encryptData(data = tokenCreate.token, cipher = cipher),
            Base64.NO_WRAP
        )
        // The IV is read from the same cipher after encryption and stored next to the ciphertext.
        // NO_WRAP keeps both Base64 strings on a single line.
        val iv = Base64.encodeToString(cipher.iv, Base64.NO_WRAP)
        disposables.add(
            tokenStore.saveEncryptedData(encryptedData = encryptedToken, initializationVector = iv)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { showSuccessScreen() },
                    { e -> handleTokenError(e = e) }
                )
        )
    }

    /**
     * Logs the error, then shows the same success status as showSuccessScreen. A failed token
     * creation or save therefore still ends on the completed-payment screen.
     */
    private fun handleTokenError(e: Throwable) {
        VkPayCheckout.logError(e)
        val checkout = VkPayCheckout.requireInstance()
        val amount = MoneyFormatter.format(checkout.amountToPay, checkout.transactionCurrency)
        router.navigateToStatusFragment(
            status = Status(
                state = SuccessState(
                    amount = amount,
                    title = view.context?.getString(R.string.vk_pay_checkout_success_title) ?: ""
                ),
                action = ButtonAction(
                    style = StatusActionStyle.PRIMARY,
                    title = view.context?.getString(R.string.vk_pay_checkout_transaction_done) ?: "",
                    action = FinishCheckoutAction
                )
            )
        )
    }

    /**
     * The cipher must come from a DECRYPTION-mode prompt. A missing cipher throws right away,
     * before any Single is returned. The chain goes from stored Base64 to bytes to decrypted bytes
     * to String; for example, a stored value "AAEC" decodes to bytes 0, 1, 2 before decryption.
     */
    override fun decryptToken(authenticationResultProvider: AuthenticationResultProvider<CryptoObject>): Single<String> {
        val cipher = authenticationResultProvider.cryptoObject.cipher
            ?: throw IllegalStateException("Cipher must be not null")
        return tokenStore.getEncryptedData()
            .doOnEvent { s, _ -> if (s == null) error("No saved token found") }
            .map { s -> Base64.decode(s, Base64.NO_WRAP) }
            .map { cryptographyManager.decryptData(encrypted = it, cipher = cipher) }
            .map { String(bytes = it) }
    }
}
