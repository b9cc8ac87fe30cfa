/*
 * Builds a documents fragment whose arguments carry the wallet, keyed by the Wallet class's simple
 * name.
 */
@file:JvmName("WalletDocumentsFragmentKt")

package com.selmetec.youla.wallet.documents.presentation.fragment

import android.os.Bundle
import com.selmetec.youla.wallet.common.data.models.Wallet

fun createWalletDocumentsFragment(wallet: Wallet) = WalletDocumentsFragment().apply {
    arguments = Bundle().apply {
        putParcelable(Wallet::class.simpleName, wallet)
    }
}
