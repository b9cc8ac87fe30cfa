/*
 * Pairs a wallet with its title and balance strings and with flags for the balance, progress,
 * error and first-show states.
 */
package com.selmetec.youla.wallet.models

import com.selmetec.youla.wallet.data.models.Wallet

class WalletProfile(
        val wallet: Wallet,
        val title: String,
        val balance: String,
        val isBalancePositive: Boolean,
        val isShowBalance: Boolean,
        val isShowProgress: Boolean,
        val isShowError: Boolean,
        val isFirstShow: Boolean
)
