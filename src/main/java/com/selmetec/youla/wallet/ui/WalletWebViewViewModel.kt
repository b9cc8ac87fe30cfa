/*
 * Drives the wallet web view screen: init reads the fragment arguments, prepares the URL through
 * the web params provider and posts a WebView state, while back and action clicks become route and
 * service events. Init has to arrive first, or an action click reports Success(-1).
 */
package com.selmetec.youla.wallet.ui

import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.models.BaseRouteEvent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.network.WebParamsProvider
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.wallet.WalletViewState
import com.selmetec.youla.wallet.data.models.Wallet
import com.selmetec.youla.wallet.domain.WalletServiceEvent
import com.selmetec.youla.wallet.models.WalletActivityConfig
import com.selmetec.youla.wallet.models.WalletUIEvent
import javax.inject.Inject

class WalletWebViewViewModel @Inject constructor(private val webParamsProvider : WebParamsProvider) : BaseVm<WalletViewState.WebView>() {
    /**
     * Stays -1 until init sets it, and -1 means no request code was given.
     */
    private var requestCode = -1
    private var activityConfig: WalletActivityConfig? = null
    private var wallet: Wallet? = null

    override fun accept(event: com.selmetec.youla.presentation.events.UIEvent) {
        // Any other event type falls through and is ignored.
        when (event) {
            is BaseUiEvent.Init -> handleInit(event)
            is BaseUiEvent.Back -> postEvent(BaseRouteEvent.Back())
            is WalletUIEvent.WebViewActionClick -> postEvent(WalletServiceEvent.WebView.Success(requestCode))
        }
    }

    private fun handleInit(event: BaseUiEvent.Init) {
        requestCode = event.bundle.getInt(EXTRA_REQUEST_CODE, -1)
        // A missing URL becomes an empty string before it is prepared.
        val preparedUrl = webParamsProvider.prepareLoadUrl(event.bundle.getString(EXTRA_URL, ""))
        activityConfig = event.bundle.getParcelable(WalletActivityConfig::class.simpleName)
        wallet = event.bundle.getParcelable(Wallet::class.simpleName)
        // -1 means the screen was opened without a request code
        postViewState(WalletViewState.WebView(preparedUrl, requestCode != -1))
    }
}

/**
 * These keys are shared by createWalletWebViewFragment and handleInit, so renaming one side breaks
 * the handoff.
 */
const val EXTRA_URL = "extra_url"
const val EXTRA_REQUEST_CODE = "extra_request_code"
