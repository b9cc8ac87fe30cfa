/*
 * Holds a block of product packages with its texts, category, geo types and two optional B2B
 * banners, and parcels it by hand. Unlike the other models here, it has no @SerializedName keys.
 * The writer puts out the strings, then category and geo types, then a count-prefixed list written
 * by each package's own writeToParcel, then each banner behind a 1/0 flag. CREATOR reads the same
 * sequence back with ProductPacketsPackage.CREATOR and TariffB2bBanner.CREATOR.
 */
package com.selmetec.youla.tariff.models.dto

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

class ProductPacketsBlock(
        val title: String,
        val description: String,
        val offerUrl: String,
        val category: TariffCategory,
        val geoTypes: TariffGeoTypes,
        val packages: List<ProductPacketsPackage>,
        val b2bBanner: TariffB2bBanner?,
        val b2bThresholdBanner: TariffB2bBanner?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(offerUrl)
        // Category and geo types are written inline with no null flag, so both must be non-null,
        // and they are read back through parcelableCreator in this same position.
        category.writeToParcel(parcel, 0)
        geoTypes.writeToParcel(parcel, 0)
        parcel.writeInt(packages.size)
        packages.forEach {
            it.writeToParcel(parcel, 0)
        }
        // A null banner writes only 0, while a present one writes 1 and then its data, which lets
        // the reader tell the two apart.
        if(b2bBanner!=null){
            parcel.writeInt(1)
            b2bBanner.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if(b2bThresholdBanner!=null){
            parcel.writeInt(1)
            b2bThresholdBanner.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<ProductPacketsBlock> {
            override fun createFromParcel(parcel: Parcel): ProductPacketsBlock {
                // The arguments are positional and evaluated left to right, so their order here
                // must match both the constructor parameters and the write order.
                return ProductPacketsBlock(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcelableCreator<TariffCategory>().createFromParcel(parcel),
                        parcelableCreator<TariffGeoTypes>().createFromParcel(parcel),
                        {
                            val size = parcel.readInt()
                            ArrayList<ProductPacketsPackage>(size).apply {
                                var i = size
                                while(i!=0) {
                                    add(ProductPacketsPackage.CREATOR.createFromParcel(parcel))
                                    i--
                                }
                            }
                        }(),
                        {
                            if(parcel.readInt()!=0){
                                TariffB2bBanner.CREATOR.createFromParcel(parcel)
                            } else {
                                null
                            }
                        }(),
                        {
                            if(parcel.readInt()!=0){
                                TariffB2bBanner.CREATOR.createFromParcel(parcel)
                            } else {
                                null
                            }
                        }()
                )
            }

            override fun newArray(size: Int): Array<ProductPacketsBlock?> {
                return arrayOfNulls(size)
            }
        }
    }
}
