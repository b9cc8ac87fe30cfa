/*
 * Parcelable carrier for the email, bill number and bill URL of a formed bill.
 */
package com.selmetec.youla.wallet.ui.balance

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class WalletBillFormedBundle(
        val email: String,
        val billNumber: String,
        val billUrl: String
) : Parcelable
