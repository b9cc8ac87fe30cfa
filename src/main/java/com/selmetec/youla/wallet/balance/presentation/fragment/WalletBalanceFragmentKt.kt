/*
 * Builds a WalletBalanceFragment whose arguments bundle carries the given wallet as a Parcelable.
 */
package com.selmetec.youla.wallet.balance.presentation.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selmetec.youla.wallet.common.data.models.Wallet

fun createWalletBalanceFragment(wallet: Wallet): Fragment =
    WalletBalanceFragment().also {
        // The key is the Wallet class's simple name, so whatever reads the wallet back must use
        // that same key.
        it.arguments = Bundle().apply { putParcelable(Wallet::class.simpleName, wallet) }
    }
