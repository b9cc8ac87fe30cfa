/*
 * Defines the code-entry presenter contract, whose default methods forward attach, detach and code
 * input to an optional delegate and do nothing when it is null. BaseDelegate does the work: it
 * keeps the entered code and a CodeState. Once attached, it polls every UPDATE_INTERVAL so that an
 * expired waiting state advances through next(). The view then shows either that state or, once a
 * code is present, an unlocked continue button. Codes found in incoming text by the model's
 * pattern are set and shown, then submitted half a second later on the main thread.
 */
package com.vk.auth.verification.base

import com.vk.auth.base.AuthPresenter
import com.vk.auth.base.BaseAuthPresenter
import com.vk.auth.main.AuthStatSender
import com.vk.auth.utils.AuthUtils

import io.reactivex.rxjava3.core.Observable

import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

interface CheckPresenter<V : CheckView, D : CheckPresenter.BaseDelegate<V>> : AuthPresenter<V> {

    companion object {
        /**
         * 500 ms, since toMillis on MILLISECONDS returns the value unchanged.
         */
        private val UPDATE_INTERVAL = TimeUnit.MILLISECONDS.toMillis(500)
    }

    val delegate: D?
        get() = null

    override val authScreen: AuthStatSender.Screen get() = AuthStatSender.Screen.PHONE_CODE

    override fun attachView(view: V) {
        delegate?.attachView(view)
    }

    override fun detachView() {
        delegate?.detachView()
    }

    fun setCode(value: String) {
        delegate?.setCode(value)
    }

    fun processCode(code: String?) {
        delegate?.processCode(code)
    }

    fun onEnterCode() {
        delegate?.onEnterCode()
    }

    fun onResendClick() {
        delegate?.onResendClick()
    }

    abstract class BaseDelegate<V : CheckView> internal constructor(initialCodeState: CodeState?) : BaseAuthPresenter<V>(), CheckPresenter<V, Nothing> {

        /**
         * Without an initial state, it starts as an SMS wait of DEFAULT_DELAY (one minute) from
         * construction time.
         */
        protected var codeState: CodeState = initialCodeState ?: CodeState.SmsWait(System.currentTimeMillis(), CodeState.DEFAULT_DELAY)

        private var code: String = ""
        /**
         * Read once from authModel at construction, so later changes to the model's pattern do not
         * reach this delegate.
         */
        private val codePattern: Pattern = authModel.checkCodePattern

        abstract override fun onEnterCode()

        override fun detachView() {
            super<CheckPresenter>.detachView()
            super<BaseAuthPresenter>.detachView()
        }

        abstract override val authScreen: AuthStatSender.Screen

        open fun getCode(): String = code

        override fun onResendClick() {
            statSender.onClick(authScreen, AuthStatSender.Status.DEFAULT, AuthStatSender.Element.RESEND_CODE_BUTTON)
        }

        override fun processCode(code: String?) {
            if (code == null) return
            tryCode(code, codePattern)
        }

        override fun setCode(value: String) {
            // Refreshes the view at once instead of waiting for the next poll tick.
            code = value.trim()
            updateViewByState()
        }

        protected fun tryCode(code: String?, codePattern: Pattern): Boolean {
            if (code == null) return false

            // find() accepts the first match anywhere in the text, and group(0) takes just the
            // matched part.
            val matcher = codePattern.matcher(code)
            if (matcher.find()) {
                val foundCode = matcher.group(0)
                AuthUtils.runOnMainThread(Runnable {
                    setCode(foundCode)
                    view?.setCode(foundCode)
                    // Submits 500 ms later, after the code has been stored and shown in the view.
                    AuthUtils.runOnMainThread(Runnable {
                        onEnterCode()
                    }, 500)
                })
                // Returns true as soon as a match is found, while setting and submitting happen
                // later on the main thread.
                return true
            }

            return false
        }

        protected fun updateViewByState() {
            val state = codeState
            if (state is CodeState.WithTime) {
                val time = System.currentTimeMillis()
                // A state advances only when the clock is strictly past initTime + delay. For
                // example, SmsWait(1000, 60000) turns into NotReceive at 61001 or later.
                if (time > (state.initTime + state.delay)) {
                    codeState = state.next()
                }
            }
            AuthUtils.runOnMainThread(Runnable {
                // A non-blank code takes priority: the continue button is unlocked and the state
                // is not shown.
                if (getCode().isBlank()) {
                    view?.showByCodeState(codeState)
                } else {
                    view?.unlockContinueButton()
                }
            })

        }

        override fun attachView(view: V) {
            // Only the BaseAuthPresenter version is called, because the CheckPresenter default
            // would forward to delegate, which BaseDelegate leaves null.
            super<BaseAuthPresenter>.attachView(view)

            view.showByCodeState(codeState)
            // Polling runs only while attached, because the subscription is disposed on detach.
            val disposable = Observable
                .interval(UPDATE_INTERVAL, TimeUnit.MILLISECONDS)
                .subscribe { updateViewByState() }
            disposeOnDetach(disposable)

            view.setCode(getCode())
            view.showCodeKeyboard()

        }

    }

}
