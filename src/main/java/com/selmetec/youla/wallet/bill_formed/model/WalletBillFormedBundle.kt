/*
 * Parcelable holder for a bill's email, number and URL, so Android Bundles can carry it.
 */
package com.selmetec.youla.wallet.bill_formed.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class WalletBillFormedBundle(
    val email: String,
    val billNumber: String,
    val billUrl: String
) : Parcelable
