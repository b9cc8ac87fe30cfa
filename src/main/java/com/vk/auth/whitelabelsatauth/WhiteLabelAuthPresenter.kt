/*
 * Drives a white-label sign-in screen for the phone and `sat` held in `whiteLabelAuthData`. On
 * attach it looks up silent-auth info for that `sat`. If some is found, it shows the profile and
 * waits for Continue; if none is found or the lookup fails, it starts validation right away.
 * Validation goes through `validateAccount` when the smartflow feature is on and through phone
 * validation when it is off. A successful account check is handed to
 * `ValidateAccountSuccessDelegate`, which calls back into a router, phone validation, sign-up
 * validation or trusted-hash auth. A rejected trusted hash is retried with that flow removed. Most
 * failures end in `showErrorDialog`, whose positive button runs `validate` again.
 */
package com.vk.auth.whitelabelsatauth

import androidx.fragment.app.FragmentActivity

import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.auth.AuthHelper
import com.vk.auth.ValidatePhoneHelper
import com.vk.auth.base.BaseAuthPresenter
import com.vk.auth.base.SimpleAuthObserver
import com.vk.auth.common.R
import com.vk.auth.commonerror.delegate.DefaultInputApiErrorViewDelegate
import com.vk.auth.commonerror.error.common.FallbackApiError
import com.vk.auth.commonerror.utils.subscribeWithApiErrorHandle
import com.vk.auth.main.AuthStatSender
import com.vk.auth.main.SilentAuthSource
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.main.setWhiteLabelFlowOutputSat
import com.vk.mail.auth.data.verification.PasskeyAlternative
import com.vk.auth.passkey.PasskeyAvailabilityResolver
import com.vk.auth.passkey.PasskeyCheckInfo
import com.vk.auth.passkey.showPasskeyUnavailableDialog
import com.vk.auth.passkey.web.PasskeyWebAuthScreen
import com.vk.auth.screendata.VerificationScreenData
import com.vk.auth.smartflow.showNoAvailableValidateWaysErrorDialog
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
import com.vk.auth.utils.VkPhoneFormatUtils
import com.vk.auth.utils.isPasskeyNotAvailableError
import com.vk.core.util.lazyUnsafe
import com.vk.di.context.getWeakRefDiContext
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.silentauth.SilentAuthInfo
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult
import com.vk.superapp.api.dto.auth.VkAuthValidateAccountResponse
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.core.api.models.AuthAnswer
import com.vk.superapp.core.errors.CommonApiError
import com.vk.toggle.anonymous.SakFeatures
import com.vk.whitelabelauth.di.WhiteLabelAuthComponent
import com.vk.whitelabelauth.di.WhiteLabelAuthService
import com.vk.whitelabelauth.di.data.WhiteLabelAuthData

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The phone and `sat` from `whiteLabelAuthData` go into every request made here. `activity`
 * supplies the routers, the dialogs and the DI context.
 */
class WhiteLabelAuthPresenter(
    private val whiteLabelAuthData: WhiteLabelAuthData,
    private val activity: FragmentActivity
) : BaseAuthPresenter<WhiteLabelAuthContract.View>(), WhiteLabelAuthContract.Presenter {

    /**
     * Stays null until `observeSilentInfo` gets a non-null value; while it is null, Continue does
     * nothing.
     */
    private var silentAuthInfo: SilentAuthInfo? = null

    /**
     * Resolved on first use, which is normally `observeSilentInfo` during `attachView`.
     */
    private val whiteLabelAuthService: WhiteLabelAuthService by lazy {
        getWeakRefDiContext().obtainComponent(WhiteLabelAuthComponent::class).whiteLabelAuthService
    }

    /**
     * Read once per presenter. The same check appears in `validate` and in both branches of
     * `observeSilentInfo`, so all of them agree on smartflow versus phone validation.
     */
    private val smartflowEnabled: Boolean by lazyUnsafe {
        SakFeatures.Type.VKC_SMARTFLOW_OK_ANDROID.hasFeatureEnabled()
    }

    private val smartflowRouter: SmartflowInValidateAccountRouter

    private val passkeyAuthRouter: PasskeyAuthRouter

    private val fullscreenPasswordRouter: FullscreenPasswordAuthRouter

    /**
     * Property initializers and this block run in declaration order, so the routers are assigned
     * before `validateAccountSuccessDelegate` below is built around them.
     */
    init {
        // All follow-up flows share one router
        val router = WhiteLabelAfterValidateAccountFlowsRouter(activity)
        smartflowRouter = SmartflowInValidateAccountRouter(router, activity.applicationContext)
        passkeyAuthRouter = PasskeyAuthRouter(router)
        fullscreenPasswordRouter = FullscreenPasswordAuthRouter(router, activity.applicationContext)
    }

    /**
     * The callbacks are positional, so their order must match the constructor of
     * `ValidateAccountErrorsHandler.Callbacks`. The first records a user-not-found funnel event
     * and shows the retry dialog. The second shows the no-validation-ways dialog for the stored
     * phone.
     */
    private val validateAccountErrorsHandler by lazyUnsafe {
        ValidateAccountErrorsHandler(
            ValidateAccountErrorsHandler.Callbacks(
                {
                    RegistrationFunnel.onUserNotFound()
                    showErrorDialog()
                },
                {
                    showNoAvailableValidateWaysErrorDialog(view, whiteLabelAuthData.phone, activity)
                },
                ::showPasskeyUnavailableError,
                ::showDetailedError,
                ::onInternalServerError
            )
        )
    }

    private fun showPasskeyUnavailableError(e: VKApiExecutionException) {
        // Shows the passkey-unavailable dialog anchored to the activity.
        view.showPasskeyUnavailableDialog(activity)
    }

    private fun showDetailedError(e: VKApiExecutionException) {
        // Shows the exception's detail message inline instead of opening a dialog.
        view?.showErrorMessage(e.detailMessage)
    }

    private fun onInternalServerError(e: Throwable) {
        // Shows the same localized internal-error text for any throwable.
        view?.showErrorMessage(activity.getString(R.string.vk_auth_internal_server_error_text))
    }

    /**
     * Maps a validate-account response to one of the start callbacks below, or to
     * `onMatchingFlowNotFound` when no flow fits. It is built eagerly when the presenter is
     * constructed.
     */
    private val validateAccountSuccessDelegate: ValidateAccountSuccessDelegate = ValidateAccountSuccessDelegate(
        object : ValidateAccountSuccessDelegate.StartFlowCallbacks {
            override fun startSmartFlow(data: AuthBySmartflowData) {
                smartflowRouter.startAuthByMethodSelectorFlow(data)
            }

            override fun startAuthByPhoneFlow(phone: String, sid: String?) {
                // Phone login reuses the non-smartflow path, passing the response sid as the
                // anonymous token.
                validatePhoneAndContinue(phone, sid)
            }

            override fun startFullscreenPasswordFlow(
                login: String,
                response: VkAuthValidateAccountResponse,
                confirmAnotherWay: Boolean,
                isLoginPhone: Boolean,
            ) {
                // The sid and the trusted hash both come from the validate-account response.
                fullscreenPasswordRouter.startAuthByPasswordFlow(
                    login,
                    response.sid,
                    confirmAnotherWay,
                    isLoginPhone,
                    response.trustedHash
                )
            }

            override fun startSignUpCodeFlow(phone: String, sid: String?) {
                // Sign-up runs a separate phone validation with validate mode and the login flag
                // both off.
                validateSignUpPhone(phone, sid)
            }

            override fun startAuthByTrustedHash(
                phone: String,
                response: VkAuthValidateAccountResponse
            ) {
                authByTrustedHash(phone, response)
            }

            override fun startPasskeyFlow(
                login: String,
                response: VkAuthValidateAccountResponse,
                isLoginPhone: Boolean,
            ) {
                // Narrows `response.flows` to the ones `PasskeyHelper` returns for passkey before
                // opening the passkey route.
                val passkeyHelper = PasskeyHelper()
                passkeyAuthRouter.startAuthByPasskeyFlow(
                    login,
                    response.sid,
                    passkeyHelper.getFlowsForPasskey(response.flows),
                    isLoginPhone
                )
            }
        },
        object : ValidateAccountSuccessDelegate.ErrorCallbacks {
            override fun onMatchingFlowNotFound() {
                // A response with no usable flow is reported and shown just like a user who isn't
                // found.
                RegistrationFunnel.onUserNotFound()
                showErrorDialog()
            }
        }
    )

    override val authScreen: AuthStatSender.Screen get() = AuthStatSender.Screen.UNKNOWN

    /**
     * The base attach runs first so that a view is set before the lookup shows progress and
     * delivers results.
     */
    override fun attachView(view: WhiteLabelAuthContract.View) {
        super.attachView(view)
        observeSilentInfo(view)
    }

    override fun onContinueClicked() {
        onContinueWithSilentAuth()
    }

    override fun onAnotherAccountClicked() {
        RegistrationFunnel.onWhiteLabelAnotherAccount()
        // Unlike the other requests, this subscription is tied to destroy, not to detach. On
        // success, the returned `superAppToken` is stored in the sign-up metadata when that
        // metadata exists, and then the screen closes.
        disposeOnDestroy(
            superappApi.auth
                .externalFlowOut(whiteLabelAuthData.sat, null)
                .observeOn(AndroidSchedulers.mainThread())
                .withProgress()
                .subscribeWithApiErrorHandle(
                    commonApiErrorHandler,
                    { result ->
                        signUpData.metadata?.let { it.setWhiteLabelFlowOutputSat(result.superAppToken) }
                        view?.closeScreen()
                    },
                    ::showCommonError,
                )
        )
    }

    private fun onContinueWithSilentAuth() {
        // Returns quietly if the silent-auth lookup has not produced a profile.
        val info = silentAuthInfo ?: return
        RegistrationFunnel.onWhiteLabelAuthContinueClicked()
        // Passes a no-op and `validate` as the two callbacks, so the service can fall back to the
        // same smartflow-or-phone validation.
        whiteLabelAuthService.authBySilentInfo(
            info,
            activity,
            ::emptyUnitAction,
            ::validate,
        )
    }

    /**
     * A no-op callback that returns `Unit`.
     */
    private fun emptyUnitAction(): Unit = Unit

    /**
     * Used as the negative-button action of the error dialog.
     */
    private fun closeViewAction() {
        view?.closeScreen()
    }

    /**
     * Passed as the last argument of the error dialog, and it also closes the screen.
     */
    private fun closeScreenAction() {
        view?.closeScreen()
    }

    private fun showCommonError(commonError: CommonApiError) {
        // The error object decides how it is displayed.
        commonError.show()
    }

    private fun observeSilentInfo(view: WhiteLabelAuthContract.View) {
        // The lookup runs on the io scheduler, and results are handled on the main thread. The
        // subscription is disposed on detach, so a later attach starts a new lookup.
        whiteLabelAuthService.getSilentInfoFilteredBySat(whiteLabelAuthData.sat)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .withProgress()
            .subscribeWithApiErrorHandle(
                commonApiErrorHandler,
                { optional ->
                    val silentInfo = optional.value
                    // A found profile is stored for Continue and shown. An empty result falls
                    // through to validation.
                    if (silentInfo != null) {
                        this.silentAuthInfo = silentInfo
                        view.showProfileInfo(silentInfo)
                        RegistrationFunnel.onProceedToWhiteLabelSilentAuthExistingAccount()
                    } else {
                        if (smartflowEnabled) {
                            validateAccount()
                        } else {
                            validatePhoneAndContinue(null, null)
                        }
                    }
                },
                {
                    // A failed lookup also falls through to validation instead of showing an
                    // error.
                    if (smartflowEnabled) {
                        validateAccount()
                    } else {
                        validatePhoneAndContinue(null, null)
                    }
                }
            )
            .disposeOnDetach()
    }

    private fun validateAccount() {
        // The request carries the stored phone, a `false` flag, libverify support, the `sat`, and
        // the trusted hash and hashes kept for that phone.
        ValidateAccountDelegate()
            .validateAccount(
                ValidateAccountRequestParams(
                    whiteLabelAuthData.phone,
                    false,
                    authModel.libverifyInfo.libverifySupport,
                    whiteLabelAuthData.sat,
                    getTrustedHash(whiteLabelAuthData.phone),
                    getTrustedHashes(whiteLabelAuthData.phone)
                )
            )
            .observeOn(AndroidSchedulers.mainThread())
            .withProgress()
            .subscribeWithApiErrorHandle(
                commonApiErrorHandler,
                { response ->
                    validateAccountSuccessDelegate.onValidateAccountSuccess(
                        whiteLabelAuthData.phone,
                        response = response,
                    )
                },
                validateAccountErrorsHandler::handleError,
                DefaultInputApiErrorViewDelegate(
                    onAuthNotFound = {
                        RegistrationFunnel.onUserNotFound()
                        showErrorDialog()
                    },
                    onInputInvalid = {
                        view?.showErrorMessage(it.message)
                    }
                )
            )
            .disposeOnDetach()
    }

    private fun validatePhoneAndContinue(phone: String?, anonymousToken: String?) {
        // A null `phone` falls back to the stored phone. For example, `validate` passes `(null,
        // null)`, so the stored phone is used with no token, while `startAuthByPhoneFlow(p, sid)`
        // uses `p` and passes `sid` as `anonymousToken`.
        ValidatePhoneHelper
            .validatePhone(
                ValidatePhoneHelper.ValidationInfo(
                    anonymousToken = anonymousToken,
                    phone = phone ?: whiteLabelAuthData.phone,
                    libverifySupport = authModel.libverifyInfo.libverifySupport,
                    validateModeEnabled = true,
                    isLoginRequest = true,
                    isPasskeySystemSupported = PasskeyAvailabilityResolver.isPasskeyAvailableByHardware()
                )
            )
            .withProgress()
            .subscribeWithApiErrorHandle(
                commonApiErrorHandler,
                ::onPhoneValidated,
                ::handleCommonError
            )
            .disposeOnDetach()
    }

    private fun validateSignUpPhone(phone: String, anonymousToken: String?) {
        // Same request as phone login, but `validateModeEnabled` and `isLoginRequest` are both
        // false and the phone must be given.
        ValidatePhoneHelper
            .validatePhone(
                ValidatePhoneHelper.ValidationInfo(
                    anonymousToken = anonymousToken,
                    phone = phone,
                    libverifySupport = authModel.libverifyInfo.libverifySupport,
                    validateModeEnabled = false,
                    isLoginRequest = false,
                    isPasskeySystemSupported = PasskeyAvailabilityResolver.isPasskeyAvailableByHardware()
                )
            )
            .withProgress()
            .subscribeWithApiErrorHandle(
                commonApiErrorHandler,
                ::onPhoneValidated,
                ::handleCommonError
            )
            .disposeOnDetach()
    }

    private fun handleCommonError(e: CommonApiError) {
        val error = e.error
        // A passkey-unavailable API error gets its own dialog, and closing that dialog closes the
        // screen. The early return keeps the generic dialog from also opening.
        if (error is VKApiExecutionException && error.isPasskeyNotAvailableError()) {
            view.showPasskeyUnavailableDialog(appContext) {
                view?.closeScreen()
            }
            return
        }
        // Any other error is shown by the error object, and the block passed in opens the retry
        // dialog.
        e.show {
            showErrorDialog()
        }
    }

    private fun routeToVerification(
        phone: String,
        validationResult: VkAuthValidatePhoneResult,
    ) {
        // The display form of the phone uses the Russian-specific formatter, and the sid comes
        // from the validation result.
        val screenData = VerificationScreenData.Phone(
            phone,
            VkPhoneFormatUtils.formatPhone(
                appContext,
                phone,
                mode = VkPhoneFormatUtils.PhoneFormatterMode.RUSSIAN_SPECIFIC
            ),
            validationResult.sid,
            validationResult = validationResult
        )

        val validationResultType = screenData.validationResult?.validationType
        // The validation type comes from the same result that was passed in, copied into
        // `screenData`.
        when (validationResultType) {
            VkAuthValidatePhoneResult.ValidationType.VALIDATION_TYPE_PASSKEY -> {
                // Both the passkey alternative and the web screen type get the same flag, which is
                // true only when the result has no resend type.
                val info = PasskeyCheckInfo(
                    screenData.login,
                    screenData.sid,
                    PasskeyAlternative.forSdkFlow(
                        validationResult.validationResendType == null
                    ),
                    PasskeyWebAuthScreen.fromFlowType(
                        validationResult.validationResendType == null
                    ),
                    true
                )
                authRouter.openPasskeyCheck(info)
            }
            else -> {
                val libverifyData = ValidatePhoneHelper.getLibverifyData(
                    appContext,
                    phone,
                    validationResult
                )
                // Libverify routing is used when `getLibverifyData` returns data. Otherwise the
                // plain verification screen is routed with `screenData`.
                if (libverifyData != null) {
                    ValidatePhoneHelper.routing(signUpRouter, libverifyData)
                } else {
                    ValidatePhoneHelper.routing(signUpRouter, verificationScreenData = screenData)
                }
            }
        }
    }

    private fun onPhoneValidated(result: VkAuthValidatePhoneResult) {
        // Routes with the phone from `whiteLabelAuthData`.
        routeToVerification(whiteLabelAuthData.phone, result)
    }

    /**
     * The single entry point for retrying, used by the silent-auth fallback and the dialog's
     * positive button.
     */
    private fun validate() {
        if (smartflowEnabled) {
            validateAccount()
        } else {
            validatePhoneAndContinue(null, null)
        }
    }

    private fun showErrorDialog() {
        // The positive button retries validation, and the negative button closes the screen. The
        // `true` flag and `closeScreenAction` are passed straight through to `showDialog`.
        view?.showDialog(
            getString(R.string.vk_white_label_auth_error_title),
            getString(R.string.vk_white_label_auth_error_subtitle),
            getString(R.string.vk_white_label_auth_error_positive_button),
            ::validate,
            getString(R.string.vk_white_label_auth_error_negative_button),
            ::closeViewAction,
            true,
            ::closeScreenAction
        )
    }

    private fun buildCommonApiError(e: Throwable, uiErrorDelegate: DefaultInputApiErrorViewDelegate): CommonApiError {
        // If the handler is null or returns null, the throwable is wrapped in `FallbackApiError`,
        // so a `CommonApiError` is always returned.
        return commonApiErrorHandler
            ?.handleUiError(e, uiErrorDelegate)
            ?: FallbackApiError(e)
    }

    private fun subscribeTrustedHashAuth(
        observable: Observable<*>,
        authObserver: SimpleAuthObserver,
        onFail: (String) -> Unit
    ) {
        // Any UI error message is forwarded to `onFail`.
        val uiErrorDelegate = DefaultInputApiErrorViewDelegate(
            message = { onFail(it.message) }
        )
        // The error provider is set before subscribing, so every error the observer gets can be
        // turned into a `CommonApiError` through `buildCommonApiError`.
        authObserver.setCommonApiErrorProvider { e ->
            buildCommonApiError(
                e = e,
                uiErrorDelegate = uiErrorDelegate
            )
        }
        observable.subscribe(authObserver)
    }

    private fun onTrustedHashError(error: String) {
        // Whatever failure message arrives, the user sees the generic retry dialog.
        showErrorDialog()
    }

    // Continues with the remaining flows when the trusted hash login is rejected
    private fun retryWithoutTrustedHash(
        phone: String,
        response: VkAuthValidateAccountResponse
    ) {
        // The `TRUSTED_HASH` flow is dropped and both hash fields are cleared, so the delegate
        // cannot pick trusted-hash auth again and loop. For example, flows `[TRUSTED_HASH,
        // PASSWORD]` become `[PASSWORD]`.
        validateAccountSuccessDelegate.onValidateAccountSuccessByPhone(
            phone,
            response = response.copy(
                flows = response.flows.filter {
                    it != VkAuthValidateAccountResponse.ValidateAccountFlow.TRUSTED_HASH
                },
                trustedHash = null,
                trustedHashes = null
            ),
        )
    }

    private fun authByTrustedHash(phone: String, response: VkAuthValidateAccountResponse) {
        val libverifyNumber = phone
        RegistrationFunnel.onAvailableAuthWithoutPassword()
        // The phone is marked as used for silent login before auth starts, whatever the result.
        silentAuthByLoginRepository.markLoginUsed(libverifyNumber)
        val retryWithoutTrustedHash: () -> Unit = {
            retryWithoutTrustedHash(phone, response)
        }

        val vkAuthMetaInfo = VkAuthMetaInfo(
            silentAuthSource = SilentAuthSource.INTERNAL
        )
        // Records for analytics that this login uses a trusted hash.
        TrustedHashAnalyticsBridge(activity).markAsAuthWithTrustedHash()

        // The auth state is built from the response sid and the phone.
        val vkAuthState = VkAuthState.forTrustedHashAuth(
            response.sid,
            libverifyNumber
        )
        // Failures other than incorrect login data reach `onTrustedHashError` through `onFail`.
        subscribeTrustedHashAuth(
            observable = AuthHelper
                .auth(
                    activity.applicationContext,
                    vkAuthState,
                    response.trustedHash,
                    vkAuthMetaInfo
                )
                .withProgress(),
            authObserver = object : SimpleAuthObserver() {
                // Only this case is overridden. When the server rejects the login data, the
                // remaining flows are tried without the trusted hash.
                override fun onIncorrectLoginData(
                    authState: VkAuthState,
                    answer: AuthAnswer,
                    commonError: CommonApiError
                ) {
                    retryWithoutTrustedHash()
                }
            },
            onFail = ::onTrustedHashError
        )
    }
}
