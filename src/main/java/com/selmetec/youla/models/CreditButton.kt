/*
 * Parcelable credit-button payload with an optional banner, an optional native ad and a map of
 * named statistics pixels. writeToParcel writes each nullable part behind a 1/0 presence flag and
 * the map behind its size. CREATOR reads back in exactly that order, so any change to one side
 * must be mirrored in the other.
 */
package com.selmetec.youla.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.LinkedHashMap

class CreditButton(
        @SerializedName("banner") val banner : CreditButtonBanner?,
        @SerializedName("native_ad") val nativeAd : CreditButtonNative?,
        @SerializedName("statistics") val statistics : Map<String, CreditButtonPixel>
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The order is banner flag, banner, native flag, native ad, map size, then key/value pairs;
     * the nested objects write their own fields inline.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (banner != null) {
            parcel.writeInt(1)
            banner.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (nativeAd != null) {
            parcel.writeInt(1)
            nativeAd.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        // Writing the size first tells the reader how many key/value pairs follow. An empty map
        // writes only 0.
        parcel.writeInt(statistics.size)

        for (item in statistics.entries) {
            parcel.writeString(item.key)
            item.value.writeToParcel(parcel, 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CreditButton> {

            // Any non-zero flag means the object follows. A 0 flag yields null without reading
            // further for that slot.
            override fun createFromParcel(parcel: Parcel): CreditButton {
                val banner = parcel.run {
                    if (readInt() != 0) {
                        CreditButtonBanner.CREATOR.createFromParcel(this)
                    } else {
                        null
                    }
                }

                val nativeAd = parcel.run {
                    if (readInt() != 0) {
                        CreditButtonNative.CREATOR.createFromParcel(this)
                    } else {
                        null
                    }
                }

                val statisticsSize = parcel.readInt()

                // LinkedHashMap keeps the entries in the order they were written, which is the
                // iteration order of the original map.
                val statistics = LinkedHashMap<String, CreditButtonPixel>(statisticsSize)
                for (i in 0 until statisticsSize) {
                    statistics.put(parcel.readString(), CreditButtonPixel.CREATOR.createFromParcel(parcel))
                }

                return CreditButton(banner, nativeAd, statistics)
            }

            override fun newArray(size: Int): Array<CreditButton?> {
                return arrayOfNulls(size)
            }
        }
    }
}
