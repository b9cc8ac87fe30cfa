/*
 * Handles the start screen's three actions. Login opens the login-password screen, and an OAuth
 * service is handed to the shared OAuth manager along with the app context. Sign-up records the
 * registration start, marks the flow type, turns off the passwordless flow and starts
 * registration. Login and sign-up clicks are also reported with the DEFAULT status.
 */
package com.vk.auth.init.welcome

import com.vk.auth.base.BaseAuthPresenter
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthStatSender
import com.vk.auth.oauth.VkOAuthService
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.api.analytics.RegistrationStatFlowType
import com.vk.superapp.api.analytics.RegistrationStatParamsFactory

internal open class ChooseAuthMethodPresenter : BaseAuthPresenter<ChooseAuthMethodView>() {

    override val authScreen: AuthStatSender.Screen
        get() = AuthStatSender.Screen.CHOOSE_METHOD

    fun onLoginClick() {
        authRouter.openEnterLoginPassword(false)
        statSender.onClick(
            screen = authScreen,
            status = AuthStatSender.Status.DEFAULT,
            element = AuthStatSender.Element.LOGIN_BUTTON
        )
    }

    fun onOauthClick(service: VkOAuthService) {
        AuthLibBridge.oAuthManager.handleOAuthLogin(service, appContext, null)
    }

    fun onSignUpClick() {
        RegistrationFunnel.onRegistrationStart()
        RegistrationStatParamsFactory.setFlowType(RegistrationStatFlowType.AUTH_OLD)

        // Set ahead of startRegistration, so the registration starts with this flag false.
        signUpData.useFlowWithoutPassword = false
        signUpStrategy.startRegistration()
        statSender.onClick(
            screen = authScreen,
            status = AuthStatSender.Status.DEFAULT,
            element = AuthStatSender.Element.SIGN_UP_BUTTON
        )
    }

}
