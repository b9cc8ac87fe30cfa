/*
 * Holds the category, geo type and packet picked so far and writes them to a Parcel by hand. Each
 * nested value sits behind a presence flag, so any of them may be null.
 */
package com.selmetec.youla.tariff.models.domain

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

import com.selmetec.youla.tariff.presentation.screen.categories.CategoriesItemMeta
import com.selmetec.youla.tariff.presentation.screen.deployment.DeploymentItemMeta
import com.selmetec.youla.tariff.presentation.screen.geo.GeoItemMeta

data class PacketSelectedData(
    val category: CategoriesItemMeta? = null,
    val geoType: GeoItemMeta? = null,
    val packet: DeploymentItemMeta? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For each field, a 1 flag comes before the nested object's own parcel data, and a 0
        // stands alone when the field is null; for example, with only geoType set it writes 0, 1,
        // the geoType data, then 0.
        category?.let {
            parcel.writeInt(1)
            category.writeToParcel(parcel, 0)
        } ?: kotlin.run { parcel.writeInt(0) }

        geoType?.let {
            parcel.writeInt(1)
            geoType.writeToParcel(parcel, 0)
        } ?: kotlin.run { parcel.writeInt(0) }

        packet?.let {
            parcel.writeInt(1)
            packet.writeToParcel(parcel, 0)
        } ?: kotlin.run { parcel.writeInt(0) }
    }

    companion object CREATOR : Parcelable.Creator<PacketSelectedData> {
        override fun createFromParcel(parcel: Parcel): PacketSelectedData {
            // Each flag is read right before its object, in the same category, geoType, packet
            // order used when writing; parcelableCreator takes each meta class's CREATOR.
            return PacketSelectedData(
                category = if (parcel.readInt() != 0) parcelableCreator<CategoriesItemMeta>().createFromParcel(parcel) else null,
                geoType = if (parcel.readInt() != 0) parcelableCreator<GeoItemMeta>().createFromParcel(parcel) else null,
                packet = if (parcel.readInt() != 0) parcelableCreator<DeploymentItemMeta>().createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<PacketSelectedData?> {
            return arrayOfNulls(size)
        }
    }
}
