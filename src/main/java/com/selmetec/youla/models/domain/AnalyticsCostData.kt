/*
 * Carries a discount and three cost figures across Android component boundaries by writing them
 * into a Parcel and rebuilding them through the CREATOR companion.
 */
package com.selmetec.youla.models.domain

import android.os.Parcel
import android.os.Parcelable

data class AnalyticsCostData(
        val discount: Int,
        val cost: Long,
        val costOrigin: Long,
        val costBonus: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the read order in createFromParcel (Int, Long, Long, Int); swapping
     * any two would make the rebuilt object hold the wrong values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(discount)
        dest.writeLong(cost)
        dest.writeLong(costOrigin)
        dest.writeInt(costBonus)
    }

    companion object CREATOR : Parcelable.Creator<AnalyticsCostData> {
        override fun createFromParcel(parcel: Parcel): AnalyticsCostData {
            return AnalyticsCostData(
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AnalyticsCostData?> {
            return arrayOfNulls(size)
        }
    }

}
