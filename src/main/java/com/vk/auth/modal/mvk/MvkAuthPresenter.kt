/*
 * Presenter for the MVK variant of modal QR auth, building on ModalAuthPresenter. It reports
 * opening to the registration funnel after the base setup. After a successful auth action, it
 * either sends the user to a browser app or closes the modal and shows a dialog.
 */
package com.vk.auth.modal.mvk

import android.content.Context
import com.vk.api.sdk.browser.BrowserUtils
import com.vk.auth.modal.base.ModalAuthInfo
import com.vk.auth.modal.base.ModalAuthPresenter
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.registration.funnels.RegistrationFunnelHost
import com.vk.superapp.api.dto.qr.QrInfoResponse
import com.vk.toggle.FeatureManager
import io.reactivex.rxjava3.core.Observable

class MvkAuthPresenter<V>(
    context: Context,
    private val view: V
) : ModalAuthPresenter<V>(context, view), MvkAuthContract.Presenter<V>
        where V : MvkAuthContract.View, V : RegistrationFunnelHost {

    override fun initData(info: ModalAuthInfo) {
        // The base call runs first because the funnel event reads state and qrSelectorHelper
        // afterward.
        super.initData(info)
        RegistrationFunnel.onMvkAuthOpened(
            state.authId,
            state.appId,
            qrSelectorHelper.isSelectorAvailable()
        )
    }

    override fun onSuccessAuthAction(response: QrInfoResponse) {
        // Resolves a package for the browser family in state.browserName.
        val browserPackage = BrowserUtils.getBrowserPackageByFamilyName(state.browserName)
        // Redirect needs both a non-empty package and the enabled feature flag; otherwise the
        // modal is hidden first, then the dialog shown.
        if (!browserPackage.isNullOrEmpty() &&
            FeatureManager.isFeatureEnabled(FeatureRedirect("sak_browser_redirect_mvk_auth"))
        ) {
            view.redirectToBrowserApp(browserPackage)
        } else {
            view.hideModal()
            view.showGoToBrowserDialog()
        }
    }

    /**
     * Adapts a plain key string to FeatureManager.FeatureType; both the check and the observable
     * delegate back to FeatureManager with this instance.
     */
    class FeatureRedirect(private val featureKey: String) : FeatureManager.FeatureType {

        override val key: String get() = featureKey
        override fun hasFeatureEnabled() = FeatureManager.isFeatureEnabled(this)

        override fun observeFeatureEnabled(): Observable<Boolean> {
            return FeatureManager.observeIsFeatureEnabled(this)
        }
    }

}
