/*
 * Parcelable holder for a wallet and its edit-enabled flag, so both can travel in an Android
 * Bundle.
 */
package com.selmetec.youla.wallet.requisites.presentation.model

import android.os.Parcelable
import com.selmetec.youla.wallet.common.data.models.Wallet
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletRequisitesBundle(
    val wallet: Wallet,
    val isEditEnabled: Boolean
) : Parcelable
