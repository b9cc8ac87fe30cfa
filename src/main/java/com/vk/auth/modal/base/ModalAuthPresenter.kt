/*
 * Base presenter for the modal QR authorization screen. initData must run first: it sets the
 * lateinit state and renders it, and most later handlers read authId, authCode or appId from that
 * state. handleUserTypeState sends NORMAL users to onAllowAuth, which calls allowAuthByQrCode on
 * the main thread and passes success to the subclass's onSuccessAuthAction. Any other user type
 * gets an invalid-user dialog and a funnel alert instead. Request subscriptions are collected in
 * one CompositeDisposable that onDestroy disposes, and a retry after an allow error can mark the
 * activity as not needing to close.
 */
package com.vk.auth.modal.base

import android.content.Context
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.auth.common.R
import com.vk.auth.commonerror.handler.CommonApiErrorHandler
import com.vk.auth.commonerror.handler.CommonApiErrorHandlerFactory
import com.vk.auth.commonerror.utils.subscribeWithApiErrorHandle
import com.vk.auth.modal.base.ModalAuthContract.InfoCell
import com.vk.auth.modal.base.ModalAuthContract.State
import com.vk.core.apps.BuildInfo
import com.vk.core.extensions.addTo
import com.vk.dto.common.id.UserId
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.registration.funnels.RegistrationFunnelHost
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.api.dto.qr.QrInfoResponse
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.core.errors.CommonApiError
import com.vk.superapp.multiaccount.api.MultiAccountUser
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class ModalAuthPresenter<V>(
    private val context: Context,
    private val view: V
) : ModalAuthContract.Presenter<V> where V : ModalAuthContract.View,
                                         V : RegistrationFunnelHost {

    /**
     * Reading this before initData throws UninitializedPropertyAccessException.
     */
    protected lateinit var state: State.Normal

    /**
     * The error view delegate is created only when onAllowAuth first subscribes, not at
     * construction.
     */
    private val errorHandlerLazy = lazy { createErrorHandler() }

    protected val qrSelectorHelper = QrSelectorHelper

    /**
     * Once onDestroy disposes this container, any disposable added to it afterwards is disposed
     * right away.
     */
    private var disposables = CompositeDisposable()

    /**
     * Starts false, so the activity must close by default. It is written by
     * retryWithInternalCamera and read by isActivityCloseRequired, possibly from different
     * threads.
     */
    @Volatile
    private var closeNotRequired = false

    private fun createErrorHandler(): CommonApiErrorHandler {
        val errorViewDelegate = view.createCommonApiErrorViewDelegate()
        return CommonApiErrorHandlerFactory.fromDelegate(errorViewDelegate)
    }

    /**
     * Cells are added in a fixed order: service, device, then location. Only the location cell has
     * a click action, and the service icon depends on isOfficialApp.
     */
    private fun buildInfoCells(info: ModalAuthInfo): List<InfoCell> {
        return mutableListOf<InfoCell>().apply {
            add(
                InfoCell.InfoDomainCell(
                    title = context.getString(R.string.vk_qr_auth_service),
                    subtitle = info.serviceName,
                    text = info.serviceDomain,
                    icon = if (info.isOfficialApp)
                        com.vk.core.icons.sdk.generated.R.drawable.vk_icon_logo_vk_outline_28 else
                        com.vk.core.icons.sdk.generated.R.drawable.vk_icon_services_outline_28
                )
            )
            add(
                InfoCell.InfoAuthCell(
                    title = context.getString(R.string.vk_login_confirmation_device),
                    text = info.deviceName,
                    icon = com.vk.core.icons.sdk.generated.R.drawable.vk_icon_computer_outline_24
                )
            )
            add(
                InfoCell.InfoAuthCell(
                    title = context.getString(R.string.vk_qr_auth_location),
                    text = info.locationAuthName,
                    icon = com.vk.core.icons.sdk.generated.R.drawable.vk_icon_place_outline_28,
                    onClickAction = { onLocationClicked(info) }
                )
            )
        }
    }

    /**
     * clientId is passed as a string when present and as null otherwise.
     */
    private fun onLocationClicked(
        info: ModalAuthInfo,
    ) {
        view.onLocationClick(
            ipAddress = info.ipAddress,
            locationName = info.locationAuthName,
            locationImgUrl = info.locationAuthMapUrl,
            authId = info.authId,
            clientId = info.scopeScreenInfo?.clientId?.toString()
        )
    }

    /**
     * The allow event is logged for every user type, including the invalid ones handled below.
     */
    override fun handleUserTypeState(selectedUserId: UserId, selectedUserType: SelectedQrUserType) {
        RegistrationFunnel.onAllowModalAuth(
            authId = state.authId,
            currentScreen = view.eventScreen,
            appId = state.appId,
            isSelectorEnabled = qrSelectorHelper.isSelectorAvailable()
        )

        if (selectedUserType == SelectedQrUserType.NORMAL) {
            onAllowAuth(selectedUserId)
            return
        }

        // Types without a branch leave both values null, so neither the dialog nor the alert is
        // shown for them.
        var errorMessage: Int? = null
        var schemeStatScreen: SchemeStatSak.EventScreen? = null
        when (selectedUserType) {
            SelectedQrUserType.DELETED -> {
                errorMessage = R.string.vk_qr_auth_user_deleted_error_message
                schemeStatScreen = SchemeStatSak.EventScreen.ALERT_USER_DELETED
            }
            SelectedQrUserType.BANNED -> {
                errorMessage = R.string.vk_qr_auth_user_blocked_error_message
                schemeStatScreen = SchemeStatSak.EventScreen.ALERT_USER_BLOCKED
            }
            SelectedQrUserType.UNAVAILABLE -> {
                errorMessage = R.string.vk_qr_auth_user_unavailable_error_message
                schemeStatScreen = SchemeStatSak.EventScreen.ALERT_TRY_AGAIN
            }
            else -> {}
        }

        if (errorMessage != null)
            ModalAuthErrorHandler.showInvalidUserError(
                context = context,
                dismissAction = { dismissModal() },
                cancelAction = { dismissOnInvalidUser() },
                text = errorMessage
            )

        if (schemeStatScreen != null)
            RegistrationFunnel.openQrErrorAlert(
                schemeStat = schemeStatScreen,
                currentScreen = view.eventScreen,
                authId = state.authId,
                appId = state.appId,
                isSelectorEnabled = qrSelectorHelper.isSelectorAvailable()
            )
    }

    /**
     * Rebuilds the whole state from the info and renders it at once; calling this again replaces
     * the previous state.
     */
    override fun initData(info: ModalAuthInfo) {
        state = State.Normal(
            authorName = info.userName,
            authorAvatar = info.userAvatar,
            profilePhone = info.userPhone,
            cells = buildInfoCells(info),
            authCode = info.authCode,
            authId = info.authId,
            serviceDomain = info.serviceDomain,
            browserName = info.browserName,
            clientId = info.scopeScreenInfo?.clientId,
            isExternalCameraFlow = info.isExternalCameraFlow,
            isOfficialApp = info.isOfficialApp
        )

        view.renderState(state)
    }

    /**
     * This returns false only after an internal-camera retry when BuildInfo.isVkApp() is false.
     */
    override fun isActivityCloseRequired(): Boolean = !closeNotRequired

    /**
     * Метод при согласии Data-flow на авторизацию
     *
     * @param selectedUserId ID пользователя
     */
    override fun onAllowAuth(selectedUserId: UserId) {
        // Loading is shown before the request. Only the error path switches to StopLoadingState;
        // on success, what the view shows next is left to onSuccessAuthAction. An icon is
        // requested only outside the external-camera flow.
        view.renderState(State.Loading)
        superappApi.auth.allowAuthByQrCode(
            authCode = state.authCode,
            userId = selectedUserId,
            drawIcon = !state.isExternalCameraFlow
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribeWithApiErrorHandle(
                handler = errorHandlerLazy.value,
                onSuccess = {
                    onSuccessAuthAction(it)
                },
                onError = { error ->
                    view.renderState(State.StopLoadingState)
                    ModalAuthErrorHandler.handleModalAuthError(
                        context = context,
                        throwable = error.error,
                        authId = state.authId,
                        eventScreen = view.eventScreen,
                        commonApiError = error,
                        dismissAction = { dismissOnAuthError() },
                        retryAction = { handleAllowAuthError(error) },
                        okButtonText = com.vk.core.ui.R.string.close,
                        isSelectorEnabled = qrSelectorHelper.isSelectorAvailable()
                    )
                }
            )
            .addTo(disposables)
    }

    private fun dismissModal() = view.closeModal()

    /**
     * Called on the main thread with the allow response; the presenter does nothing else on
     * success.
     */
    abstract fun onSuccessAuthAction(response: QrInfoResponse)

    /**
     * Same error test as the opener delegate: code 15 with subcode 1174 opens the internal camera.
     * Any other API error or exception type just closes the modal.
     */
    private fun handleAllowAuthError(exception: CommonApiError) {
        val runRetryAction = { retryWithInternalCamera() }
        val runCancelAction = { dismissOnCancel() }

        val throwable = exception.error
        if (throwable is VKApiExecutionException) {
            if (throwable.code == 15 && throwable.subcode == 1174) {
                runRetryAction()
            } else {
                runCancelAction()
            }
        } else {
            runCancelAction()
        }
    }

    private fun dismissOnAuthError() = view.closeModal()

    private fun dismissOnCancel() = view.closeModal()

    private fun dismissOnInvalidUser() = view.closeModal()

    /**
     * The flag is set before the dialog opens, so isActivityCloseRequired already returns false in
     * apps where BuildInfo.isVkApp() is false.
     */
    private fun retryWithInternalCamera() {
        closeNotRequired = BuildInfo.isVkApp().not()
        openInternalCameraDialog()
    }

    private fun openInternalCameraDialog() {
        RegistrationFunnel.onQrInternalCameraDialogOpenClicked()
        val internalCameraDelegate = ModalAuthInternalCameraDelegate()
        internalCameraDelegate.openInternalCamera(context)
    }

    /**
     * Disposing stops any pending allow request, so its success and error handlers no longer run.
     */
    override fun onDestroy() = disposables.dispose()

    /**
     * Both funnel events are logged in this order before the view switches to the chosen account.
     */
    override fun selectUser(selectedUser: MultiAccountUser) {
        RegistrationFunnel.onAccountTapedFromSelector(
            authId = state.authId,
            appId = state.appId,
            currentScreen = view.eventScreen
        )
        RegistrationFunnel.onReturnFromSelectorToQr(
            authId = state.authId,
            appId = state.appId,
            currentScreen = view.eventScreen
        )
        view.selectUser(selectedUser)
    }

    /**
     * The switch from this screen to the multi-account switcher is logged before the switcher is
     * shown.
     */
    override fun showSwitcher() {
        RegistrationFunnel.openSelectorFromQr(
            fromScreen = view.eventScreen,
            nextScreen = SchemeStatSak.EventScreen.MULTI_ACC_SWITCHER,
            authId = state.authId,
            appId = state.appId
        )
        view.showSwitcher()
    }
}
