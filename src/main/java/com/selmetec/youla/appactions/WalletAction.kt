/*
 * Defines an action that passes 72 to YAction and carries an optional Wallet. The wallet is
 * parceled as a nested Parcelable after the base state, and CREATOR reads it back in that order.
 */
package com.selmetec.youla.appactions

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.wallet.common.data.models.Wallet

class WalletAction : YAction, Parcelable {
    val wallet: Wallet?

    constructor(wallet: Wallet?) : super(72) {
        this.wallet = wallet
    }

    // The base fields are read first, as they were written.
    constructor(parcel: Parcel) : super(parcel) {
        // Wallet's own class loader is needed to resolve its Parcelable class. A null wallet
        // written by writeParcelable reads back as null.
        wallet = parcel.readParcelable(Wallet::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(wallet, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WalletAction> {
        override fun createFromParcel(parcel: Parcel): WalletAction {
            return WalletAction(parcel)
        }

        override fun newArray(size: Int): Array<WalletAction?> {
            return arrayOfNulls(size)
        }
    }
}
