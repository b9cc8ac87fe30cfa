/*
 * Presenter for the QR authorization screen, reusing ModalAuthPresenter for the auth flow and
 * adding registration funnel reporting. initData reports the screen opening and camera source,
 * onDestroy reports closing, and a successful auth closes the view's modal.
 */
package com.vk.auth.modal.qr

import android.content.Context
import com.vk.auth.modal.base.ModalAuthInfo
import com.vk.auth.modal.base.ModalAuthPresenter
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.registration.funnels.RegistrationFunnelHost
import com.vk.superapp.api.dto.qr.QrInfoResponse

internal class QrAuthPresenter<V>(context: Context, private val view: V) :
    ModalAuthPresenter<V>(context, view), QrAuthContract.Presenter<V>
        where V : QrAuthContract.View, V : RegistrationFunnelHost {

    /**
     * The funnel calls read state only after super.initData(info) has run.
     */
    override fun initData(info: ModalAuthInfo) {
        super.initData(info)
        RegistrationFunnel.onQrScreenOpened(
            authId = state.authId,
            appId = state.appId,
            isExternalCameraFlow = state.isExternalCameraFlow,
            isSelectAccountAvailable = qrSelectorHelper.isSelectorAvailable(),
        )
        RegistrationFunnel.onQrCameraSource(state.isExternalCameraFlow, state.authId)
    }

    override fun onDestroy() {
        super.onDestroy()
        RegistrationFunnel.onQrScreenClosed()
    }

    /**
     * The response is not used; success only closes the modal.
     */
    override fun onSuccessAuthAction(response: QrInfoResponse) {
        view.closeModal()
    }
}
