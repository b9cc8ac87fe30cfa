package com.selmetec.youla.actions

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.wallet.common.data.models.Wallet

/**
 * Action that transits the [Wallet]
 */
class WalletAction : YAction, Parcelable {
    val wallet: Wallet?

    constructor(wallet: Wallet?) : super(72) {
        this.wallet = wallet
    }

    /**
     * The base fields are read first, as they were written. Wallet's class loader lets
     * readParcelable find its creator; a wallet written as null comes back null.
     */
    constructor(parcel: Parcel) : super(parcel) {
        wallet = parcel.readParcelable(Wallet::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // Null is allowed here and comes back as null on reading.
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
