/*
 * Creates the selectable items fragment and stores its bundle in the arguments under the bundle
 * class's simple name, the key the fragment reads in onCreateView.
 */
@file:JvmName("WalletSelectableItemsFragmentKt")
@file:JvmMultifileClass

package com.selmetec.youla.wallet.selectable_bottomsheet.fragment

import android.os.Bundle
import com.selmetec.youla.wallet.selectable_bottomsheet.model.WalletSelectableFragmentBundle

fun createWalletSelectableFragment(
    bundle: WalletSelectableFragmentBundle
): WalletSelectableItemsFragment {
    return WalletSelectableItemsFragment().apply {
        arguments = Bundle().apply {
            putParcelable(WalletSelectableFragmentBundle::class.simpleName, bundle)
        }
    }
}
