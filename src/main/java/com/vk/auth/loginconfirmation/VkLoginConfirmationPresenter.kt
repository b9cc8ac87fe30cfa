/*
 * Drives a screen where a logged-in user allows or denies a pending login identified by code. On
 * attach it loads the pending login's details. It then shows either a full-screen status or the
 * user info and detail rows, depending on the login's status. Allow and deny each send one
 * confirmation request and map its result or error to a full-screen status. Every subscription
 * goes into one CompositeDisposable that is cleared on detach, and IO failures of a confirmation
 * are held back until about one second after the request started.
 */
package com.vk.auth.loginconfirmation

import android.content.Context

import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.auth.base.BaseAuthPresenter
import com.vk.auth.common.R
import com.vk.auth.commonerror.delegate.DefaultInputApiErrorViewDelegate
import com.vk.auth.commonerror.uierrors.UiErrorData
import com.vk.auth.commonerror.utils.subscribeWithApiErrorHandle
import com.vk.auth.main.AuthStatSender
import com.vk.auth.utils.VkAuthErrorsUtils
import com.vk.core.extensions.addTo
import com.vk.core.extensions.firstCharToUpper
import com.vk.superapp.api.dto.restore.VkRestoreConfirmInstantResult
import com.vk.superapp.api.dto.restore.VkRestoreInstantAuth
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.bridges.superappAuth
import com.vk.superapp.core.errors.CommonApiError
import com.vk.superapp.core.utils.TimeUtils
import com.vk.superapp.core.utils.VKCLogger

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

internal class VkLoginConfirmationPresenter(
    private val context: Context,
    private val code: Int
) : BaseAuthPresenter<VkLoginConfirmationContract.View>(), VkLoginConfirmationContract.Presenter {

    /**
     * Holds every request subscription so that detachView can cancel them all; clear leaves it
     * usable for a later attach.
     */
    private val disposables = CompositeDisposable()

    /**
     * Sends the decision for this code. doFinally sits after the delay, so the button progress is
     * hidden after a success, after a possibly delayed error, or on disposal.
     */
    private fun confirmInstantAuth(allowed: Boolean): Single<VkRestoreConfirmInstantResult> {
        return superappApi.restore.confirmInstantAuthByNotify(code, allowed)
            .withMinDelayOnError()
            .doFinally { view?.hideButtonProgress() }
    }

    /**
     * SUCCESS maps to SUCCESS_ALLOW; any other result is shown as ALREADY_CONFIRMED.
     */
    private fun onAllowSuccess(result: VkRestoreConfirmInstantResult) {
        view?.showFullScreenStatus(
            statusType = if (result == VkRestoreConfirmInstantResult.SUCCESS) {
                VkLoginConfirmationStatusType.SUCCESS_ALLOW
            } else {
                VkLoginConfirmationStatusType.ALREADY_CONFIRMED
            }
        )
    }

    /**
     * The ERROR_ALLOW status lets onStatusButtonClicked retry the allow request.
     */
    private fun onAllowError(commonError: CommonApiError) {
        val error = commonError.error
        view?.showFullScreenStatus(VkLoginConfirmationStatusType.ERROR_ALLOW)
        VKCLogger.e(error)
        commonError.show()
    }

    private fun onDenySuccess(result: VkRestoreConfirmInstantResult) {
        view?.showFullScreenStatus(
            statusType = if (result == VkRestoreConfirmInstantResult.SUCCESS) {
                VkLoginConfirmationStatusType.SUCCESS_DENY
            } else {
                VkLoginConfirmationStatusType.ALREADY_CONFIRMED
            }
        )
    }

    private fun onDenyError(commonError: CommonApiError) {
        val error = commonError.error
        view?.showFullScreenStatus(VkLoginConfirmationStatusType.ERROR_DENY)
        VKCLogger.e(error)
        commonError.show()
    }

    private fun onInstantAuthInfo(auth: VkRestoreInstantAuth) {
        when (auth.status) {
            VkRestoreInstantAuth.Status.ALREADY_ALLOWED -> {
                view?.showFullScreenStatus(VkLoginConfirmationStatusType.ALREADY_ALLOWED)
            }
            VkRestoreInstantAuth.Status.ALREADY_DENIED -> {
                view?.showFullScreenStatus(VkLoginConfirmationStatusType.ALREADY_DENIED)
            }
            VkRestoreInstantAuth.Status.WAIT_CONFIRMATION -> {
                // Device and place rows are dropped when missing or blank, while the time row is
                // kept whenever a time is present. For example, a deviceName of spaces, a null
                // place and a time give a single time row. Rows keep the order device, place,
                // time.
                val deviceInfo = auth.deviceName?.let { deviceName ->
                    VkLoginConfirmationContract.InfoItem(
                        title = context.getString(R.string.vk_login_confirmation_device),
                        subtitle = deviceName
                    )
                }?.takeIf { it.subtitle.isNotBlank() }
                val placeInfo = auth.place?.let { place ->
                    VkLoginConfirmationContract.InfoItem(
                        title = context.getString(R.string.vk_login_confirmation_place),
                        subtitle = place
                    )
                }?.takeIf { it.subtitle.isNotBlank() }
                val timeInfo = auth.time?.let { time ->
                    VkLoginConfirmationContract.InfoItem(
                        title = context.getString(R.string.vk_login_confirmation_time),
                        subtitle = TimeUtils.langDateRelative(time.toInt(), context.resources).firstCharToUpper()
                    )
                }
                val infoItems = listOfNotNull(deviceInfo, placeInfo, timeInfo)
                view?.showUserInfo(auth.photo, auth.fullName, auth.city)
                view?.showDetailInfo(infoItems)
            }
        }
    }

    private fun onInstantAuthError(commonError: CommonApiError) {
        val e = commonError.error
        // An API execution error with code 104 ends on the UNKNOWN_CONFIRMATION status, set from
        // the callback passed to show; any other error leaves the screen in its data error state.
        if (e is VKApiExecutionException && e.code == 104) {
            commonError.show {
                view?.showFullScreenStatus(VkLoginConfirmationStatusType.UNKNOWN_CONFIRMATION)
            }
        } else {
            view?.showDataError()
            commonError.show()
        }
    }

    /**
     * Passed to the default input error delegate as its unknown-input callback; the error details
     * are ignored and the screen switches to UNKNOWN_CONFIRMATION.
     */
    private fun onUnknownInputError(@Suppress("UNUSED_PARAMETER") it: UiErrorData.Input) {
        view?.showFullScreenStatus(VkLoginConfirmationStatusType.UNKNOWN_CONFIRMATION)
    }

    override val authScreen: AuthStatSender.Screen get() = AuthStatSender.Screen.UNKNOWN

    override fun onAllowClicked() {
        // Progress starts on subscribe, so it shows only while a request is in flight; the
        // disposable is kept so the request can be cancelled on detach.
        confirmInstantAuth(true)
            .doOnSubscribe { view?.showAllowButtonProgress() }
            .subscribeWithApiErrorHandle(
                handler = commonApiErrorHandler,
                onNext = ::onAllowSuccess,
                onCommonError = ::onAllowError
            )
            .addTo(disposables)
    }

    override fun onDenyClicked() {
        confirmInstantAuth(false)
            .doOnSubscribe { view?.showDenyButtonProgress() }
            .subscribeWithApiErrorHandle(
                handler = commonApiErrorHandler,
                onNext = ::onDenySuccess,
                onCommonError = ::onDenyError
            )
            .addTo(disposables)
    }

    override fun onReloadDataClicked() {
        loadInstantAuthInfo()
    }

    /**
     * The two error statuses bring the content back and repeat the failed request; every other
     * status closes the screen.
     */
    override fun onStatusButtonClicked(statusType: VkLoginConfirmationStatusType) {
        when (statusType) {
            VkLoginConfirmationStatusType.ERROR_ALLOW -> {
                view?.showScreenContent()
                onAllowClicked()
            }
            VkLoginConfirmationStatusType.ERROR_DENY -> {
                view?.showScreenContent()
                onDenyClicked()
            }
            else -> {
                view?.closeScreen()
            }
        }
    }

    /**
     * Also used by the reload button, so a failed load can be retried with the same code.
     */
    private fun loadInstantAuthInfo() {
        superappApi.restore.getInstantAuthByNotifyInfo(code)
            .doOnSubscribe { view?.showScreenProgress() }
            .subscribeWithApiErrorHandle(
                handler = commonApiErrorHandler,
                onNext = ::onInstantAuthInfo,
                onCommonError = ::onInstantAuthError,
                onShowInputError = DefaultInputApiErrorViewDelegate(
                    onUnknownInputError = ::onUnknownInputError
                )
            )
            .addTo(disposables)
    }

    override fun attachView(view: VkLoginConfirmationContract.View) {
        super.attachView(view)

        // Without a logged-in user no info is requested and the screen closes at once.
        if (superappAuth.isLoggedIn()) {
            loadInstantAuthInfo()
        } else {
            view.closeScreen()
        }
    }

    override fun detachView() {
        // Pending requests are cancelled first, so that no callback runs against a view that is
        // going away.
        disposables.clear()
        super.detachView()
    }

    companion object {

        // IO errors are delivered no earlier than one second after subscription
        private fun <T> Single<T>.withMinDelayOnError(): Single<T> {
            // Mutable holder shared by the subscribe and error lambdas of this Single.
            val startTime = Ref.LongRef()

            return doOnSubscribe {
                startTime.element = System.currentTimeMillis()
            }.onErrorResumeNext { e ->
                val singleError: Single<T> = Single.error(e)

                // Waits out what remains of one second: an error after 300 ms is delayed by 700
                // ms. The true flag makes delay hold back errors too, which is all that this
                // Single.error emits.
                if (VkAuthErrorsUtils.isIOError(e)) {
                    singleError
                        .delay(1000 - (System.currentTimeMillis() - startTime.element), TimeUnit.MILLISECONDS, true)
                } else {
                    singleError
                }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            }
        }
    }
}
