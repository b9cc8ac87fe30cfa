/*
 * View contract for code-entry screens driven by CheckPresenter. SignUp adds the sign-up view
 * methods.
 */
package com.vk.auth.verification.base

import com.vk.auth.base.AuthView
import com.vk.auth.base.SignUpView

interface CheckView : AuthView {

    fun showByCodeState(codeState: CodeState?)

    fun setCode(code: String?)

    fun showCodeKeyboard()

    fun unlockContinueButton()

    interface SignUp : CheckView, SignUpView
}
