/*
 * Runs a password screen that also offers other ways to sign in. It tracks the typed password to
 * lock or unlock the login button, and sends each alternative (mail password, restore,
 * one-time-code methods, passkey) to authRouter. Login and sid are taken from
 * fullscreenPasswordData first and fall back to signUpData. When the sign-up metadata carries a
 * white label SAT, forgot-password and restore taps start an external flow-out request instead. On
 * success that request stores the returned token and closes the screen.
 */
package com.vk.auth.smartflow.impl.base.password

import com.vk.api.generated.auth.dto.AuthExternalFlowOutResponseDto
import com.vk.auth.base.BasePasswordAuthPresenter
import com.vk.auth.commonerror.utils.subscribeWithApiErrorHandle
import com.vk.auth.mail.MailPasswordResolver
import com.vk.auth.main.AuthStatSender
import com.vk.auth.main.setWhiteLabelFlowOutputSat
import com.vk.mail.auth.data.verification.PasskeyAlternative
import com.vk.auth.passkey.PasskeyCheckInfo
import com.vk.auth.passkey.web.PasskeyWebAuthScreen
import com.vk.auth.restore.RestoreNavValue
import com.vk.auth.restore.RestoreReason
import com.vk.auth.screendata.VerificationScreenData
import com.vk.auth.smartflow.api.data.VerificationMethodTypes
import com.vk.auth.fullscreenpassword.FullscreenPasswordData
import com.vk.auth.smartflow.mail.password.MailPasswordData
import com.vk.auth.utils.VkPhoneFormatUtils
import com.vk.auth.verification.base.stats.VerificationStatFlow
import com.vk.auth.whitelabelsatauth.WhiteLabelFlowDelegate
import com.vk.di.context.getWeakRefDiContext
import com.vk.emailforwarding.api.di.EmailForwardingComponent
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.core.errors.CommonApiError
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

abstract class BasePasswordMethodSelectorPresenter(
    private val fullscreenPasswordData: FullscreenPasswordData?,
) : BasePasswordAuthPresenter<PasswordMethodSelectorContract.View>(), PasswordMethodSelectorContract.Presenter {

    private val whiteLabelFlowDelegate = WhiteLabelFlowDelegate(signUpData.metadata)
    /**
     * The setter acts only on a real change, so assigning the same text again sends no input stat
     * and leaves the error and button state alone. A blank value such as "  " keeps the login
     * button locked.
     */
    override var password: String = ""
        set(value) {
            if (field != value) {
                field = value
                passwordInputStatHandler.onInputPassword()
                view?.hideIncorrectLoginError()
                view?.setLoginButtonLocked(password.isBlank())
            }
        }

    override val authScreen: AuthStatSender.Screen
        get() = AuthStatSender.Screen.UNKNOWN

    override val isContinueButtonEnabled: Boolean
        get() = password.isNotBlank()

    override fun onEnterByMailPassword() {
        RegistrationFunnel.onChooseEnterByMailPass()

        val mailPasswordResolver = MailPasswordResolver()
        // In the mail flow the entered email and sid go to the mail password screen. Otherwise
        // email forwarding is switched to password and this screen closes.
        if (mailPasswordResolver.isMailFlow()) {
            authRouter.openMailPasswordFragment(
                MailPasswordData(
                    login = mailPasswordResolver.getEnteredEmail(),
                    sid = fullscreenPasswordData?.sid
                )
            )
        } else {
            getWeakRefDiContext(this)
                .obtainComponent<EmailForwardingComponent>(EmailForwardingComponent::class)
                .emailForwardingAuth
                .onSwitchToPassword()
            view?.closeScreen()
        }
    }

    override fun onForgetPasswordClick() {
        val externalFlowOpened = tryExternalFlowOut {
            RegistrationFunnel.onWhiteLabelForgotPassword()
        }
        // Once the white label request has started, the restore screen must not open as well.
        if (externalFlowOpened) {
            return
        }
        authRouter.openRestore(
            reason = RestoreReason.ForgetPassword(
                login = fullscreenPasswordData?.login ?: signUpData.login,
                signUpSid = signUpData.signUpSid,
                navValue = RestoreNavValue.AUTH_SCREEN
            )
        )
    }

    override fun onVerifyByPhoneClicked() {
        RegistrationFunnel.onVerificationSendAnotherWayTap()
        view?.showMethodSelectorView()
    }

    override fun onRestoreMethodSelectorClicked() {
        val externalFlowOpened = tryExternalFlowOut {
            RegistrationFunnel.onWhiteLabelForgotPassword()
        }
        if (externalFlowOpened) {
            return
        }

        // This uses the same SAT check as forgot-password, but it opens the primary factor choice
        // with the AUTH stat flow instead of the forget-password reason.
        authRouter.openRestore(
            reason = RestoreReason.PrimaryFactorChoice(
                login = fullscreenPasswordData?.login ?: signUpData.login,
                forceVerificationStatFlow = VerificationStatFlow.AUTH
            )
        )
    }

    override fun onVerificationTypeClick(type: VerificationMethodTypes) {
        when (type) {
            // Choosing PASSWORD leaves the current screen as it is.
            VerificationMethodTypes.PASSWORD -> {}
            // All of these types share one phone verification screen, and the chosen type is
            // passed along with it. A missing login or sid becomes an empty string, and the same
            // login is given both raw and formatted in RUSSIAN_SPECIFIC mode.
            VerificationMethodTypes.CALLRESET,
            VerificationMethodTypes.PUSH,
            VerificationMethodTypes.EMAIL,
            VerificationMethodTypes.RESERVE_CODE,
            VerificationMethodTypes.CODEGEN,
            VerificationMethodTypes.OFFICIAL_MESSENGER,
            VerificationMethodTypes.MAX_MESSENGER,
            VerificationMethodTypes.SMS -> {
                // Saved fields of this password screen are cleared before moving to another
                // method.
                RegistrationFunnel.MethodSelector.clearFullscreenPasswordScreenFields()
                authRouter.openOTPMethodSelectorCheck(
                    VerificationScreenData.Phone(
                        fullscreenPasswordData?.login ?: signUpData.login ?: "",
                        VkPhoneFormatUtils.formatPhone(
                            appContext,
                            fullscreenPasswordData?.login ?: signUpData.login ?: "",
                            mode = VkPhoneFormatUtils.PhoneFormatterMode.RUSSIAN_SPECIFIC
                        ),
                        fullscreenPasswordData?.sid ?: signUpData.signUpSid ?: "",
                        true,
                        null,
                        false,
                        true
                    ),
                    type
                )
            }

            VerificationMethodTypes.PASSKEY -> {
                RegistrationFunnel.MethodSelector.clearFullscreenPasswordScreenFields()
                authRouter.openPasskeyCheck(
                    PasskeyCheckInfo(
                        login = fullscreenPasswordData?.login ?: signUpData.login ?: "",
                        sid = fullscreenPasswordData?.sid ?: signUpData.signUpSid ?: "",
                        flow = PasskeyAlternative.METHOD_SELECTOR,
                        passkeyFallbackVerification = PasskeyWebAuthScreen.PASSKEY_OTP,
                        isLoginPhone = fullscreenPasswordData?.isLoginPhone ?: true
                    )
                )
            }
        }
    }

    override fun showIncorrectLoginError() {
        view?.showIncorrectLoginError()
    }

    override fun attachView(view: PasswordMethodSelectorContract.View) {
        super.attachView(view)
        // Without screen data there is no login for the subtitle, so the screen closes at once.
        if (fullscreenPasswordData != null) {
            view.updateSubtitleLogin(
                fullscreenPasswordData.login,
                fullscreenPasswordData.isLoginPhone
            )
        } else {
            view.closeScreen()
        }
        if ((fullscreenPasswordData != null) && fullscreenPasswordData.confirmAnotherWay) {
            view.showVerifyByPhone()
        }
        // A forced password from the sign-up data is filled in through the view.
        signUpData.forcedPassword?.let(view::setPassword)
        // These two steps set the error and button state directly because the password setter only
        // reacts to a change and a newly attached view starts unset.
        this.view?.hideIncorrectLoginError()
        this.view?.setLoginButtonLocked(password.isBlank())
    }

    // Returns false when there is no white label SAT; otherwise leaves to the external flow.
    private fun tryExternalFlowOut(statEvent: () -> Unit): Boolean {
        // With no SAT nothing is sent and the caller continues with its own route. With a SAT the
        // stat event fires before the request.
        val token = whiteLabelFlowDelegate.sat ?: return false
        statEvent()

        // The subscription is disposed with the presenter. Results arrive on the main thread while
        // progress is shown, and errors go to commonApiErrorHandler and showCommonError.
        disposeOnDestroy(
            superappApi.auth
                .externalFlowOut(
                    token = token,
                    signUpSid = signUpData.signUpSid
                )
                .observeOn(AndroidSchedulers.mainThread())
                .withProgress()
                .subscribeWithApiErrorHandle(
                    errorHandler = commonApiErrorHandler,
                    onSuccess = ::handleExternalFlowOutResponse,
                    onError = ::showCommonError
                )
        )
        // True means only that the request was started, not that it succeeded.
        return true
    }

    private fun handleExternalFlowOutResponse(response: AuthExternalFlowOutResponseDto) {
        // The metadata may be null, in which case the token is not stored, but the screen still
        // closes.
        signUpData.metadata?.setWhiteLabelFlowOutputSat(response.superAppToken)
        view?.closeScreen()
    }

    private fun showCommonError(error: CommonApiError) {
        error.show()
    }
}
