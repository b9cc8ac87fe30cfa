/*
 * Drives the existing-profile screen, where the user can sign in to the account matched by a
 * login, restore a forgotten password, or say the account is not theirs. Values from the screen
 * data are fixed at construction, and the password setter and attachView keep the login button's
 * locked state in step with them. A login click builds either a stateless direct-auth state or a
 * username/password state and passes it to doAuth with a matching silent-auth source.
 * Forgot-password and not-my-account clicks first try to leave a white-label flow when a SAT
 * exists, and only fall back to normal navigation when there is none.
 */
package com.vk.auth.existingprofile

import com.vk.api.generated.auth.dto.AuthValidateRegistrationConfirmTextsDto
import com.vk.auth.RxObserveOn
import com.vk.auth.base.BasePasswordAuthPresenter
import com.vk.auth.common.R
import com.vk.auth.commonerror.utils.subscribeWithApiErrorHandle
import com.vk.auth.main.AfterPhoneReuseVerificationWay
import com.vk.auth.main.AuthStatSender
import com.vk.auth.main.SilentAuthSource
import com.vk.auth.main.setWhiteLabelFlowOutputSat
import com.vk.auth.restore.RestoreNavValue
import com.vk.auth.restore.RestoreReason
import com.vk.auth.screendata.VkExistingProfileScreenData
import com.vk.auth.whitelabelsatauth.WhiteLabelFlowDelegate
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.api.dto.auth.VkAuthProfileInfo
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.bridges.superappApi

open class ExistingProfilePresenter(data: VkExistingProfileScreenData) :
    BasePasswordAuthPresenter<ExistingProfileView>() {

    private val login: String = data.login
    private val askPassword: Boolean = data.askPassword
    private val authProfileInfo: VkAuthProfileInfo = data.authProfileInfo
    private val canSkipPassword: Boolean = data.canSkipPassword
    private val signUpRestrictedReason: VkExistingProfileScreenData.SignUpRestrictedReason? = data.signUpRestrictedReason
    private val signUpEmail: String? = data.signUpEmail
    private val afterPhoneReuseVerificationWay: AfterPhoneReuseVerificationWay? = data.afterPhoneReuseVerificationWay
    private val registrationConfirmTexts: AuthValidateRegistrationConfirmTextsDto? = data.registrationConfirmTextsDto
    /**
     * Computed once at construction; it chooses the redesigned not-my-account path in
     * onNotMyAccountClick.
     */
    private val hasRegistrationConfirmTexts: Boolean = registrationConfirmTexts != null

    /**
     * Built from signUpData.metadata; when its getSat returns a value, withWhiteLabelSat takes
     * over forgot-password and not-my-account navigation.
     */
    private val whiteLabelFlowDelegate = WhiteLabelFlowDelegate(signUpData.metadata)

    override val authScreen: AuthStatSender.Screen get() = AuthStatSender.Screen.EXISTING_PROFILE

    var password: String = ""
        set(value) {
            // Setting the same value again returns early, so no extra input stat is sent and the
            // button state is not updated.
            if (field == value) return

            field = value

            passwordInputStatHandler.onInputPassword()
            updateLoginButtonState()
        }

    override fun onForgetPasswordClick() {
        val processedNavigation = withWhiteLabelSat {
            RegistrationFunnel.onWhiteLabelForgotPassword()
        }
        if (processedNavigation) return

        authRouter.openRestore(RestoreReason.ForgetPassword(login, signUpData.signUpSid, RestoreNavValue.REG_SCREEN))
    }

    private fun updateLoginButtonState() {
        view?.hideIncorrectLoginError()
        (view as? ExistingProfileView)?.setLoginButtonLocked(askPassword && password.isEmpty())
    }

    fun onLoginClick() {
        val signUpSid = signUpData.signUpSid

        val authState: VkAuthState
        val authSource: SilentAuthSource

        // The check uses isBlank, so a password of only spaces counts as absent here when skipping
        // is allowed, even though the button lock checks isEmpty.
        if (password.isBlank() && canSkipPassword) {
            authState = VkAuthState.forDirectAuth(
                sid = signUpSid,
                login = login,
                stateless = true
            )

            // A phone-reuse verification way, if present, supplies its own source; otherwise the
            // direct sign-in is reported as BY_PHONE.
            authSource = afterPhoneReuseVerificationWay
                ?.mapToAuthSource()
                ?: SilentAuthSource.BY_PHONE
        } else {
            authState = VkAuthState.byUsernamePassword(
                username = login,
                password = password,
                sid = signUpSid,
            )

            authSource = SilentAuthSource.BY_LOGIN
        }

        // Only silentAuthSource is replaced in the copied meta info; an incorrect password shows
        // the returned message on the view.
        doAuth(
            authState = authState,
            authObserver = BasePasswordPresenterAuthObserver(),
            metaInfo = signUpData.initialAuthMetaInfo.copy(silentAuthSource = authSource),
            retryOnIncorrectPassword = { view?.showIncorrectLoginError(it) },
        )
    }

    fun onNotMyAccountClick() {
        RegistrationFunnel.onNoUserAccountTap()
        val signUpSid = signUpData.signUpSid
        // The stat event is sent only when a signUpSid exists.
        signUpSid?.let { statSender.onNotMyAccountClick(it) }

        val processedNavigation = withWhiteLabelSat {
            RegistrationFunnel.onWhiteLabelItsNotMyAccount()
        }
        if (processedNavigation) return

        // The branch order matters: an EMAIL_ALREADY_USED restriction opens the modal even when
        // confirm texts are present.
        when {
            signUpRestrictedReason == VkExistingProfileScreenData.SignUpRestrictedReason.EMAIL_ALREADY_USED ->
                oAuthErrorRouter.openMailRuAlreadyBoundModal(signUpEmail)
            hasRegistrationConfirmTexts -> signUpStrategy.onNotMyAccountRedesignClickInternal(
                authProfileInfo,
                login,
                authActionsDelegate,
                registrationConfirmTexts
            )
            else -> signUpStrategy.onNotMyAccountClickInternal(
                authProfileInfo,
                login,
                authActionsDelegate
            )
        }
    }

    override fun showIncorrectLoginError() {
        view?.showIncorrectLoginError(getString(R.string.vk_auth_incorrect_login_message))
    }

    override fun attachView(view: ExistingProfileView) {
        super.attachView(view)
        // A forced password from sign-up data pre-fills both fields once the view is attached.
        signUpData.forcedPassword?.let {
            (this.view as? ExistingProfileView)?.fillLoginAndPassword(login, it)
        }
        // Called after super.attachView so the view exists when the initial lock state is applied.
        updateLoginButtonState()
    }

    // Leaves the white-label flow when a SAT is present; returns true if the click was handled here.
    private fun withWhiteLabelSat(function: () -> Unit): Boolean {
        // With no SAT the caller carries on with its own navigation.
        val sat = whiteLabelFlowDelegate.getSat() ?: return false
        // The caller's funnel event is logged before the external-flow-out request starts.
        function()
        disposeOnDestroy(
            RxObserveOn.observeOn(superappApi.auth.externalFlowOut(sat, signUpData.signUpSid), "observeOn(...)")
                .withProgress()
                .subscribeWithApiErrorHandle(
                    commonApiErrorHandler = commonApiErrorHandler,
                    onSuccess = { response ->
                        signUpData.metadata?.setWhiteLabelFlowOutputSat(response.superAppToken)
                        view?.closeScreen()
                    },
                    onApiError = { commonError -> commonError.show() }
                )
        )
        // Returns true as soon as the request is subscribed, without waiting for its result.
        return true
    }
}
