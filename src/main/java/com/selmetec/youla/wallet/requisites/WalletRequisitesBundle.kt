/*
 * Parcelable argument that pairs a Wallet with a flag saying whether its requisites may be edited.
 */
package com.selmetec.youla.wallet.requisites

import android.os.Parcelable
import com.selmetec.youla.wallet.data.models.Wallet
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletRequisitesBundle(
    val wallet: Wallet,
    val isEditEnabled: Boolean
) : Parcelable
