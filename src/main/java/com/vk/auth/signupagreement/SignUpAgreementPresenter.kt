/*
 * Presenter for the sign-up agreement screen. Privacy and terms taps open the auth model's
 * matching link through the superapp links bridge. Continue records a registration funnel event
 * and then passes the confirmation to the sign-up strategy.
 */
package com.vk.auth.signupagreement

import com.vk.auth.base.BaseAuthPresenter
import com.vk.auth.main.AuthStatSender
import com.vk.auth.terms.TermsPresenter
import com.vk.core.extensions.toUri
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.bridges.getSuperappLinksBridge

internal class SignUpAgreementPresenter(
    override var termsAreConfirmed: Boolean
) : BaseAuthPresenter<SignUpAgreementContract.View>(), SignUpAgreementContract.Presenter, TermsPresenter {

    /**
     * Reports this screen to auth statistics as UNKNOWN.
     */
    override val authScreen: AuthStatSender.Screen
        get() = AuthStatSender.Screen.UNKNOWN

    override fun onPrivacyLinkCLick() {
        getSuperappLinksBridge().openTermsUri(appContext, authModel.getPrivacyLink().toUri())
    }

    override fun onTermsLinkClick() {
        getSuperappLinksBridge().openTermsUri(appContext, authModel.getTermsLink().toUri())
    }

    override fun onContinueClick() {
        RegistrationFunnel.onSignUpAgreementContinueClick()
        signUpStrategy.onSignUpAgreementConfirmed(authActionsDelegate)
    }

}
