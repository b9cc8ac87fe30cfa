/*
 * Declares the view and presenter contract for the sign-up agreement screen; the presenter also
 * takes terms-link taps and the continue action.
 */
package com.vk.auth.signupagreement

import com.vk.auth.base.AuthPresenter
import com.vk.auth.base.AuthView
import com.vk.auth.terms.TermsPresenter

internal interface SignUpAgreementContract {
    interface View : AuthView

    interface Presenter : AuthPresenter<View>, TermsPresenter {
        fun onContinueClick()
    }
}
