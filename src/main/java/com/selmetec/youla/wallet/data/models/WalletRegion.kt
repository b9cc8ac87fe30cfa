/*
 * Pairs a region identifier with its display title.
 */
package com.selmetec.youla.wallet.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from both constructor properties.
 */
@Parcelize
data class WalletRegion(
        val id: String,
        val title: String,
) : Parcelable
