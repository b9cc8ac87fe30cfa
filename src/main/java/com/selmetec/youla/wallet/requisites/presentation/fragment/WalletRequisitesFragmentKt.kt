/*
 * Creates a WalletRequisitesFragment whose arguments carry the wallet, the edit flag and, when
 * given, the activity config.
 */
@file:JvmName("WalletRequisitesFragmentKt")

package com.selmetec.youla.wallet.requisites.presentation.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.selmetec.youla.wallet.common.data.models.Wallet
import com.selmetec.youla.wallet.common.domain.model.WalletActivityConfig
import com.selmetec.youla.wallet.requisites.presentation.model.WalletRequisitesBundle

fun createWalletRequisitesFragment(
    wallet: Wallet,
    config: WalletActivityConfig?,
    isEditEnabled: Boolean = true,
): Fragment = WalletRequisitesFragment().apply {
        arguments = Bundle().apply {
            val bundle = WalletRequisitesBundle(wallet, isEditEnabled)
            // Keys are simple class names; when config is null its key is absent, so readers of
            // the arguments must allow for that.
            putParcelable(WalletRequisitesBundle::class.simpleName, bundle)
            config?.also {
                putParcelable(WalletActivityConfig::class.simpleName, it)
            }
        }
    }
