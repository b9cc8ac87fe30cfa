/*
 * Builds a WalletRequisitesFragment whose arguments hold the wallet and edit flag as a
 * WalletRequisitesBundle, plus the activity config when one is given, each keyed by its class's
 * simple name.
 */
package com.selmetec.youla.wallet.requisites

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selmetec.youla.wallet.data.models.Wallet
import com.selmetec.youla.wallet.models.WalletActivityConfig

fun createWalletRequisitesFragment(
    wallet: Wallet,
    config: WalletActivityConfig?,
    isEditEnabled: Boolean = true
): Fragment {

    return WalletRequisitesFragment().apply {
        arguments = Bundle().apply {
            putParcelable(
                WalletRequisitesBundle::class.simpleName,
                WalletRequisitesBundle(wallet, isEditEnabled)
            )

            // A null config leaves its key out of the bundle.
            config?.let {
                putParcelable(WalletActivityConfig::class.simpleName, it)
            }
        }
    }
}
