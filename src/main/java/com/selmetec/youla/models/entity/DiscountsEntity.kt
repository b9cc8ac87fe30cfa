/*
 * Holds two discount flags and passes them as a Parcelable. Each flag is written as an int, 1 for
 * true and 0 for false, seller first and then buyer, and CREATOR reads them back in that order.
 */
package com.selmetec.youla.models.entity

import android.os.Parcel
import android.os.Parcelable

import com.selmetec.youla.models.NoPasaran

class DiscountsEntity(val mastercardSeller: Boolean, val mastercardBuyer: Boolean) : Parcelable, NoPasaran {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if(mastercardSeller) 1 else 0)
        parcel.writeInt(if(mastercardBuyer) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiscountsEntity> {
        override fun createFromParcel(parcel: Parcel): DiscountsEntity {
            // Any nonzero int reads as true. The first int gives mastercardSeller and the second
            // gives mastercardBuyer.
            return DiscountsEntity(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<DiscountsEntity?> {
            return arrayOfNulls(size)
        }
    }
}
