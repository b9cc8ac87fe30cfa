/*
 * Factory that lets Java callers create the operations filter dialog with a title.
 */
@file:JvmName("WalletOperationsFilterFragmentKt")

package com.selmetec.youla.wallet.balance.operations.presentation.fragment

import androidx.fragment.app.DialogFragment

fun createWalletOperationsFilterFragment(title: String): DialogFragment =
    WalletOperationsFilterFragment(title)
