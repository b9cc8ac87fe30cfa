/*
 * Reacts to taps on the conscious registration screen. Continue records a funnel event and opens
 * profile entry through the sign-up strategy. The alternative login button records its own event
 * and leaves the screen, and legal links are logged and handed to the opener delegate. Stats
 * report this screen as UNKNOWN.
 */
package com.vk.auth.consciousregistration

import com.vk.auth.base.BaseAuthPresenter
import com.vk.auth.main.AuthStatSender
import com.vk.auth.main.LegalInfoOpenerDelegate
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.core.utils.VKCLogger

internal class VkConsciousRegistrationPresenter(
    linkDelegate: LegalInfoOpenerDelegate,
) : BaseAuthPresenter<VkConsciousRegistrationContract.View>(), VkConsciousRegistrationContract.Presenter {

    private val legalInfoOpenerDelegate: LegalInfoOpenerDelegate = linkDelegate

    override val authScreen: AuthStatSender.Screen get() = AuthStatSender.Screen.UNKNOWN

    override fun onContinueClick() {
        RegistrationFunnel.onContinueTap()
        signUpStrategy.openEnterProfile()
    }

    override fun onLegalInfoLinkClick(link: String) {
        VKCLogger.i("[VkConsciousRegistrationPresenter] show legal info url")
        legalInfoOpenerDelegate.handleUrl(link)
    }

    override fun onSecondaryAuthClick() {
        RegistrationFunnel.onChooseAnotherAccountTap()
        // A flow started from a bottom sheet is closed by finishing the whole activity; otherwise
        // the login screen is opened instead.
        if (signUpData.signUpStartedFromBottomSheet) {
            authRouter.activity().finish()
        } else {
            authRouter.openEnterLogin(false)
        }
    }

    companion object
}
