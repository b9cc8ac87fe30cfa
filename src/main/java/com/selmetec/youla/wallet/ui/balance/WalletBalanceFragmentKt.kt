/*
 * Builds a WalletBalanceFragment whose arguments hold the wallet under the Wallet class simple
 * name. That is the same key form handleInit reads.
 */
@file:JvmName("WalletBalanceFragmentKt")
@file:JvmMultifileClass

package com.selmetec.youla.wallet.ui.balance

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selmetec.youla.wallet.data.models.Wallet

fun createWalletBalanceFragment(wallet: Wallet): Fragment {
    return WalletBalanceFragment().apply {
        arguments = Bundle().apply { putParcelable(Wallet::class.simpleName, wallet) }
    }
}
