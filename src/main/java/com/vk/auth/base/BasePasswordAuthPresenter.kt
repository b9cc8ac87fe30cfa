/*
 * Base for password-entry presenters: it lazily builds a password input stat handler and swaps the
 * generic incorrect-login error for the subclass's own showIncorrectLoginError.
 */
package com.vk.auth.base

import com.vk.core.util.lazyUnsafe
import com.vk.registration.funnels.input.PasswordInputStatHandler
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.core.api.models.AuthAnswer
import com.vk.superapp.core.errors.CommonApiError

abstract class BasePasswordAuthPresenter<V : AuthView> : BaseAuthPresenter<V>() {

    /**
     * Built on first read of passwordInputStatHandler; a non-null forcedPassword marks the
     * password as forced.
     */
    private val passwordInputStatHandlerDelegate = lazyUnsafe {
        PasswordInputStatHandler(
            isPasswordForced = signUpData.forcedPassword != null
        )
    }

    protected val passwordInputStatHandler by passwordInputStatHandlerDelegate

    abstract fun onForgetPasswordClick()

    protected abstract fun showIncorrectLoginError()

    /**
     * Inner, so it calls the enclosing presenter's showIncorrectLoginError.
     */
    open inner class BasePasswordPresenterAuthObserver : PresenterAuthObserver() {

        override fun onIncorrectLoginData(
            authState: VkAuthState,
            answer: AuthAnswer,
            commonError: CommonApiError
        ) {
            commonError.show {
                showIncorrectLoginError()
            }
        }
    }
}
