/*
 * A Parcelable id and title pair that describes an EDO operator.
 */
package com.selmetec.youla.wallet.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletEdoOperator(
    val id: String,
    val title: String
) : Parcelable
