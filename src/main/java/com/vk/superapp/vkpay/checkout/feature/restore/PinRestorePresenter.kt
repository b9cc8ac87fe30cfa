/*
 * Runs PIN recovery in three steps. Tapping restore starts a resend countdown and asks the
 * repository for a forgot id. A four-character code typed next is checked against that id, and
 * then a new PIN is entered twice and sent together with the code and the id. forgotId,
 * pendingCode and the create/confirm state link the steps, so no code check or PIN change can
 * start before a forgot id has arrived. Every subscription joins one CompositeDisposable, which
 * onDestroyView disposes.
 */
package com.vk.superapp.vkpay.checkout.feature.restore

import com.vk.log.L
import com.vk.stat.scheme.SchemeStat
import com.vk.superapp.api.dto.checkout.domain.PinForgot
import com.vk.superapp.api.dto.checkout.domain.Statused
import com.vk.superapp.vkpay.checkout.R
import com.vk.superapp.vkpay.checkout.VkPayCheckout
import com.vk.superapp.vkpay.checkout.analytics.SuperappVkPayCheckoutAnalytics
import com.vk.superapp.vkpay.checkout.bottomsheet.VkCheckoutRouter
import com.vk.superapp.vkpay.checkout.config.VkPayCheckoutConfig
import com.vk.superapp.vkpay.checkout.core.utils.TimeFormatter
import com.vk.superapp.vkpay.checkout.data.repository.CheckoutRepository
import com.vk.superapp.vkpay.checkout.data.requireRepository
import com.vk.superapp.vkpay.checkout.feature.pin.BasePinPresenter
import com.vk.superapp.vkpay.checkout.feature.pin.PinConfirmState
import com.vk.superapp.vkpay.checkout.feature.pin.PinCreateState
import com.vk.superapp.vkpay.checkout.feature.pin.PinSetState
import com.vk.superapp.vkpay.checkout.feature.verification.PayVerificationFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

internal class PinRestorePresenter(
    private val view: PinRestoreContract.View,
    symbolsCount: Int,
    private val repository: CheckoutRepository = requireRepository(),
    config: VkPayCheckoutConfig = VkPayCheckout.config,
    private val router: VkCheckoutRouter,
    private val analytics: SuperappVkPayCheckoutAnalytics = VkPayCheckout.requireInstance().analytics
) : BasePinPresenter(view, symbolsCount, config.verificationInfo), PinRestoreContract.Presenter {

    /**
     * The countdown length is the repository's reset interval, the same value onViewCreated shows
     * before the first tick.
     */
    private val timer = PinRestoreTimer(repository.resetPinIntervalSec)
    private val disposables = CompositeDisposable()

    /**
     * Kept apart from disposables so that a failed forgot request can stop this countdown alone.
     */
    private var timerDisposable: Disposable? = null
    /**
     * Set only by a successful forgot response; while it is null, neither code checking nor PIN
     * setting can start.
     */
    private var forgotId: String? = null
    private var pendingCode: String? = null

    /**
     * PinCreateState while the first PIN is typed, then PinConfirmState carrying that first PIN
     * while the repeat is typed.
     */
    private var state: PinSetState = PinCreateState

    override fun onViewCreated() {
        view.showCodeRestore(TimeFormatter.format(repository.resetPinIntervalSec.toLong()))
    }

    override fun onCodeTextChanged(code: String) {
        if (code.length != CODE_LENGTH) return

        pendingCode = code

        // The code is saved even when forgotId is still null, but then no check runs until the
        // field changes to four characters again.
        val id = forgotId ?: return
        view.showLoader()

        disposables.add(checkPinCode(code, id))
    }

    override fun onPinRestoreClick() {
        startTimer()
        view.showCodeInput()

        disposables.add(requestForgotPin())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.dispose()
    }

    override fun handleFullPinEntered() {
        when (val currentState = state) {
            is PinCreateState -> {
                // The first PIN is copied into the confirm state before clearPin empties the input
                // for the repeat.
                state = PinConfirmState(this.pin.toString())
                view.confirmPinEntered()
                clearPin()
            }

            is PinConfirmState -> {
                val enteredPin = pin.toString()

                // A mismatch returns to PinCreateState, so the user has to type both entries
                // again.
                if (enteredPin != currentState.pin) {
                    clearPin()
                    view.showHint(R.string.vk_pay_checkout_onboarding_create_wrong_pin)
                    view.showPinError()
                    state = PinCreateState
                    return
                }

                // If either value is missing, the method returns without a request, and state
                // stays PinConfirmState.
                val validPendingCode = pendingCode ?: return
                val validForgotId = forgotId ?: return

                disposables.add(setPin(validPendingCode, enteredPin, validForgotId))
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // From confirmation, back steps to PIN creation and returns false; in any other state it
        // returns true.
        if (state is PinConfirmState) {
            state = PinCreateState
            clearPin()
            view.showCreatePin()
            return false
        }
        return true
    }

    private fun startTimer() {
        // Ticks are produced on the computation scheduler and shown on the main thread, and when
        // the countdown completes the view offers to resend the code.
        val disposable = timer.start()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete(::notifyResendAvailable)
            .subscribe(::showTimeTick, L::e)
        timerDisposable = disposable

        disposables.add(disposable)
    }

    private fun requestForgotPin(): Disposable =
        repository.forgotPin()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onForgotReceived, ::onForgotError)

    private fun onForgotReceived(forgot: PinForgot) {
        // The response is attached as result provider only for this one event, then cleared so
        // later events don't carry it.
        analytics.analyticsHolder.setResultProvider(forgot)
        analytics.track(SchemeStat.TypeVkPayCheckoutItem.EventType.SMS_SEND)
        analytics.analyticsHolder.setResultProvider(null)

        if (forgot.isSuccess) {
            forgotId = forgot.forgotId
        } else {
            view.showError(R.string.vk_common_network_error)
        }
    }

    private fun onForgotError(e: Throwable) {
        view.showError(R.string.vk_common_network_error)
        // CompositeDisposable.remove also disposes the timer, so the countdown stops and resend is
        // offered at once.
        timerDisposable?.let(disposables::remove)
        timerDisposable = null
        view.showResendCode()
        VkPayCheckout.logError(e)
    }

    private fun checkPinCode(code: String, forgotId: String): Disposable =
        repository.checkPinCode(code, forgotId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onCodeChecked, ::onCheckCodeError)

    private fun onCodeChecked(statused: Statused) {
        view.hideLoader()

        if (statused.isSuccess) {
            view.showPinInput()
        } else {
            view.showError(R.string.vk_pay_checkout_wrong_code)
        }
    }

    private fun onCheckCodeError(e: Throwable) {
        view.hideLoader()
        view.showError(R.string.vk_common_network_error)
        VkPayCheckout.logError(e)
    }

    private fun setPin(pendingCode: String, pin: String, forgotId: String): Disposable =
        repository.setPin(pendingCode, pin, forgotId)
            .doOnSubscribe { onSetPinSubscribed() }
            .doOnEvent { _, _ -> onSetPinFinished() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onPinSet, ::onSetPinError)

    private fun onSetPinSubscribed() {
        view.showLoader()
    }

    private fun onSetPinFinished() {
        view.hideLoader()
    }

    private fun onPinSet(statused: Statused) {
        analytics.analyticsHolder.setResultProvider(statused)
        analytics.track(SchemeStat.TypeVkPayCheckoutItem.EventType.NEW_PIN)
        analytics.analyticsHolder.setResultProvider(null)

        if (statused.isSuccess) {
            view.showSuccess()
            // Success pops the back stack to the PayVerificationFragment entry.
            router.popToTag(PayVerificationFragment.TAG)
        } else {
            // state is left as PinConfirmState, so the next full entry is compared with the first
            // PIN again.
            clearPin()
            view.showHint(R.string.vk_pay_checkout_something_wrong)
        }
    }

    private fun onSetPinError(e: Throwable) {
        view.showError(R.string.vk_common_network_error)
        VkPayCheckout.logError(e)
    }

    private fun notifyResendAvailable() {
        view.showResendCode()
    }

    private fun showTimeTick(time: String) {
        view.showTime(time)
    }

    companion object {
        const val PIN_LENGTH = 4
        /**
         * onCodeTextChanged acts only when the code has exactly this length.
         */
        const val CODE_LENGTH = 4
    }
}
