/*
 * Runs a passkey sign-in screen. It asks the server to begin a passkey ceremony for the session
 * sid, hands the returned data to a native sign-in delegate, and turns the delegate's callbacks
 * into an auth attempt, an error state or an alternative route. Activity results reach the
 * delegate only through a forwarder that is registered in attachView and removed in detachView, so
 * a sign-in needs an attached view. When passkey fails or the user asks for another way,
 * info.alternative picks phone validation, the method selector, fullscreen password or restore.
 * Restore-style exits first try a white-label flow-out when a SAT exists.
 */
package com.vk.auth.passkey

import com.vk.mail.auth.data.verification.PasskeyAlternative
import android.app.Activity
import android.content.Intent
import com.vk.auth.ValidatePhoneHelper
import com.vk.auth.base.BaseAuthPresenter
import com.vk.auth.commonerror.utils.subscribeWithApiErrorHandle
import com.vk.auth.init.login.ValidatePhoneRouter
import com.vk.auth.mail.MailPasswordResolver
import com.vk.auth.main.AuthLib
import com.vk.auth.main.AuthStatSender
import com.vk.auth.main.getEmailForwardingConfig
import com.vk.auth.main.setWhiteLabelFlowOutputSat
import com.vk.auth.main.SilentAuthSource
import com.vk.auth.restore.RestoreReason
import com.vk.auth.screendata.VerificationScreenData
import com.vk.auth.smartflow.api.data.VerificationMethodTypes
import com.vk.auth.fullscreenpassword.FullscreenPasswordData
import com.vk.auth.smartflow.mail.password.MailPasswordData
import com.vk.auth.utils.VkPhoneFormatUtils
import com.vk.auth.verification.base.stats.VerificationStatFlow
import com.vk.auth.whitelabelsatauth.WhiteLabelFlowDelegate
import com.vk.core.util.lazyUnsafe
import com.vk.di.context.getWeakRefDiContext
import com.vk.emailforwarding.api.di.EmailForwardingComponent
import com.vk.navigation.ActivityResulter
import com.vk.navigation.ResulterProvider
import com.vk.passkey.PasskeySignInDelegateImpl
import com.vk.passkey.api.signin.PasskeySignInCallback
import com.vk.registration.funnels.addFieldsForEmailForwarding
import com.vk.registration.funnels.collectInfo
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.registration.funnels.TrackingElement
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.api.dto.auth.PasskeyBeginResult
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.qr.web2app.QrWebToAppComponent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

internal class PasskeyCheckPresenter(
    private val info: PasskeyCheckInfo,
    private val activity: Activity
) : BaseAuthPresenter<PasskeyCheckContract.View>(), PasskeyCheckContract.Presenter {

    /**
     * The delegate reports back through the inner SignInCallback, so its outcomes act on this
     * presenter's view, info and signUpData.
     */
    private val passkeySignInDelegate = PasskeySignInDelegateImpl(SignInCallback())
    private val validatePhoneRouter = ValidatePhoneRouter(appContext, authModel, signUpRouter)
    /**
     * Wired to the activity only between attachView and detachView; results that arrive outside
     * that window never reach the delegate.
     */
    private val activityResultForwarder = ActivityResultForwarder()
    private val whiteLabelFlowDelegate = WhiteLabelFlowDelegate(signUpData.metadata)
    /**
     * Resolved only when an error state is computed for the RESTORE alternative, so screens with
     * other alternatives never obtain the QR component.
     */
    private val qrWebToAppHandlerLazy = lazyUnsafe {
        getWeakRefDiContext().obtainComponent(QrWebToAppComponent::class.java).handler
    }

    override val authScreen: AuthStatSender.Screen get() = AuthStatSender.Screen.UNKNOWN

    /**
     * Each construction writes analytics fields into the shared RegistrationFunnelsTracker for
     * several screens, not just this presenter.
     */
    init {
        registerExistentAccountFields()
        registerScreenFieldsModifier()
    }

    override fun onVerificationTypeClick(type: VerificationMethodTypes) {
        when (type) {
            // All OTP-style types open the same selector-check screen, built from info.login
            // formatted in the Russian-specific mode; only the passed type differs.
            VerificationMethodTypes.CALLRESET,
            VerificationMethodTypes.CODEGEN,
            VerificationMethodTypes.EMAIL,
            VerificationMethodTypes.PUSH,
            VerificationMethodTypes.RESERVE_CODE,
            VerificationMethodTypes.MAX_MESSENGER,
            VerificationMethodTypes.OFFICIAL_MESSENGER,
            VerificationMethodTypes.SMS -> {
                authRouter.openOTPMethodSelectorCheck(
                    VerificationScreenData.Phone(
                        phone = info.login,
                        formattedPhone = VkPhoneFormatUtils.formatPhone(
                            appContext,
                            info.login,
                            mode = VkPhoneFormatUtils.PhoneFormatterMode.RUSSIAN_SPECIFIC
                        ),
                        sid = info.sid,
                        isAuth = true,
                        fromMethodSelector = true,
                    ),
                    type
                )
            }

            // Unlike openFullscreenPassword, this path always sets isFromAlternativeFlow to true.
            VerificationMethodTypes.PASSWORD -> {
                val fullscreenPasswordData = info.run {
                    FullscreenPasswordData(
                        phone = login,
                        isLoginPhone = isLoginPhone,
                        sid = sid,
                        isFromAlternativeFlow = true
                    )
                }
                authRouter.openPasswordMethodSelectorCheck(fullscreenPasswordData)
                // runCatching turns any failure while reading the metadata into a null config, so
                // the funnel fields are still set.
                RegistrationFunnel.MethodSelector.setFullscreenPasswordScreenFields(
                    VerificationStatFlow.AUTH.toRegistrationField(),
                    runCatching { AuthLib.signUpDataHolder.metadata?.getEmailForwardingConfig() }.getOrNull(),
                )
            }

            VerificationMethodTypes.PASSKEY -> Unit
        }
    }

    /**
     * Retry logs its own event and then repeats the whole begin request, not just the native
     * prompt.
     */
    override fun onRetryAuth() {
        RegistrationFunnel.passkeyStartAgainTap()
        startSignInViaPasskey()
    }

    override fun onEnterByMailPassword() {
        RegistrationFunnel.onChooseEnterByMailPass()
        val mailPasswordResolver = MailPasswordResolver()
        // In the mail flow the entered email becomes the externalId. Otherwise email forwarding is
        // switched to password mode and this screen is closed.
        if (mailPasswordResolver.isMailFlow) {
            authRouter.openMailPasswordFragment(
                MailPasswordData(
                    externalId = mailPasswordResolver.enteredEmail,
                    sid = info.sid
                )
            )
        } else {
            val component = getWeakRefDiContext().obtainComponent(EmailForwardingComponent::class)
            component.emailForwardingAuth.onSwitchToPassword()
            view?.closeScreen()
        }
    }

    override fun onRestoreMethodSelectorClicked() {
        val isExternalFlow = tryExternalFlowOut(
            finishFlowAnalyticsAction = RegistrationFunnel::onWhiteLabelForgotPassword
        )
        // True means a flow-out request was started, and the restore screen must not open on top
        // of it.
        if (isExternalFlow) return
        authRouter.openRestore(RestoreReason.PrimaryFactorChoice(info.login, VerificationStatFlow.AUTH))
    }

    override fun showPasskeyAuthFail() {
        RegistrationFunnel.passkeyConfirmAuthFailed()
        // The error content depends on info.alternative; see getPasskeyErrorState.
        val passkeyState = getPasskeyErrorState()
        view?.updateContent(passkeyState)
    }

    override fun showPasskeyAuthCanceled() {
        RegistrationFunnel.passkeyNativeScreenCanceled()
        // A cancel logs its own event and then also logs and shows the generic failure state.
        showPasskeyAuthFail()
    }

    override fun openQrWebToApp() {
        RegistrationFunnel.QrWebToApp.onPasskeyErrorAuthByQrClicked()
        signUpRouter.openQrWebToApp()
    }

    override fun openAlternativeAuthMethod() {
        when (info.alternative) {
            PasskeyAlternative.PHONE -> startPhoneValidation()
            PasskeyAlternative.METHOD_SELECTOR -> {
                RegistrationFunnel.onVerificationSendAnotherWayTap()
                view?.showMethodSelectorView()
            }
            PasskeyAlternative.PASSWORD -> openFullscreenPassword(itemClickAllowed = true)
            // PASSWORD and PASSWORD_ONLY differ only in the isFromAlternativeFlow flag passed to
            // FullscreenPasswordData.
            PasskeyAlternative.PASSWORD_ONLY -> openFullscreenPassword(itemClickAllowed = false)
            PasskeyAlternative.RESTORE -> {
                val isExternalFlow = tryExternalFlowOut(
                    finishFlowAnalyticsAction = ForgotPasswordAction(RegistrationFunnel)
                )
                // With a SAT, the flow-out replaces the restore screen and its request result
                // closes this screen.
                if (isExternalFlow) return
                authRouter.openRestore(RestoreReason.PasskeyIsUnavailable(info.login))
            }
        }
    }

    override fun startSignInViaPasskey() {
        RegistrationFunnel.passkeyVerification()
        // StartFlow is shown before the request and again in onPasskeyBegun. Because the
        // subscription is disposed on detach, leaving the screen drops a pending begin result.
        view?.updateContent(PasskeyCheckContentState.StartFlow)
        disposeOnDetach(
            superappApi.auth.passkeyBegin(info.sid)
                .withProgress()
                .subscribeWithApiErrorHandle(
                    apiErrorHandler = commonApiErrorHandler,
                    onNextAction = ::onPasskeyBegun,
                    onErrorAction = {
                        showPasskeyAuthFail()
                        it.show()
                    }
                )
        )
    }

    override fun attachView(view: PasskeyCheckContract.View) {
        super.attachView(view)
        (activity as? ResulterProvider)?.registerActivityResult(activityResultForwarder)
    }

    override fun detachView() {
        super.detachView()
        (activity as? ResulterProvider)?.unregisterActivityResult(activityResultForwarder)
    }

    /**
     * Any alternative other than RESTORE yields AlternativeAuthAvailable. RESTORE means passkey is
     * the only factor, and it picks the QR variant only when the QR web-to-app feature is
     * available.
     */
    private fun getPasskeyErrorState(): PasskeyCheckContentState.Error = when (info.alternative) {
        PasskeyAlternative.PHONE,
        PasskeyAlternative.PASSWORD,
        PasskeyAlternative.PASSWORD_ONLY,
        PasskeyAlternative.METHOD_SELECTOR -> PasskeyCheckContentState.Error.AlternativeAuthAvailable

        PasskeyAlternative.RESTORE -> {
            if (qrWebToAppHandlerLazy.value.isFeatureAvailable()) {
                PasskeyCheckContentState.Error.OnlyPasskeyAuthAvailable.WithQr
            } else {
                PasskeyCheckContentState.Error.OnlyPasskeyAuthAvailable.Default
            }
        }
    }

    /**
     * Starts the white-label flow-out when a SAT is present.
     * Returns false if there is no SAT and nothing was started.
     */
    private fun tryExternalFlowOut(
        finishFlowAnalyticsAction: () -> Unit
    ): Boolean {
        // Without a SAT it returns false before running the analytics action, so the caller falls
        // back to its own route.
        val sat = whiteLabelFlowDelegate.sat ?: return false
        finishFlowAnalyticsAction()
        // Tied to destroy, not detach, so the flow-out result is still handled after the view
        // detaches. On success the returned superAppToken is stored in the sign-up metadata before
        // the screen closes.
        disposeOnDestroy(
            superappApi.auth.externalFlowOut(sat, signUpData.signUpSid)
                .observeOn(AndroidSchedulers.mainThread())
                .withProgress()
                .subscribeWithApiErrorHandle(
                    apiErrorHandler = commonApiErrorHandler,
                    onNextAction = { externalFlow ->
                        val metadata = signUpData.metadata
                        metadata?.setWhiteLabelFlowOutputSat(externalFlow.superAppToken)
                        view?.closeScreen()
                    },
                    onErrorAction = { it.show() }
                )
        )
        // Returns true as soon as the request is started. If it later fails, the error is shown
        // but the caller has already skipped its fallback.
        return true
    }

    private fun openFullscreenPassword(itemClickAllowed: Boolean) {
        val fullscreenPasswordData = info.run {
            // isFromAlternativeFlow takes itemClickAllowed, so PASSWORD passes true and
            // PASSWORD_ONLY passes false.
            FullscreenPasswordData(
                phone = login,
                isLoginPhone = isLoginPhone,
                sid = sid,
                isFromAlternativeFlow = itemClickAllowed
            )
        }
        authRouter.openFullscreenPassword(fullscreenPasswordData, false)
    }

    private fun onPasskeyBegun(passkeyData: PasskeyBeginResult) {
        RegistrationFunnel.passkeyNativeScreenOpened()
        view?.updateContent(PasskeyCheckContentState.StartFlow)
        // The outcome comes back through SignInCallback, either directly or after the activity
        // result is forwarded by ActivityResultForwarder.
        passkeySignInDelegate.signInViaPasskey(activity, passkeyData.passkeyData)
    }

    private fun startPhoneValidation() {
        val info = info
        RegistrationFunnel.onAvailableAuthWithoutPassword()
        // On success the silent-auth source is set to BY_PHONE before the validate-phone screen
        // opens. The subscription is dropped if the view detaches first.
        disposeOnDetach(
            validatePhone(info.login, info.sid)
                .withProgress()
                .subscribeWithApiErrorHandle(
                    apiErrorHandler = commonApiErrorHandler,
                    onNextAction = { result ->
                        signUpData.authMetaInfo = signUpData.authMetaInfo.copy(silentAuthSource = SilentAuthSource.BY_PHONE)
                        validatePhoneRouter.openValidatePhone(info.login, result, false, this@PasskeyCheckPresenter.info.afterPhoneReuse)
                    },
                    onErrorAction = { it.show() }
                )
        )
    }

    private inner class ActivityResultForwarder : ActivityResulter {
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            // Every request code is passed on; the delegate decides which results belong to it.
            passkeySignInDelegate.onActivityResult(activity, requestCode, resultCode, data)
        }
    }

    inner class SignInCallback : PasskeySignInCallback {

        /**
         * The credential string from the native screen is attached to a passkey auth state for the
         * same sid, and the meta info is marked BY_PASSKEY.
         */
        override fun onSuccess(result: String) {
            val authState = VkAuthState.forPasskey(info.sid)
                .setPasskeyData(result)
            val authMetaInfo = signUpData.authMetaInfo.copy(silentAuthSource = SilentAuthSource.BY_PASSKEY)
            doAuth(
                authState = authState,
                observer = object : PresenterAuthObserver() {
                    override fun onError(e: Throwable) {
                        // The failure state is shown before the base observer handles the error,
                        // so the screen does not stay in StartFlow.
                        showPasskeyAuthFail()
                        super.onError(e)
                    }
                },
                metaInfo = authMetaInfo,
            )
        }

        override fun onCancel() {
            showPasskeyAuthCanceled()
        }

        override fun onFail(e: Throwable) {
            showPasskeyAuthFail()
        }

        /**
         * With no stored passkey, PHONE and both password alternatives go straight to their route
         * without showing an error. METHOD_SELECTOR and RESTORE log the failure and show the error
         * state, as showPasskeyAuthFail does.
         */
        override fun onNoCredentialsFail() {
            when (info.alternative) {
                PasskeyAlternative.PHONE -> startPhoneValidation()
                PasskeyAlternative.METHOD_SELECTOR,
                PasskeyAlternative.RESTORE -> {
                    RegistrationFunnel.passkeyConfirmAuthFailed()
                    val passkeyState = getPasskeyErrorState()
                    view?.updateContent(passkeyState)
                }
                PasskeyAlternative.PASSWORD -> openFullscreenPassword(itemClickAllowed = true)
                PasskeyAlternative.PASSWORD_ONLY -> openFullscreenPassword(itemClickAllowed = false)
            }
        }
    }

    private companion object {

        /**
         * A constant flow name sent as VALIDATION_FACTOR_FLOW.
         */
        private fun getValidationFactorFlowName(): String = "passkey"

        private fun registerExistentAccountFields() {
            val collectInfo = collectInfo(
                listOf(TrackingElement.Registration.VALIDATION_FACTOR_FLOW to ::getValidationFactorFlowName)
            )
            // When collectInfo yields null, neither screen gets fields. Otherwise both
            // existent-account screens receive the same list.
            if (collectInfo == null) return
            RegistrationFunnelsTracker.setScreenFields(
                screen = SchemeStatSak.EventScreen.REGISTRATION_EXISTENT_ACCOUNT_NO_PASSWORD,
                fields = collectInfo
            )
            RegistrationFunnelsTracker.setScreenFields(
                screen = SchemeStatSak.EventScreen.REGISTRATION_EXISTENT_ACCOUNT,
                fields = collectInfo
            )
        }

        private fun registerScreenFieldsModifier() {
            // Email forwarding fields are added to every CONFIRM_AUTH_FAILED event that the
            // tracker sends afterwards.
            RegistrationFunnelsTracker.modifyScreenFields(
                screen = SchemeStatSak.EventScreen.CONFIRM_AUTH_FAILED,
                modifier = { fields -> addEmailForwardingFields(fields) }
            )
        }

        private fun addEmailForwardingFields(fields: ArrayList<SchemeStatSak.RegistrationFieldItem>) =
            addFieldsForEmailForwarding(
                fields,
                runCatching { AuthLib.authConfig.dataHolder.metadata?.getEmailForwardingConfig() }.getOrNull()
            )

        private fun validatePhone(
            phone: String,
            sid: String
        ): Observable<VkAuthValidatePhoneResult> {
            // Validation always runs as an auth login by phone and never saves external data.
            val validationInfo = ValidatePhoneHelper.ValidationInfo(
                sid = sid,
                phone = phone,
                isAuth = true,
                isLoginPhone = true,
                saveExternal = false
            )
            return ValidatePhoneHelper.validatePhone(
                info = validationInfo,
                callback = ValidatePhoneHelper.ValidationCallback(::handleValidationSid)
            )
        }

        private fun handleValidationSid(result: VkAuthValidatePhoneResult) {
            // The callback reports the sid that validation returns to the funnel tracker.
            RegistrationFunnelsTracker.onSidReceived(result.sid)
        }
    }
}
