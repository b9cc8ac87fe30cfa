/*
 * Carries the preset category, geo type, limit size and cancel packet id as a hand-written
 * Parcelable.
 */
package com.selmetec.youla.tariff.models.domain

import android.os.Parcel
import android.os.Parcelable

data class PacketPresetData(
    val categorySlug: String? = null,
    val geoTypeId: String? = null,
    val limitSize: Int? = null,
    val cancelPacketId: String? = null
) : Parcelable {
    /**
     * True only when both the category slug and the geo type id are set; limitSize and
     * cancelPacketId do not count.
     */
    fun isNotEmpty(): Boolean {
        return this.categorySlug != null && this.geoTypeId != null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.categorySlug)
        parcel.writeString(this.geoTypeId)
        // A 1/0 flag goes before limitSize so that null survives the round trip; for example, null
        // writes only 0, while 5 writes 1 then 5.
        parcel.writeInt(if (limitSize != null) 1 else 0)
        limitSize?.let { parcel.writeInt(it) }
        parcel.writeString(this.cancelPacketId)
    }

    companion object CREATOR : Parcelable.Creator<PacketPresetData> {
        /**
         * Reads the fields in exactly the order writeToParcel wrote them; changing one side alone
         * shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel): PacketPresetData {
            return PacketPresetData(
                categorySlug = parcel.readString(),
                geoTypeId = parcel.readString(),
                limitSize = if (parcel.readInt() != 0) parcel.readInt() else null,
                cancelPacketId = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PacketPresetData?> {
            return arrayOfNulls(size)
        }
    }
}
