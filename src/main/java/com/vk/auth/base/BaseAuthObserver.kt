/*
 * Turns auth flow outcomes into UI and navigation: each callback inherited from SimpleAuthObserver
 * shows an error on the current AuthView, opens a screen through AuthRouter, or hands off to a
 * helper such as NeedValidationHandler, the sign-up strategy or OAuthErrorRouter. Views, routers
 * and the strategy come from provider lambdas called at each event, so the observer acts on
 * whatever they return at that moment, and a null view drops the message. Many error callbacks
 * pass their display step as a lambda to CommonApiError.show. Successful results reach AuthLib
 * after the base handling.
 */
package com.vk.auth.base

import android.content.Context
import com.vk.api.sdk.auth.UtilityTokens
import com.vk.auth.api.models.AuthResult
import com.vk.auth.common.R
import com.vk.auth.handlers.NeedValidationHandler
import com.vk.auth.handlers.PhoneValidationRequiredHandler
import com.vk.auth.init.choose.ChooseProfileData
import com.vk.auth.init.choose.ChooseProfileMapper
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthLib
import com.vk.auth.main.AuthRouter
import com.vk.auth.main.SignUpStrategy
import com.vk.auth.main.VkAuthActionsDelegate
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.oauth.VkOauthActivityDelegate
import com.vk.auth.oauth.component.errorrouter.OAuthErrorRouter
import com.vk.auth.restore.RestoreReason
import com.vk.auth.screendata.CreateVkEmailRequiredData
import com.vk.auth.signup.VkAdditionalSignUpData
import com.vk.auth.validation.VkValidatePhoneInfo
import com.vk.auth.validation.internal.PhoneValidationContract
import com.vk.auth.verification.base.BaseCheckBottomSheetFragment
import com.vk.superapp.annotations.InternalVkSdkApi
import com.vk.superapp.api.dto.auth.VkAuthCredentials
import com.vk.superapp.api.dto.auth.VkAuthExchangeLoginData
import com.vk.superapp.api.exceptions.AuthException
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.core.api.models.AuthAnswer
import com.vk.superapp.core.api.models.BanInfo
import com.vk.superapp.core.api.models.SendOtpInfo
import com.vk.superapp.core.api.models.ValidateInfo
import com.vk.superapp.core.errors.CommonApiError
import com.vk.superapp.core.utils.VKCLogger
import io.reactivex.rxjava3.disposables.CompositeDisposable

@InternalVkSdkApi
open class BaseAuthObserver(
    context: Context,
    private val authViewProvider: () -> AuthView?,
    private val signUpStrategyProvider: () -> SignUpStrategy,
    private val authActionsDelegate: VkAuthActionsDelegate,
    private val authRouterProvider: () -> AuthRouter,
    private val authMetaInfo: VkAuthMetaInfo,
    private val oAuthErrorRouter: OAuthErrorRouter,
    private val disposables: CompositeDisposable = CompositeDisposable()
) : SimpleAuthObserver() {

    /**
     * String lookups and the user store use this application context; the raw context is handed
     * only to NeedValidationHandler.
     */
    private val appContext: Context = context.applicationContext

    /**
     * Its errors go through the current view at the time of the error and are dropped when the
     * provider returns null.
     */
    private val needValidationHandler = NeedValidationHandler(
        context = context,
        authMetaInfo = authMetaInfo,
        showVkError = { authViewProvider()?.showError(it) }
    )

    override fun onNext(authResult: AuthResult) {
        super.onNext(authResult)
        // Runs after the superclass has processed the result, so AuthLib is notified last.
        AuthLib.onAuth(authResult)
    }

    override fun onNetworkError(e: Throwable, commonError: CommonApiError) {
        commonError.show { showNetworkError() }
    }

    override fun onTooManyRequest(answer: AuthAnswer, commonError: CommonApiError) {
        commonError.show { showTooManyRequestError(answer) }
    }

    override fun onTooManyAttempts(authAnswer: AuthAnswer) {
        // A blank description such as "  " is replaced by the localized too-many-tries text.
        val errorDescription = authAnswer.errorDescription.ifBlank {
            appContext.getString(R.string.vk_auth_too_much_tries)
        }
        authViewProvider()?.showErrorMessage(errorDescription)
    }

    override fun onInvalidRequest(
        authState: VkAuthState,
        answer: AuthAnswer,
        commonError: CommonApiError
    ) {
        // Invalid requests share the incorrect-login path, so a subclass overriding
        // onIncorrectLoginData changes both.
        onIncorrectLoginData(authState, answer, commonError)
    }

    override fun onIncorrectLoginData(
        authState: VkAuthState,
        answer: AuthAnswer,
        commonError: CommonApiError
    ) {
        // getErrorMsg and handleIncorrectCode both switch on errorType: "wrong_otp" yields the
        // wrong-code text sent to the overridable onIncorrectCode, while any other type shows its
        // description, or the network error text when blank, directly on the view.
        val errorMsg = answer.getErrorMsg()
        commonError.show { handleIncorrectCode(answer, errorMsg) }
    }

    override fun onSidIsInvalid(commonError: CommonApiError, fallback: Exception) {
        commonError.show { showSidErrorFallback(commonError) }
    }

    override fun onBan(banInfo: BanInfo) {
        authRouterProvider().openBanScreen(banInfo)
    }

    override fun onInvalidExchangeToken(authAnswer: AuthAnswer, commonError: CommonApiError) {
        // The stored user for this userId is removed before the error is shown; when usersStore is
        // null the removal is skipped.
        AuthLibBridge.usersStore
            ?.delete(appContext, authAnswer.userId)
        commonError.show {
            showInvalidSessionError()
        }
    }

    override fun onInterruptForUserChooseException(data: VkAuthExchangeLoginData) {
        val chooseProfileData = ChooseProfileData(ChooseProfileMapper.mapLoginDataToItems(data))
        authRouterProvider().openChooseProfile(chooseProfileData)
    }

    override fun onSuspiciousAuth(
        validateInfo: ValidateInfo,
        sendOtpInfo: SendOtpInfo?,
        authState: VkAuthState
    ) {
        authRouterProvider().openSuspiciousAuthFragment(validateInfo, sendOtpInfo, authState)
    }

    override fun onNeedValidation(
        answer: AuthAnswer,
        authState: VkAuthState
    ) {
        needValidationHandler.handleNeedValidationError(answer, authState, disposables)
    }

    override fun onExchangeSilentTokenError(message: String?, commonError: CommonApiError) {
        commonError.show { handleSilentTokenError(message, commonError) }
    }

    override fun onUserDeactivated(
        accessToken: String,
        authCredentials: VkAuthCredentials?,
        utilityTokens: UtilityTokens
    ) {
        authRouterProvider().openPassport(
            accessToken,
            authCredentials,
            utilityTokens
        )
    }

    override fun onCancelByOwnerNeeded(authAnswer: AuthAnswer) {
        // The restore request id and hash from the answer become the sid and hash of the restore
        // reason.
        val restoreReason = RestoreReason.CancelByOwner(
            sid = authAnswer.restoreRequestId,
            hash = authAnswer.restoreHash
        )
        authRouterProvider().openRestore(restoreReason)
    }

    override fun onNeedSignUp(info: VkAdditionalSignUpData) {
        signUpStrategyProvider().onNeedSignUpOnAuth(info, authActionsDelegate)
    }

    override fun onCreateVkEmailSignUpRequired(exception: AuthException.VkEmailSignUpRequiredException) {
        // emailAdsAcceptance is read from the shared sign-up model at the moment the error
        // arrives.
        val createVkEmailRequiredData = CreateVkEmailRequiredData.fromException(
            exception = exception,
            emailAdsAcceptance = AuthLibBridge.signUpModel.emailAdsAcceptance,
            authMetaInfo = authMetaInfo
        )

        authRouterProvider().openCreateVkEmail(createVkEmailRequiredData)
    }

    override fun onPhoneValidationRequired(exception: AuthException.PhoneValidationRequiredException) {
        // The handler gets the router's current activity and reruns auth through the actions
        // delegate; its errors are ignored because onError is empty.
        val handler = PhoneValidationRequiredHandler(
            activity = authRouterProvider().activity(),
            authAction = authActionsDelegate::runAuth,
        )
        handler.onPhoneValidationRequired(
            exception = exception,
            authMetaInfo = authMetaInfo,
            onError = {},
        )

        // A ConfirmPhone result opens the validation offer dialog; every other variant goes to the
        // phone validation manager as a first try that shows the blocked toast on close.
        when (val data = VkValidatePhoneInfo.fromAuthException(exception)) {
            is VkValidatePhoneInfo.ConfirmPhone -> {
                authRouterProvider().openPhoneValidationOffer(
                    PhoneValidationContract.ValidationDialogMetaInfo.fromValidatePhoneInfo(data)
                )
            }

            else -> {
                AuthLibBridge.phoneValidationManager.verifyUserPhone(
                    activityContext = authRouterProvider().activity(),
                    info = data,
                    showBlockedToastOnClose = true,
                    firstTry = true
                )
            }
        }
    }

    override fun onOAuthSpecificError(error: AuthException.OAuthSpecificException) {
        oAuthErrorRouter.go(error)
    }

    /**
     * Hook for subclasses that react to a wrong or malformed code; by default the message is just
     * shown on the view.
     */
    protected open fun onIncorrectCode(errorMsg: String) {
        authViewProvider()?.showErrorMessage(errorMsg)
    }

    private fun showInvalidSessionError() {
        authViewProvider()?.showErrorMessage(
            appContext.getString(R.string.vk_auth_sign_up_invalid_session)
        )
    }

    private fun showSidErrorFallback(commonError: CommonApiError) {
        val authView = authViewProvider()
        // Inside an auth fragment the error is a toast followed by a back press on its activity;
        // any other view falls back to the common error's own display.
        if (authView is BaseAuthFragment<*>) {
            authView.showErrorToast(appContext.getString(R.string.vk_auth_error))
            authView.activity?.onBackPressed()
        } else {
            commonError.show()
        }
    }

    private fun showNetworkError() {
        authViewProvider()
            ?.showErrorToast(appContext.getString(R.string.vk_auth_load_network_error))
    }

    private fun showTooManyRequestError(answer: AuthAnswer) {
        // Checks isEmpty rather than isBlank, so a whitespace-only description is shown as is.
        if (answer.errorDescription.isEmpty()) {
            authViewProvider()
                ?.showErrorMessage(appContext.getString(R.string.vk_auth_unknown_error))
        } else {
            authViewProvider()?.showErrorMessage(answer.errorDescription)
        }
    }

    private fun AuthAnswer.getErrorMsg(): String {
        return when (errorType) {
            "wrong_otp", "otp_format_is_incorrect" -> appContext.getString(R.string.vk_auth_wrong_code)
            else -> errorDescription
                .ifBlank { appContext.getString(R.string.vk_auth_log_in_network_error) }
        }
    }

    private fun handleIncorrectCode(answer: AuthAnswer, errorMsg: String) {
        when (answer.errorType) {
            "wrong_otp", "otp_format_is_incorrect" -> onIncorrectCode(errorMsg)
            else -> authViewProvider()?.showErrorMessage(errorMsg)
        }
    }

    private fun handleSilentTokenError(message: String?, commonError: CommonApiError) {
        val view = authViewProvider()
        // Without a view there is nothing to show or close, so the message is only logged.
        if (view == null) {
            VKCLogger.e("View is null! onExchangeSilentTokenError($message)")
            return
        }
        val exception = commonError.error

        // Once the silent token has been used, the host screen is closed after the error
        val finishActivityAction: (() -> Unit)? = when {
            // A close action exists only when the silent token was already used and the view is
            // one of the four known types; otherwise the error is shown and the screen stays open.
            exception is AuthException.ExchangeSilentTokenException && exception.silentTokenWasUsed -> when (view) {
                is BaseAuthFragment<*> -> ({ finishAuthActivity(view) })
                is DefaultAuthView -> ({ finishDefaultAuthActivity(view) })
                is VkOauthActivityDelegate -> ({ finishOauthActivity(view) })
                is BaseCheckBottomSheetFragment<*> -> ({ finishBottomSheetActivity(view) })
                else -> null
            }
            else -> null
        }

        if (message != null) {
            // The same close action is passed for both callbacks, so either outcome of the message
            // closes the screen.
            view.showErrorMessage(
                message,
                finishActivityAction,
                finishActivityAction
            )
        } else {
            // With no message, a generic toast is shown and the close action, if any, runs at
            // once.
            view.showErrorToast(appContext.getString(R.string.vk_auth_error))
            finishActivityAction?.invoke()
        }
    }

    /**
     * Each finish helper is called only from the branch that checked the same type, so its cast
     * matches the view it receives.
     */
    private fun finishAuthActivity(view: AuthView) {
        (view as BaseAuthFragment<*>).activity?.finish()
    }

    private fun finishBottomSheetActivity(view: AuthView) {
        (view as BaseCheckBottomSheetFragment<*>).activity?.finish()
    }

    private fun finishOauthActivity(view: AuthView) {
        (view as VkOauthActivityDelegate).finishActivity()
    }

    private fun finishDefaultAuthActivity(view: AuthView) {
        (view as DefaultAuthView).finishActivity()
    }
}
