/*
 * Returns the filter sheet as a plain DialogFragment under a fixed JVM class name.
 */
@file:JvmName("WalletOperationsFilterFragmentKt")

package com.selmetec.youla.wallet.ui.balance.operations

import androidx.fragment.app.DialogFragment

fun createWalletOperationsFilterFragment(title: String): DialogFragment {
    return WalletOperationsFilterFragment(title)
}
