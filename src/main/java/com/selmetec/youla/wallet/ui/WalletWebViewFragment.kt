/*
 * Builds a WalletWebViewFragment whose arguments carry the URL, the request code and an optional
 * config and wallet, under the keys that the view model reads back when it handles init.
 */
package com.selmetec.youla.wallet.ui

import android.os.Bundle
import com.selmetec.youla.wallet.data.models.Wallet
import com.selmetec.youla.wallet.web_view.fragment.WalletWebViewFragment
import com.selmetec.youla.wallet.models.WalletActivityConfig

fun createWalletWebViewFragment(
    url : String,
    requestCode : Int = -1,
    config: WalletActivityConfig? = null,
    wallet: Wallet? = null): WalletWebViewFragment {
    return WalletWebViewFragment().apply {
        arguments = Bundle().apply {
            putString(EXTRA_URL, url)
            putInt(EXTRA_REQUEST_CODE, requestCode)
            // A null config or wallet is left out of the bundle, and its key is the class's simple
            // name.
            config?.let { putParcelable(WalletActivityConfig::class.simpleName, it) }
            wallet?.let { putParcelable(Wallet::class.simpleName, it) }
        }
    }
}
