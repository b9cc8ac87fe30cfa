/*
 * A Parcelable id and title pair with the same shape as WalletEdoOperator.
 */
package com.selmetec.youla.wallet.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletOperator(
    val id: String,
    val title: String,
) : Parcelable
