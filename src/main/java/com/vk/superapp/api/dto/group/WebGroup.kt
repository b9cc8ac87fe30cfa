/*
 * Models a group as a Parcelable, built from API JSON by fromJson or restored from a Parcel via
 * CREATOR.
 */
package com.vk.superapp.api.dto.group

import android.os.Parcel
import android.os.Parcelable
import com.vk.external.miniapp.net.app.WebImageSize
import org.json.JSONObject

class WebGroup(
    val id: Long,
    var name: String,
    val photo: String,
    val closed: Int
) : Parcelable {
    /**
     * True for any positive closed value, so zero and negatives mean open.
     */
    val isClosed: Boolean
        get() = closed > 0

    /**
     * Reads long, string, string, int in the order writeToParcel writes them; a null string
     * throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(photo)
        parcel.writeInt(closed)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WebGroup> {
        /**
         * Missing keys fall back to 0 or an empty string; photo is the image URL made from
         * photo_base with size 100.
         */
        fun fromJson(gr: JSONObject): WebGroup {
            return WebGroup(
                gr.optLong("id"),
                gr.optString("name"),
                WebImageSize.makeWebImageSizeFromBaseUrl(
                    gr.optString("photo_base"),
                    100
                ).url,
                gr.optInt("is_closed")
            )
        }

        override fun createFromParcel(parcel: Parcel): WebGroup {
            return WebGroup(parcel)
        }

        override fun newArray(size: Int): Array<WebGroup?> {
            return arrayOfNulls(size)
        }
    }
}
