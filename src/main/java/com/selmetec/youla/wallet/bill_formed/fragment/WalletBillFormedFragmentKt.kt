/*
 * Builds WalletBillFormedFragment with its bundle stored in the arguments.
 */
package com.selmetec.youla.wallet.bill_formed.fragment

import android.os.Bundle
import com.selmetec.youla.wallet.bill_formed.model.WalletBillFormedBundle

fun createWalletBillFormedFragment(data: WalletBillFormedBundle): WalletBillFormedFragment = WalletBillFormedFragment()
	.apply {
		arguments = Bundle().apply {
			// The simple-name key must match the one the fragment reads.
			putParcelable(WalletBillFormedBundle::class.simpleName, data)
		}
	}
