/*
 * Runs the login-entry screen: a typed, picked or saved login is trimmed, sent to account
 * validation, and the response goes to a success delegate that picks one flow (sign-up code,
 * method selector, passkey, fullscreen password, silent exchange-token login, trusted hash or
 * phone) and hands it to a router or method built here. On attach the presenter offers saved
 * credentials once, falls back to a phone selector when loading them fails, and both paths end in
 * onLoginClicked. A saved password is kept in signUpData until the login changes. Validation
 * errors go to errorsHandler, phone-validation errors to a chain of CommonApiError handlers, and
 * every subscription is released through disposeOnDetach.
 */
package com.vk.auth.init.login

import android.app.Activity
import android.content.Intent
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.auth.AuthHelper
import com.vk.auth.ValidatePhoneHelper
import com.vk.auth.base.BaseAuthPresenter
import com.vk.auth.commonerror.delegate.DefaultInputApiErrorViewDelegate
import com.vk.auth.commonerror.uierrors.UiErrorData
import com.vk.auth.commonerror.utils.subscribeWithApiErrorHandle
import com.vk.auth.common.R
import com.vk.auth.credentials.VkCredentialsManager
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthStatSender
import com.vk.auth.main.SilentAuthSource
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.main.VkClientLibverifyInfo
import com.vk.auth.main.VkPhoneSelectorManager
import com.vk.auth.oauth.VkOAuthService
import com.vk.auth.passkey.PasskeyAvailabilityResolver
import com.vk.auth.passkey.showPasskeyUnavailableDialog
import com.vk.auth.smartflow.showNoAvailableValidateWaysErrorDialog
import com.vk.auth.smartflow.validateaccount.AfterValidateAccountFlowsRouterImpl
import com.vk.auth.smartflow.validateaccount.AuthBySmartflowData
import com.vk.auth.smartflow.validateaccount.FullscreenPasswordAuthRouter
import com.vk.auth.smartflow.validateaccount.PasskeyAuthRouter
import com.vk.auth.smartflow.validateaccount.SmartflowInValidateAccountRouter
import com.vk.auth.smartflow.validateaccount.ValidateAccountDelegate
import com.vk.auth.smartflow.validateaccount.ValidateAccountErrorsHandler
import com.vk.auth.smartflow.validateaccount.ValidateAccountRequestParams
import com.vk.auth.smartflow.validateaccount.ValidateAccountSuccessDelegate
import com.vk.auth.smartflow.validateaccount.resolver.PasskeyHelper
import com.vk.auth.trustedhash.TrustedHashAnalyticsBridge
import com.vk.auth.utils.isNoAvailableValidateWays
import com.vk.auth.utils.isPasskeyNotAvailableError
import com.vk.auth.utils.stats.AuthErrorsTracker
import com.vk.auth.verification.base.stats.VerificationStatStartedFromReg
import com.vk.core.apps.BuildInfo
import com.vk.core.extensions.subscribeSuccess
import com.vk.core.util.lazyUnsafe
import com.vk.di.context.getWeakRefDiContext
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.silentauthbylogin.domain.ExchangeTokenForSilentLogin
import com.vk.superapp.analytics.di.SakAnalyticsComponent
import com.vk.superapp.api.analytics.RegistrationStatFlowType
import com.vk.superapp.api.analytics.RegistrationStatParamsFactory
import com.vk.superapp.api.dto.auth.AuthTarget
import com.vk.superapp.api.dto.auth.VkAuthCredentials
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult
import com.vk.superapp.api.dto.auth.VkAuthValidateAccountResponse
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.core.api.models.AuthAnswer
import com.vk.superapp.core.errors.CommonApiError
import com.vk.superapp.core.utils.VKCLogger
import com.vk.superapp.core.utils.WebLogger
import com.vk.superapp.qr.web2app.QrWebToAppComponent
import com.vk.toggle.anonymous.SakFeatures
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Both dependencies are nullable: with no loader the credentials selector is skipped, and with no
 * phone selector manager the phone hint is logged as nothing found.
 */
open class EnterLoginPresenter(
    private val credentialsLoader: VkCredentialsManager.Loader?,
    private val phoneSelectorManager: VkPhoneSelectorManager?,
) : BaseAuthPresenter<EnterLoginContract.View>(), EnterLoginContract.Presenter {

    /**
     * Every assignment, not only user typing, drops a saved-credential password that was applied
     * and clears the incorrect-login error, so any code that sets login after applying
     * forcedPassword will lose it.
     */
    override var login: String = ""
        set(value) {
            field = value
            if (forcedPasswordSet) {
                signUpData.forcedPassword = null
                forcedPasswordSet = false
            }
            view?.hideIncorrectLogin()
        }

    override val authScreen: AuthStatSender.Screen
        get() = AuthStatSender.Screen.LOGIN

    override val isTestAnonToggleEnabled: Boolean
        get() = SakFeatures.Type.FEATURE_TEST_ANONYMOUS_TOGGLE.hasFeatureEnabled()

    // Set when the password came from saved credentials and must be dropped once the login is edited
    private var forcedPasswordSet = false
    /**
     * Read once on first use; this flag or the next one being true lets onCredentialsError open
     * the phone selector.
     */
    private val isVkApp by lazyUnsafe { BuildInfo.isVkApp() }
    private val isPhoneHintEnabled by lazyUnsafe { SakFeatures.Type.VKC_PHONE_HINT_IM.hasFeatureEnabled() }
    /**
     * attachView also sets this on every attach, so the credentials selector is attempted at most
     * once for the life of the presenter.
     */
    private var credentialsSelectorShown = false
    /**
     * Set once the phone selector has been requested; attachView then skips the credentials
     * selector and onCredentialsError does not request the selector again.
     */
    private var phoneSelectorShown = false
    /**
     * Used only by openValidatePhoneScreen for the phone-based auth path.
     */
    private val validatePhoneRouter = ValidatePhoneRouter(appContext, authModel, signUpRouter)
    /**
     * Resolved on first use; showCredentialsSelector checks it so the selector does not appear
     * while a QR web-to-app flow is running.
     */
    private val qrWebToAppHandler by lazyUnsafe {
        getWeakRefDiContext()
            .obtainComponent(QrWebToAppComponent::class)
            .handler
    }

    /**
     * The router gets a lambda, so authRouter is read each time the lambda runs, not captured at
     * construction.
     */
    private val afterValidateAccountFlowsRouter = AfterValidateAccountFlowsRouterImpl { authRouter }

    /**
     * This router and the two below share one after-validation router, so every validate-account
     * flow ends through the same follow-up routing.
     */
    private val smartflowRouter = SmartflowInValidateAccountRouter(afterValidateAccountFlowsRouter, appContext)

    private val passkeyAuthRouter = PasskeyAuthRouter(afterValidateAccountFlowsRouter)

    private val fullscreenPasswordRouter = FullscreenPasswordAuthRouter(afterValidateAccountFlowsRouter, appContext)

    /**
     * Built on first failed validation; each error kind reported by the handler is mapped to one
     * of the presenter's display methods below.
     */
    private val errorsHandler by lazyUnsafe {
        ValidateAccountErrorsHandler(
            callbacks = ValidateAccountErrorsHandler.Callbacks(
                onUserNotFoundError = ::onAccountNotFound,
                onNoAvailableValidateWays = ::showNoValidateWaysError,
                onPasskeyNotAvailableError = ::onPasskeyUnavailable,
                onGeneralVkApiExecutionException = ::showDetailedError,
                onGeneralError = ::showInternalServerError,
            )
        )
    }

    /**
     * The delegate reads a validation response and starts the chosen flow through these callbacks;
     * each one forwards to a router or a presenter method.
     */
    private val validateAccountSuccessDelegate = ValidateAccountSuccessDelegate(
        callbacks = object : ValidateAccountSuccessDelegate.StartFlowCallbacks {
            override fun startSignUpCodeFlow(phone: String, sid: String?) {
                validatePhoneForSignUp(phone, sid)
            }

            override fun startSmartFlow(data: AuthBySmartflowData) {
                smartflowRouter.startAuthByMethodSelectorFlow(data)
            }

            override fun startPasskeyFlow(
                login: String,
                response: VkAuthValidateAccountResponse,
                isLoginPhone: Boolean
            ) {
                // Only the flows PasskeyHelper selects from the response are passed on, together
                // with the session id from validation.
                passkeyAuthRouter.startAuthByPasskeyFlow(
                    login,
                    response.sid,
                    PasskeyHelper().getFlowsForPasskey(response.flows),
                    isLoginPhone
                )
            }

            override fun startFullscreenPasswordFlow(
                login: String,
                response: VkAuthValidateAccountResponse,
                confirmAnotherWay: Boolean,
                isLoginPhone: Boolean,
            ) {
                // The sid and trusted hash from the same validation response are passed so the
                // password screen continues that session.
                fullscreenPasswordRouter.startAuthByPasswordFlow(
                    login,
                    response.sid,
                    confirmAnotherWay,
                    isLoginPhone,
                    response.trustedHash
                )
            }

            override fun startAuthBySilentLogin(
                login: String,
                response: VkAuthValidateAccountResponse,
                exchangeTokens: List<ExchangeTokenForSilentLogin>
            ) {
                // The qualifier is needed because this callback has the same name and would
                // otherwise call itself.
                this@EnterLoginPresenter.startAuthBySilentLogin(login, response, exchangeTokens)
            }

            override fun startAuthByTrustedHash(phone: String, response: VkAuthValidateAccountResponse) {
                authByTrustedHash(phone, response)
            }

            override fun startAuthByPhoneFlow(phone: String, sid: String?) {
                authByPhone(phone, sid)
            }
        },
        errorCallbacks = object : ValidateAccountSuccessDelegate.ErrorCallbacks {
            // Handled like a user-not-found error: the funnel event is logged and the login field
            // shows the incorrect-email state.
            override fun onMatchingFlowNotFound() {
                RegistrationFunnel.onUserNotFound()
                view?.showIncorrectEmail()
            }
        },
        silentAuthByLoginRouter = silentAuthByLoginRouter,
        silentAuthByLoginAnalytics = silentAuthByLoginAnalytics,
    )

    /**
     * Resolved on the first smart-lock answer, so the analytics component is obtained only when
     * credentials were offered.
     */
    private val credentialsAnalytics by lazy {
        getWeakRefDiContext()
            .obtainComponent(SakAnalyticsComponent::class)
            .credentialsAnalytics
    }

    /**
     * Only PHONE_SELECTOR_REQUEST_CODE is handled here and it is always reported as consumed, even
     * when no phone could be extracted; any other request code goes to the base presenter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        when (requestCode) {
            PHONE_SELECTOR_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val phoneNumberRaw = phoneSelectorManager?.extractPhoneFromActivityResult(data)
                    if (phoneNumberRaw != null) {
                        RegistrationFunnel.onGooglePhoneHintAdded()
                        view?.setLogin(phoneNumberRaw)
                        // A picked phone is submitted at once, with no extra tap, the same way
                        // onPhoneSelected does.
                        onLoginClicked()
                    }
                }
                // Result codes other than OK or CANCELED are consumed without any funnel event.
                if (resultCode == Activity.RESULT_CANCELED) {
                    RegistrationFunnel.onGooglePhoneHintSkip()
                }
                return true
            }
            else -> {
                return super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * The trimmed value is sent while login keeps its spaces; for example "  " shows the
     * empty-login error and " a@b " validates "a@b".
     */
    override fun onLoginClicked() {
        RegistrationFunnel.onAuthStart()

        val trimmedLogin = login.trim()
        if (trimmedLogin.isEmpty()) {
            view?.showLoginEmptyError()
        } else {
            authByLogin(trimmedLogin)
        }
    }

    override fun onLogoClick() {
        // debugRouter is nullable, so the logo tap does nothing when it is absent.
        AuthLibBridge.debugRouter?.go(appContext)
    }

    override fun onOauthClick(service: VkOAuthService) {
        AuthLibBridge.oAuthManager.handleOAuthLogin(service, appContext, null)
    }

    override fun onQrWebToAppButtonShown() {
        RegistrationFunnel.QrWebToApp.onSignInByQrButtonShownOnLoginScreen()
    }

    override fun onQrWebToAppClick() {
        RegistrationFunnel.QrWebToApp.onSignInByQrButtonClickedOnLoginScreen()
        signUpRouter.openQrWebToApp()
    }

    /**
     * Intentionally a no-op on this screen.
     */
    override fun onCreateEduProfileClicked() = Unit

    /**
     * Marks the sign-up as the flow without password, the same setup routeToValidatePhone applies
     * before routing.
     */
    override fun onSignUpClicked() {
        RegistrationFunnel.onRegistrationStart()
        RegistrationStatParamsFactory.setFlowType(RegistrationStatFlowType.AUTH_WITHOUT_PASSWORD)
        signUpData.useFlowWithoutPassword = true
        signUpStrategy.startRegistration()
    }

    override fun attachView(view: EnterLoginContract.View) {
        super.attachView(view)

        this.view?.hideIncorrectLogin()
        // The selector is tried only on the first attach with no phone selector yet shown.
        if (!credentialsSelectorShown && !phoneSelectorShown) {
            showCredentialsSelector()
        }
        // The flag is set even when showCredentialsSelector returned early, so if a QR flow was in
        // progress on the first attach the selector is never retried on later attaches.
        credentialsSelectorShown = true
        val handler = getWeakRefDiContext()
            .obtainComponent(QrWebToAppComponent::class)
            .handler
        // The handler is fetched again on each attach, so button visibility reflects the feature
        // state at that time.
        this.view?.showQrWebToAppButton(handler.isFeatureAvailable())
        warmUpUsersStore()
    }

    /**
     * Exchange tokens are loaded before the request and the same list is passed to the success
     * path, because the response's exchangeTokenIndex points into that list.
     */
    private fun authByLogin(login: String) {
        val exchangeTokens = silentAuthByLoginRepository.loadExchangeTokens(appContext, login)
        val params = ValidateAccountRequestParams(
            login = login,
            forcePassword = forcedPasswordSet,
            isLibverifySupported = authModel.libverifyInfo.libverifySupport,
            trustedHash = getTrustedHash(login),
            trustedHashes = getTrustedHashes(login),
            exchangeTokens = exchangeTokens,
        )
        // Validation errors go to errorsHandler; input errors of the user-not-validated kind log
        // user-not-found and show the incorrect-email state.
        disposeOnDetach(
            ValidateAccountDelegate().validateAccount(params).withProgress().subscribeWithApiErrorHandle(
                commonApiErrorHandler,
                { startValidateAccountAuth(login, exchangeTokens, it!!) },
                errorsHandler::handleError,
                DefaultInputApiErrorViewDelegate(
                    onUserNotValidate = ::showFindUserError,
                    onInputError = ::showSignUpInputError,
                )
            )
        )
    }

    /**
     * The loaded list is ignored; only the warm-up is logged.
     */
    private fun onUsersStoreWarmedUp(list: List<*>) {
        WebLogger.i("UsersStore warmed up at EnterLogin")
    }

    /**
     * When usersStore is null nothing is subscribed; both scheduling calls use the io scheduler,
     * so the callback also runs off the main thread.
     */
    private fun warmUpUsersStore() {
        AuthLibBridge.usersStore
            ?.loadUsersAsync(appContext)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.io())
            ?.subscribeSuccess(::onUsersStoreWarmedUp)
            ?.let { disposeOnDetach(it) }
    }

    /**
     * The phone is marked used and trusted-hash analytics recorded before auth starts, so both
     * happen even if the attempt later falls back.
     */
    private fun authByTrustedHash(phone: String, response: VkAuthValidateAccountResponse) {
        RegistrationFunnel.onAvailableAuthWithoutPassword()
        silentAuthByLoginRepository.markLoginUsed(phone)

        // Captures phone and the original response so a rejected trusted hash can retry the same
        // validation result without it.
        val onProgressConsumed = {
            startAuthWithoutTrustedHash(phone, response)
        }
        val analyticsBridge = TrustedHashAnalyticsBridge(appContext)
        analyticsBridge.markAsAuthWithTrustedHash()
        doAuth(
            VkAuthState.forTrustedHashAuth(response.sid, phone),
            object : PresenterAuthObserver() {
                // Incorrect login data does not surface an error here; it switches to
                // startAuthWithoutTrustedHash instead.
                override fun onIncorrectLoginData(
                    authState: VkAuthState,
                    answer: AuthAnswer,
                    commonError: CommonApiError
                ) {
                    onProgressConsumed()
                }
            },
            VkAuthMetaInfo(silentAuthSource = SilentAuthSource.FAST_LOGIN),
            response.trustedHash,
            ::onPhoneInvalid
        )
    }

    /**
     * Asks for telephone-only verification limited to auth ways, offering passkey only when the
     * hardware supports it; success opens the validate-phone screen.
     */
    private fun authByPhone(phone: String, sid: String?) {
        RegistrationFunnel.onAvailableAuthWithoutPassword()
        disposeOnDetach(
            validatePhone(
                phone = phone,
                sid = sid,
                onlyTelVerify = true,
                showOnlyAuthWays = true,
                isPasskeyAvailable = PasskeyAvailabilityResolver.isPasskeyAvailableByHardware()
            ).subscribeWithApiErrorHandle(
                commonApiErrorHandler,
                { openValidatePhoneScreen(phone, it) },
                ::onCommonApiError,
                DefaultInputApiErrorViewDelegate(
                    onPhoneNotValidate = ::showIncorrectPhoneInput,
                    onUserNotValidate = ::showEmailFlowInputError,
                    onInputError = ::showPasskeyFlowInputError,
                )
            )
        )
    }

    /**
     * Passed to ValidatePhoneHelper so every phone validation reports its session id to the
     * funnels tracker.
     */
    private fun onSidReceived(it: VkAuthValidatePhoneResult) {
        RegistrationFunnelsTracker.onSidReceived(it.sid)
    }

    /**
     * The login is marked used before the token lookup, so it is marked even when the lookup falls
     * back.
     */
    private fun startAuthBySilentLogin(
        login: String,
        validateAccount: VkAuthValidateAccountResponse,
        exchangeTokens: List<ExchangeTokenForSilentLogin>
    ) {
        RegistrationFunnel.onAvailableAuthWithoutPassword()
        silentAuthByLoginRepository.markLoginUsed(login)

        // With two loaded tokens, index 1 picks the second; a null index or an index of 2 finds
        // nothing and reruns authByLogin, starting validation again.
        val tokenToAuth = validateAccount.exchangeTokenIndex
            ?.let { exchangeTokens.getOrNull(it) }
            ?: return authByLogin(login)
        // The same meta info is given to both the auth call and its run so the fast-login source
        // and target stay consistent.
        val authMetaInfo = VkAuthMetaInfo(
            silentAuthSource = SilentAuthSource.FAST_LOGIN,
            authTarget = AuthTarget(fromFastLogin = true)
        )
        AuthHelper.auth(appContext, tokenToAuth.exchangeToken, tokenToAuth.userId, authMetaInfo)
            .run(PresenterAuthObserver(), authMetaInfo)
    }

    /**
     * Forwards to the success delegate with the same token list that authByLogin sent.
     */
    private fun startValidateAccountAuth(
        login: String,
        exchangeTokens: List<ExchangeTokenForSilentLogin>,
        response: VkAuthValidateAccountResponse
    ) {
        validateAccountSuccessDelegate.onValidateAccountSuccess(
            login = login,
            response = response,
            exchangeTokens = exchangeTokens
        )
    }

    /**
     * The libverify session is started for registration before the request; this path asks for
     * full verification, every way and no passkey.
     */
    private fun validatePhoneForSignUp(phone: String, sid: String?) {
        AuthLibBridge.libverifySessionDelegate.onStartAuth(VkClientLibverifyInfo.Service.REGISTRATION)
        disposeOnDetach(
            validatePhone(
                phone = phone,
                sid = sid,
                onlyTelVerify = false,
                showOnlyAuthWays = false,
                isPasskeyAvailable = false
            ).subscribeWithApiErrorHandle(
                commonApiErrorHandler,
                { routeToValidatePhone(phone, it) },
                ::onCommonApiError,
                DefaultInputApiErrorViewDelegate(
                    onPhoneNotValidate = ::showIncorrectPhoneError,
                    onUserNotValidate = ::showIncorrectEmailError,
                    onInputError = ::showCodeFlowInputError,
                )
            )
        )
    }

    /**
     * Shared by the sign-up and phone-auth paths, which differ only in the three flags;
     * withProgress ties the progress indicator to the request.
     */
    private fun validatePhone(
        phone: String,
        sid: String?,
        onlyTelVerify: Boolean,
        showOnlyAuthWays: Boolean,
        isPasskeyAvailable: Boolean
    ): Observable<VkAuthValidatePhoneResult> {
        return ValidatePhoneHelper.validatePhone(
            ValidatePhoneHelper.ValidationInfo(
                sid = sid,
                phone = phone,
                onlyTelVerify = onlyTelVerify,
                showOnlyAuthWays = showOnlyAuthWays,
                isPasskeyAvailable = isPasskeyAvailable
            ),
            ValidatePhoneHelper.ValidationCallback(::onSidReceived)
        ).withProgress()
    }

    /**
     * Sets the same flow type and password-less flag as onSignUpClicked, so routed sign-up matches
     * a manual one.
     */
    private fun routeToValidatePhone(phone: String, response: VkAuthValidatePhoneResult) {
        RegistrationStatParamsFactory.setFlowType(RegistrationStatFlowType.AUTH_WITHOUT_PASSWORD)
        signUpData.useFlowWithoutPassword = true
        ValidatePhoneHelper.routing(
            signUpStrategy,
            ValidatePhoneHelper.OnPhoneEnteredInternalData(null, phone, response),
            VerificationStatStartedFromReg(false)
        )
    }

    /**
     * copy keeps every other meta field and only marks the silent auth source as by-phone before
     * opening the screen.
     */
    private fun openValidatePhoneScreen(phone: String, response: VkAuthValidatePhoneResult) {
        signUpData.authMetaInfo = signUpData.authMetaInfo.copy(silentAuthSource = SilentAuthSource.BY_PHONE)
        validatePhoneRouter.openValidatePhone(phone, response, true)
    }

    /**
     * Flows [TRUSTED_HASH, PASSWORD] become [PASSWORD], and the hash and token index are cleared,
     * so the retried response no longer offers trusted-hash or exchange-token login.
     */
    private fun startAuthWithoutTrustedHash(phone: String, response: VkAuthValidateAccountResponse) {
        val updatedResponse = response.copy(
            flows = response.flows.filter { it != VkAuthValidateAccountResponse.ValidateAccountFlow.TRUSTED_HASH },
            trustedHash = null,
            exchangeTokenIndex = null
        )
        validateAccountSuccessDelegate.onValidateAccountSuccessByPhone(
            phone = phone,
            response = updatedResponse
        )
    }

    /**
     * The input-error mappers below ignore the error except where its message is shown; they
     * differ only in which field state they show.
     */
    private fun showIncorrectEmailError(it: UiErrorData.Input) {
        view?.showIncorrectEmail()
    }

    private fun showIncorrectPhoneError(it: UiErrorData.Input) {
        view?.showIncorrectPhone()
    }

    private fun showCodeFlowInputError(it: UiErrorData.Input) {
        view?.showInputError(it.message)
    }

    /**
     * Unlike showEmailFlowInputError, this one also logs the user-not-found funnel event.
     */
    private fun showFindUserError(it: UiErrorData.Input) {
        RegistrationFunnel.onUserNotFound()
        view?.showIncorrectEmail()
    }

    private fun showIncorrectPhoneInput(it: UiErrorData.Input) {
        view?.showIncorrectPhone()
    }

    private fun showEmailFlowInputError(it: UiErrorData.Input) {
        view?.showIncorrectEmail()
    }

    private fun showPasskeyFlowInputError(it: UiErrorData.Input) {
        view?.showInputError(it.message)
    }

    private fun showSignUpInputError(it: UiErrorData.Input) {
        view?.showInputError(it.message)
    }

    /**
     * Receives a string from doAuth but shows only the generic incorrect-phone state.
     */
    private fun onPhoneInvalid(it: String) {
        view?.showIncorrectPhone()
    }

    /**
     * The dialog is built with the application context passed in here.
     */
    private fun onPasskeyUnavailable(it: VKApiExecutionException) {
        view.showPasskeyUnavailableDialog(appContext)
    }

    private fun showDetailedError(error: VKApiExecutionException) {
        view?.showErrorMessage(error.detailMessage)
    }

    /**
     * The throwable is not shown; a fixed string resource is displayed instead.
     */
    private fun showInternalServerError(it: Throwable) {
        view?.showErrorMessage(getString(R.string.vk_auth_internal_server_error_text))
    }

    private fun onAccountNotFound(it: VKApiExecutionException) {
        view?.showIncorrectEmail()
    }

    /**
     * Reads the current login at error time, trimmed the same way onLoginClicked does.
     */
    private fun showNoValidateWaysError(it: VKApiExecutionException) {
        showNoAvailableValidateWaysErrorDialog(
            view = view,
            login = login.trim(),
            context = appContext
        )
    }

    /**
     * setLogin runs before the flag is set, so any login change it causes still sees
     * forcedPasswordSet false and cannot clear the password stored on the next line.
     */
    private fun onSmartLockCredentialsAgreed(credentials: VkAuthCredentials) {
        credentialsAnalytics.onSmartLockUseAgreed()
        view?.setLogin(credentials.username)
        signUpData.forcedPassword = credentials.password
        forcedPasswordSet = true
        // Submits at once; authByLogin then sends forcePassword true.
        onLoginClicked()
    }

    /**
     * Declining falls back to manual entry by raising the keyboard.
     */
    private fun onSmartLockCanceled() {
        credentialsAnalytics.onSmartLockUseCanceled()
        view?.showLoginKeyboard()
    }

    /**
     * Any exception while showing the dialog is logged and swallowed, leaving the screen without
     * the dialog.
     */
    private fun showCredentialsConfirmDialog(credentials: VkAuthCredentials) {
        try {
            view?.showUserConfirmCredentialDialog(
                onNext = { onSmartLockCredentialsAgreed(credentials) },
                onBack = ::onSmartLockCanceled
            )
        } catch (e: Throwable) {
            VKCLogger.e(e)
        }
    }

    /**
     * A failed or empty credentials load moves on to the phone hint, if allowed and not yet shown.
     */
    private fun onCredentialsError(throwable: Throwable) {
        VKCLogger.e(throwable)
        val canShowPhoneHint = isVkApp || isPhoneHintEnabled
        if (!phoneSelectorShown && canShowPhoneHint) {
            // With no manager the elvis branch logs that no phone hint was found; the shown flag
            // is set in both cases.
            phoneSelectorManager?.showPhoneSelector(
                PHONE_SELECTOR_REQUEST_CODE,
                ::onPhoneSelected
            ) ?: RegistrationFunnel.onGooglePhoneHintNothingFound()
            phoneSelectorShown = true
        }
        // The keyboard is raised whether or not a selector was requested.
        view?.showLoginKeyboard()
    }

    /**
     * Callback given to the phone selector; it fills and submits the login like the
     * activity-result path.
     */
    internal fun onPhoneSelected(phoneNumber: String) {
        RegistrationFunnel.onGooglePhoneHintAdded()
        view?.setLogin(phoneNumber)
        onLoginClicked()
    }

    private fun onCredentialsSelected(credentials: VkAuthCredentials) {
        showCredentialsConfirmDialog(credentials)
    }

    /**
     * The flag is set after the call even when the loader is null, which also stops any later
     * attempt.
     */
    private fun showCredentialsSelector() {
        if (qrWebToAppHandler.isFlowInProgress() || credentialsSelectorShown) return
        credentialsLoader?.showCredentialsSelector(::onCredentialsError, ::onCredentialsSelected)
        credentialsSelectorShown = true
    }

    /**
     * The error is passed through nested show calls, from showCommonError to
     * handleCommonErrorOnSilent, then handleApiError, which tracks it, then handleAuthError.
     */
    private fun onCommonApiError(commonError: CommonApiError) {
        commonError.show {
            showCommonError(commonError)
        }
    }

    private fun showCommonError(commonError: CommonApiError) {
        val error = commonError.error
        commonError.show {
            handleCommonErrorOnSilent(error, commonError)
        }
    }

    private fun handleCommonErrorOnSilent(error: Throwable, commonError: CommonApiError) {
        // An API execution exception with code 1000 shows incorrect phone; any other error, for
        // example code 104, continues to handleApiError.
        if (error !is VKApiExecutionException || error.code != 1000) {
            handleApiError(commonError)
        } else {
            view?.showIncorrectPhone()
        }
    }

    private fun handleApiError(commonError: CommonApiError) {
        val error = commonError.error
        AuthErrorsTracker.trackCommonError(commonError)
        commonError.show {
            handleAuthError(error)
        }
    }

    private fun handleAuthError(error: Throwable) {
        // The first matching branch wins, so the catch-all API branch must stay after the specific
        // checks; a non-API throwable shows the internal server error text.
        when {
            error is VKApiExecutionException && error.code == 104 -> {
                RegistrationFunnel.onUserNotFound()
                view?.showIncorrectEmail()
            }
            error is VKApiExecutionException && isNoAvailableValidateWays(error) -> {
                showNoAvailableValidateWaysErrorDialog(
                    view = view,
                    login = login.trim(),
                    context = appContext
                )
            }
            error is VKApiExecutionException && isPasskeyNotAvailableError(error) -> {
                view.showPasskeyUnavailableDialog(
                    context = appContext
                )
            }
            error is VKApiExecutionException -> {
                view?.showErrorMessage(error.detailMessage)
            }
            else -> {
                view?.showErrorMessage(getString(R.string.vk_auth_internal_server_error_text))
            }
        }
    }

    companion object {
        // Request code of the phone hint selector
        private const val PHONE_SELECTOR_REQUEST_CODE = 16845
    }
}
