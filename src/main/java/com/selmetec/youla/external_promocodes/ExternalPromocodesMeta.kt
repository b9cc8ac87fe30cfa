/*
 * Carries a promocode's bonus price with its adapter item under the fixed meta id 7000. It is
 * parceled as a single int, which CREATOR reads back.
 */
package com.selmetec.youla.external_promocodes

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.models.list.AdapterItemMeta

class ExternalPromocodesMeta(val bonusesCost : Int) : AdapterItemMeta, Parcelable {
    override val metaId: Int get() = 7000

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(bonusesCost)
    }


    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<ExternalPromocodesMeta> = object : Parcelable.Creator<ExternalPromocodesMeta> {
            override fun createFromParcel(parcel: Parcel) = ExternalPromocodesMeta(
                   bonusesCost = parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<ExternalPromocodesMeta>(size)
        }
    }
}
