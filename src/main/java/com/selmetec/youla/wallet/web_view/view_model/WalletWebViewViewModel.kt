/*
 * Turns the launch bundle of the wallet web screen into a view state and navigation events. On
 * Init it reads the request code, URL, activity config and wallet from the bundle, has
 * WebParamsProvider prepare the URL and posts a WebView state. The click handler reuses the stored
 * request code, so Init must come first or -1 is sent.
 */
package com.selmetec.youla.wallet.web_view.view_model

import android.os.Build
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.wallet.common.data.models.Wallet
import com.selmetec.youla.wallet.common.domain.model.WalletActivityConfig
import com.selmetec.youla.wallet.common.domain.model.WalletServiceEvent
import com.selmetec.youla.wallet.common.presentation.model.WalletUIEvent
import com.selmetec.youla.wallet.common.presentation.model.WalletViewState
import com.selmetec.youla.webview.domain.WebParamsProvider
import javax.inject.Inject

class WalletWebViewViewModel @Inject constructor(
    private val webParamsProvider: WebParamsProvider
) : BaseVm<WalletViewState.WebView>() {

    /**
     * Stays -1 until Init finds a code in the bundle; -1 means no result was requested.
     */
    private var requestCode = -1
    private var activityConfig: WalletActivityConfig? = null
    private var wallet: Wallet? = null

    private fun handleInit(event: BaseUiEvent.Init) {
        requestCode = event.bundle.getInt(EXTRA_REQUEST_CODE, -1)
        // A missing URL becomes an empty string, which is still passed to prepareLoadUrl.
        val url = event.bundle.getString(EXTRA_URL, "")
        val headers = webParamsProvider.prepareLoadUrl(url)

        // Bundle.getParcelable(String, Class) is only available from API 33
        val sdkInt = Build.VERSION.SDK_INT
        val configBundle = event.bundle
        // The config and wallet are keyed by their class simple names, so the sender must use the
        // same keys.
        activityConfig = if (sdkInt >= 33) {
            configBundle.getParcelable(WalletActivityConfig::class.simpleName, WalletActivityConfig::class.java)
        } else {
            @Suppress("DEPRECATION")
            configBundle.getParcelable<WalletActivityConfig>(WalletActivityConfig::class.simpleName)
        }
        val walletBundle = event.bundle
        wallet = if (sdkInt >= 33) {
            walletBundle.getParcelable(Wallet::class.simpleName, Wallet::class.java)
        } else {
            @Suppress("DEPRECATION")
            walletBundle.getParcelable<Wallet>(Wallet::class.simpleName)
        }

        // The flag is true only when a code was passed, e.g. 7 gives true and a missing key gives
        // -1 and false.
        postViewState(WalletViewState.WebView(headers, requestCode != -1))
    }

    override fun accept(event: UIEvent) {
        when (event) {
            is BaseUiEvent.Init -> handleInit(event)
            is BaseUiEvent.Back -> postEvent(BaseRouteEvent.Back())
            is WalletUIEvent.WebView.FillInRequisitesClick -> {
                // Carries whatever code Init stored; it is -1 if none was supplied.
                postEvent(
                    WalletServiceEvent.WebView.Success(requestCode)
                )
            }
        }
    }
}
