/*
 * Wraps a list of packages together with texts, links and two optional B2B banners, and parcels
 * them as one record. Packages are written through PacketsPackage's writer and read back through
 * PacketsPackage.CREATOR, and each banner goes through TariffB2bBanner's own writer and creator.
 * The strings come first, then the package count and records, then each banner behind a 1/0
 * presence flag.
 */
package com.selmetec.youla.tariff.models.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PacketsPackageBlock(
        @SerializedName("title") val title: String,
        @SerializedName("description") val description: String,
        @SerializedName("link_url") private val linkUrl: String,
        @SerializedName("offer_url") val offerUrl: String,
        @SerializedName("packages") val packages: List<PacketsPackage>,
        @SerializedName("b2b_banner") val b2bBanner: TariffB2bBanner?,
        @SerializedName("b2b_threshold_banner") val b2bThresholdBanner: TariffB2bBanner?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(linkUrl)
        parcel.writeString(offerUrl)
        // The count prefix tells the reader how many package records to consume; with three
        // packages the parcel holds 3 followed by three records.
        parcel.writeInt(packages.size)
        packages.forEach {
            it.writeToParcel(parcel, 0)
        }
        // A 1 flag is followed by the banner's data and a 0 flag by nothing, so a null banner
        // costs one int and reads back as null.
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
        val CREATOR = object: Parcelable.Creator<PacketsPackageBlock> {
            override fun createFromParcel(parcel: Parcel): PacketsPackageBlock {
                return PacketsPackageBlock(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        {
                            val size = parcel.readInt()

                            ArrayList<PacketsPackage>(size).apply {
                                var i = size
                                // Stops when the countdown reaches zero, so exactly the stored
                                // number of package records is read before the banner flags.
                                while(i!=0){
                                    add(PacketsPackage.CREATOR.createFromParcel(parcel))
                                    i--
                                }
                            }
                        }(),
                        {
                            if(parcel.readInt()!=0) {
                                TariffB2bBanner.CREATOR.createFromParcel(parcel)
                            } else {
                                null
                            }
                        }(),
                        {
                            if(parcel.readInt()!=0) {
                                TariffB2bBanner.CREATOR.createFromParcel(parcel)
                            } else {
                                null
                            }
                        }()
                )
            }

            override fun newArray(size: Int): Array<PacketsPackageBlock?> {
                return arrayOfNulls(size)
            }
        }
    }
}
