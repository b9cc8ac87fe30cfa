/*
 * Builds a WalletBalanceFillUpFragment with the argument bundle that the fragment passes to its
 * view model in the Init event.
 */
@file:JvmName("WalletBalanceFillUpFragmentKt")

package com.selmetec.youla.wallet.fill_up.presentation.fragment

import android.os.Bundle
import com.selmetec.youla.wallet.common.data.models.Wallet
import com.selmetec.youla.wallet.common.domain.model.WalletActivityConfig

/**
 * Bundle key for the showBillFormedAfterFillUp flag.
 */
const val EXTRA_SHOW_BILL_FORMED = "show_bill_formed"

fun createWalletFillUpFragment(
    wallet: Wallet,
    config: WalletActivityConfig? = null,
    showBillFormedAfterFillUp: Boolean
): WalletBalanceFillUpFragment {
    return WalletBalanceFillUpFragment().apply {
        arguments = Bundle().apply {
            // The fill_up_state value is always 0 in fragments built here.
            putInt("fill_up_state", 0)
            putBoolean(EXTRA_SHOW_BILL_FORMED, showBillFormedAfterFillUp)
            // Parcelables are keyed by simple class name; when config is null, its key is left out
            // of the bundle.
            putParcelable(Wallet::class.simpleName, wallet)
            if (config != null) {
                putParcelable(WalletActivityConfig::class.simpleName, config)
            }
        }
    }
}
