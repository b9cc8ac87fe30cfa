/*
 * Holds a region's id and title, parcelable so it fits in a Bundle.
 */
package com.selmetec.youla.wallet.common.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletRegion(
    val id: String,
    val title: String
) : Parcelable
