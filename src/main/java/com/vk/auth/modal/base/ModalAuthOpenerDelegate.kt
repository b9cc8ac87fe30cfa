/*
 * Opens the modal QR authorization screen from a scanned code. openModalAuth rejects an empty code
 * and any non-NORMAL session profile, then requests QR info sized to the map view, on default
 * schedulers and wrapped in a progress indicator. On success onAuthInfoLoaded builds the screen
 * info and starts ModalAuthHostActivity. On failure onAuthError closes that host activity when
 * required and shows an error dialog. Each branch ends by calling the optional callback's
 * success() or error(), and the dialog's retry opens the internal camera only for one specific API
 * error code and subcode.
 */
package com.vk.auth.modal.base

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.vk.api.sdk.auth.AccountProfileType
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.auth.common.R
import com.vk.auth.commonerror.handler.CommonApiErrorHandler
import com.vk.auth.commonerror.handler.CommonApiErrorHandlerFactory
import com.vk.auth.commonerror.utils.subscribeWithApiErrorHandle
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.modal.util.isQrNeedInternalCamera
import com.vk.core.apps.BuildInfo
import com.vk.core.extensions.applyDefaultSchedulers
import com.vk.auth.utils.toActivitySafe
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.api.dto.qr.ModalAuthFlowType
import com.vk.superapp.api.dto.qr.QrInfoResponse
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.core.errors.CommonApiError
import com.vk.core.extensions.wrapProgress

/**
 * Delegate-класс для авторизации с помощью QR-кода.
 */
internal class ModalAuthOpenerDelegate(
    context: Context
) : ModalAuthOpenerInterface {

    /**
     * Turns the loaded QR response into the info object handed to
     * ModalAuthHostActivity.getLaunchIntent.
     */
    private val infoFactory = ModalAuthInfoFactory()

    /**
     * Built once from the constructor's context and used for every request made by openModalAuth,
     * even when a different context is passed there.
     */
    private val errorHandler: CommonApiErrorHandler = CommonApiErrorHandlerFactory.fromContext(context)

    private fun doNothing() { }

    /**
     * The funnel event is recorded before the camera opens, and each call creates a fresh
     * ModalAuthInternalCameraDelegate.
     */
    private fun openInternalCameraDialog(context: Context) {
        RegistrationFunnel.onQrInternalCameraDialogOpenClicked()
        val internalCameraDelegate = ModalAuthInternalCameraDelegate()
        internalCameraDelegate.openInternalCamera(context)
    }

    /**
     * The caller's authId takes priority; the response's client authId is used only when the
     * caller gave none.
     */
    private fun onAuthInfoLoaded(
        activity: AppCompatActivity,
        authParams: ModalAuthOpenerInterface.AuthParams,
        callback: ModalAuthOpenerInterface.AuthOpenCallback?,
        authInfo: QrInfoResponse,
    ) {
        val code = authParams.code
        var authId: String? = authParams.authId
        val externalCameraFlow = authParams.isExternalAuth

        val authClientInfo = authInfo.authClientInfo
        val profileInfo = authInfo.profile

        if (authId == null) {
            authId = authInfo.authClientInfo?.authId ?: ""
        }

        // Both client info and profile are needed to build the screen; if either is missing, the
        // user sees the error dialog instead of the host activity.
        if (authClientInfo != null && profileInfo != null) {
            val qrModalAuthInfo = infoFactory.getQrInfo(
                ModalAuthInfoFactory.ModalAuthInfoParams(
                    flowType = authClientInfo.flowType,
                    code = code,
                    authId = authId,
                    clientInfo = authClientInfo,
                    profile = profileInfo,
                    externalCameraFlow = when (authClientInfo.flowType) {
                        // This when is used as an expression, so it must cover every
                        // ModalAuthFlowType; the caller's external-camera flag is kept only for
                        // the QR flow.
                        ModalAuthFlowType.QrAuthFlow -> externalCameraFlow
                        ModalAuthFlowType.MvkAuthFlow -> false
                    }
                )
            )

            // The host activity is started before success() is reported, so the callback runs
            // after the launch has been requested.
            activity.startActivity(
                ModalAuthHostActivity.getLaunchIntent(
                    context = activity,
                    qrModalAuthInfo = qrModalAuthInfo
                )
            )
            callback?.success()
        } else {
            val throwable = IllegalStateException("auth_info or profile must not be null")
            ModalAuthErrorHandler.handleModalAuthError(
                context = activity,
                throwable = throwable,
                authId = authId,
            )
            callback?.error(throwable)
        }
    }

    /**
     * The host activity stays open only when the error needs the internal camera and
     * BuildInfo.isVkApp() is false; in every other case a close intent is sent first. The error
     * dialog is then shown, with a retry that may open the internal camera.
     */
    private fun onAuthError(
        context: Context,
        authParams: ModalAuthOpenerInterface.AuthParams,
        callback: ModalAuthOpenerInterface.AuthOpenCallback?,
        exception: CommonApiError,
    ) {
        val authId = authParams.authId
        val appId = authParams.appId
        if (!exception.isQrNeedInternalCamera() || BuildInfo.isVkApp()) {
            context.startActivity(ModalAuthHostActivity.getCloseIntent(context))
        }

        ModalAuthErrorHandler.handleModalAuthError(
            context = context,
            throwable = exception.error,
            authId = authId,
            eventScreen = null,
            appId = appId,
            commonApiError = exception,
            retryAction = { retryWithInternalCamera(exception, context) },
            okButtonText = com.vk.core.ui.R.string.close
        )

        callback?.error(exception.error)
    }

    private fun retryWithInternalCamera(exception: CommonApiError, context: Context) {
        runIfInternalCameraRequired(exception) {
            openInternalCameraDialog(context)
        }
    }

    /**
     * Runs action only for a VKApiExecutionException with code 15 and subcode 1174. For example,
     * code 15 with any other subcode, or an exception of another type, does nothing.
     */
    private fun runIfInternalCameraRequired(commonApiError: CommonApiError, action: () -> Unit) {
        val onDoNothingAction: () -> Unit = { doNothing() }
        val throwable = commonApiError.error

        if (throwable is VKApiExecutionException) {
            if (throwable.code == 15 && throwable.subcode == 1174) {
                action()
            } else {
                onDoNothingAction()
            }
        } else {
            onDoNothingAction()
        }
    }

    /**
     * Checks run in order: code, then account type, then the network request. A failed check shows
     * the error and returns before anything is measured or sent.
     */
    override fun openModalAuth(
        context: Context,
        authParams: ModalAuthOpenerInterface.AuthParams,
        callback: ModalAuthOpenerInterface.AuthOpenCallback?,
    ) {
        val code = authParams.code
        // A null code and an empty code are both rejected.
        if (code.isNullOrEmpty()) {
            val throwable = IllegalStateException("authCode must not be null")

            ModalAuthErrorHandler.handleModalAuthError(
                context = context,
                throwable = throwable,
                authId = authParams.authId
            )

            callback?.error(throwable)
            return
        }

        // With no authorized session, the profile type falls back to NORMAL, so this check passes.
        val profileType = AuthLibBridge.sessionReadOnlyRepository.currentAuthorizedSession
            ?.userData?.profileType ?: AccountProfileType.NORMAL
        if (profileType != AccountProfileType.NORMAL) {
            val throwable = ModalAuthInvalidAccountException()

            ModalAuthErrorHandler.handleModalAuthError(
                context = context,
                throwable = throwable,
                authId = authParams.authId
            )

            callback?.error(throwable)
            return
        }

        // Height comes straight from a dimension resource. Width is the screen width minus the
        // start and end paddings: a 1080 px screen with 48 px on each side gives 984. Both values
        // are truncated by toInt() before the request.
        val mapHeight = context.resources.getDimension(R.dimen.vk_qr_map_view_height)
        val mapWidth = context.resources.displayMetrics.widthPixels - context.resources.let { resources ->
            resources.getDimension(R.dimen.vk_qr_map_view_start_padding) +
                    resources.getDimension(R.dimen.vk_qr_map_view_end_padding)
        }

        // The activity is resolved before the request starts because onAuthInfoLoaded needs an
        // AppCompatActivity to launch the host screen.
        val activity = context.toActivitySafe() as AppCompatActivity
        RegistrationFunnel.onModalAuthFlowStart(
            authId = authParams.authId,
            appId = authParams.appId,
            isSelectorEnabled = QrSelectorHelper.isSelectorAvailable()
        )
        // An icon is requested only when this is not an external-camera auth.
        superappApi.auth.getInfoByQrCodeMulti(
            mapHeight = mapHeight.toInt(),
            mapWidth = mapWidth.toInt(),
            authCode = authParams.code,
            drawIcon = !authParams.isExternalAuth
        ).map {
            it.toDomainModel()
        }.applyDefaultSchedulers()
            .wrapProgress(context)
            .subscribeWithApiErrorHandle(
                handler = errorHandler,
                onSuccess = {
                    onAuthInfoLoaded(activity, authParams, callback, it)
                },
                onError = {
                    onAuthError(context, authParams, callback, it)
                }
            )
    }
}
