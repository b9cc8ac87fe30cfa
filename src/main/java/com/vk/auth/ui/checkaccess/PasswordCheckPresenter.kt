/*
 * Presenter for a password-based access check that starts from a SAT token. initFlow stores the
 * token and asks the API which access factor applies: PASSWORD shows the input form, while
 * SMS_CODE sends the user straight to the check-access screen. onPasswordEntered checks the
 * password and reads the initResponse saved by initFlow to choose between a second SMS step and
 * approving access through the AuthLib callbacks. Every subscription goes into one
 * CompositeDisposable, which dispose() releases.
 */
package com.vk.auth.ui.checkaccess

import android.content.Context
import android.widget.Toast
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.auth.commonerror.delegate.DefaultInputApiErrorViewDelegate
import com.vk.auth.commonerror.error.api.VkRawError
import com.vk.auth.commonerror.error.common.FallbackApiError
import com.vk.auth.commonerror.handler.CommonApiErrorHandler
import com.vk.auth.commonerror.handler.CommonApiErrorHandlerFactory
import com.vk.auth.commonerror.utils.subscribeWithApiErrorHandle
import com.vk.auth.main.AuthLib
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.restore.RestoreReason
import com.vk.auth.utils.VkAuthErrorsUtils
import com.vk.auth.utils.VkPassportPage
import com.vk.auth.validation.VkPassportRouterInfo
import com.vk.auth.verification.checkaccess.router.VkCheckAccessContract
import com.vk.core.extensions.addTo
import com.vk.superapp.api.dto.auth.InitPasswordCheckAccessFactor
import com.vk.superapp.api.dto.auth.InitPasswordCheckResponse
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.bridges.superappAuth
import com.vk.superapp.core.errors.CommonApiError
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.vk.auth.common.R

internal class PasswordCheckPresenter(
    private val context: Context,
    private val view: PasswordCheckContract.View,
    private val router: VkCheckAccessContract.Router
) : PasswordCheckContract.Presenter {

    private val accessTracker = CheckUserAccessTracker()
    /**
     * Never reassigned, so after dispose() RxJava disposes any later subscription added here
     * straight away.
     */
    private var disposables = CompositeDisposable()
    private var satToken: String? = null
    /**
     * Stays null until initFlow's request succeeds; onPasswordEntered reads it to choose the
     * second step.
     */
    private var initResponse: InitPasswordCheckResponse? = null

    /**
     * Built lazily, so the view's error delegate is created only when the first request
     * subscribes.
     */
    private val apiErrorHandler: CommonApiErrorHandler by lazy {
        CommonApiErrorHandlerFactory.fromDelegate(view.createCommonApiErrorViewDelegate())
    }

    override fun initFlow(checkPasswordData: PasswordCheckInitStructure) {
        satToken = checkPasswordData.satToken
        view.showUser(checkPasswordData.userName, checkPasswordData.maskedPhone, checkPasswordData.userAvatarLink)

        // The user header is shown before this request, so it stays visible even when the request
        // fails.
        superappApi.account.initPasswordCheck(satToken).subscribeWithApiErrorHandle(
            handler = apiErrorHandler,
            onNext = {
                initResponse = it
                accessTracker.trackAccessScreen(it.accessFactor)
                when (it.accessFactor) {
                    InitPasswordCheckResponse.AccessFactor.PASSWORD -> view.showContent()
                    InitPasswordCheckResponse.AccessFactor.SMS_CODE -> {
                        // In fullscreen mode the current screen is reported as succeeded before
                        // the router opens the next one.
                        if (checkPasswordData.isFullscreenFlow) view.screenSucceed()
                        // The last argument is false here, while requestSmsCodeAccess passes true
                        // after a password was accepted.
                        router.openCheckAccessScreen(
                            satToken,
                            checkPasswordData.isFullscreenFlow,
                            checkPasswordData.maskedPhone,
                            false
                        )
                    }
                }
            },
            onCommonError = { handleCommonError(it, true) },
            onShowInputError = createInputErrorDelegate()
        ).addTo(disposables)
    }

    override fun onForgetPasswordClick() {
        router.openRestoreScreen(RestoreReason.ForgetPassword(null, null, null))
    }

    override fun onBindPhoneCLick() {
        // Without an access token no passport screen can open, so a toast is shown instead.
        superappAuth.getAuth().accessToken?.let {
            router.openPassportScreen(
                VkPassportRouterInfo(
                    it,
                    null,
                    VkAuthMetaInfo.EMPTY,
                    superappAuth.getAuth().utilityTokens ?: com.vk.api.sdk.auth.UtilityTokens.empty,
                    VkPassportPage.PAGE_SECURITY
                )
            )
        } ?: Toast.makeText(context, context.getString(R.string.vk_login_confirmation_user_data_error), Toast.LENGTH_LONG).show()
    }

    override fun onPasswordEntered(pass: String, checkPasswordData: PasswordCheckInitStructure) {
        superappApi.account.checkAccess(password = pass, sat = satToken)
            .doOnSubscribe { view.showProgress() }
            .doOnTerminate { view.hideProgress() }
            .subscribeWithApiErrorHandle(
                handler = apiErrorHandler,
                onNext = {
                    if (initResponse?.accessFactor2 == InitPasswordCheckResponse.AccessFactor2.SMS_CODE) {
                        requestSmsCodeAccess(checkPasswordData)
                    } else {
                        view.screenSucceed()
                        // Each registered AuthLib callback receives the token from the checkAccess
                        // response.
                        AuthLib.forEachCallback { callback -> callback.onAccessApproved(it.token) }
                    }
                },
                onCommonError = ::handleCheckAccessError,
                onShowInputError = DefaultInputApiErrorViewDelegate(
                    showError = { view.showError(it.message) }
                )
            ).addTo(disposables)
    }

    override fun dispose() {
        disposables.dispose()
    }

    // Second access factor: starts the SMS code check after the password was accepted
    private fun requestSmsCodeAccess(checkPasswordData: PasswordCheckInitStructure) {
        // The token is re-read from the passed structure before the second initPasswordCheck call.
        satToken = checkPasswordData.satToken
        superappApi.account.initPasswordCheck(satToken, InitPasswordCheckAccessFactor.SMS_CODE).subscribeWithApiErrorHandle(
            handler = apiErrorHandler,
            onNext = {
                if (checkPasswordData.isFullscreenFlow) view.screenSucceed()
                router.openCheckAccessScreen(
                    satToken,
                    checkPasswordData.isFullscreenFlow,
                    checkPasswordData.maskedPhone,
                    true
                )
            },
            onCommonError = { handleCommonError(it, false) },
            onShowInputError = createInputErrorDelegate()
        ).addTo(disposables)
    }

    private fun handleCheckAccessError(e: CommonApiError) {
        val error = e.error
        // Codes other than 9 and 15 do nothing inside this block. Non-API exceptions show the
        // network error text.
        e.show {
            if (error is VKApiExecutionException) {
                when (error.code) {
                    // This closes the flow with restart = false, unlike handleCommonError where
                    // the caller picks restart.
                    9 -> router.closeWithError(
                        VkAuthErrorsUtils.getDetailedError(context, error, true).text,
                        false
                    )
                    15 -> view.showError(context.getString(R.string.vk_connect_ask_password_wrong_pass))
                }
            } else {
                view.showError(context.getString(R.string.vk_auth_load_network_error))
            }
        }
    }

    /**
     * Example: code 106 with subcode 1164 falls to the retry button, and code 106 with subcode 5
     * closes the flow. restart is true from initFlow and false from requestSmsCodeAccess.
     */
    private fun handleCommonError(e: CommonApiError, restart: Boolean) {
        val error = e.error
        val closeWithError = {
            router.closeWithError(
                VkAuthErrorsUtils.getDetailedError(context, error, true).text,
                restart
            )
        }
        if (error is VKApiExecutionException) {
            val code = error.code
            when {
                code == 9 -> closeWithError()
                code == 106 && error.subcode != 1164 -> closeWithError()
                else -> view.showErrorAndRetryButton(code, e)
            }
        } else {
            // Errors that are not API errors have no code, so null is passed with the error.
            view.showErrorAndRetryButton(null, e)
        }
    }

    /**
     * Only internal errors whose rawError is a VkRawError get a retry button. The button takes a
     * CommonApiError, so the VkRawError's code is passed with a FallbackApiError around an empty
     * Throwable.
     */
    private fun createInputErrorDelegate() = DefaultInputApiErrorViewDelegate(
        showInternalError = {
            (it.rawError as? VkRawError)?.let { error ->
                view.showErrorAndRetryButton(error.errorCode, FallbackApiError(Throwable()))
            }
        }
    )

}
