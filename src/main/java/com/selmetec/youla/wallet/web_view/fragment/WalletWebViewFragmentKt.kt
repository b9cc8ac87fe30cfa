/*
 * Builds a WalletWebViewFragment whose arguments hold the url and request code, plus an optional
 * config and wallet.
 */
@file:JvmName("WalletWebViewFragmentKt")

package com.selmetec.youla.wallet.web_view.fragment

import androidx.core.os.bundleOf
import com.selmetec.youla.wallet.common.data.models.Wallet
import com.selmetec.youla.wallet.common.domain.model.WalletActivityConfig

fun createWalletWebViewFragment(
    url: String,
    requestCode: Int = -1,
    config: WalletActivityConfig? = null,
    wallet: Wallet? = null
): WalletWebViewFragment = WalletWebViewFragment().apply {
    arguments = bundleOf(
        "extra_url" to url,
        "extra_request_code" to requestCode
    ).apply {

        // The optional parcelables are keyed by their simple class names and added only when they
        // are non-null. requestCode defaults to -1.
        config?.let {
            putParcelable(WalletActivityConfig::class.simpleName, it)
        }
        wallet?.let {
            putParcelable(Wallet::class.simpleName, it)
        }
    }
}
