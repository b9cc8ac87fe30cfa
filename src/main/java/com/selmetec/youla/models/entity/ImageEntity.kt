/*
 * Holds an image's optional id and its url, which Gson reads from JSON "id" and "url". It is
 * written to a Parcel as two strings, id first and url second.
 */
package com.selmetec.youla.models.entity

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.models.NoPasaran
import com.google.gson.annotations.SerializedName

data class ImageEntity constructor(
    @SerializedName("id") val id: String? = null,
    @SerializedName("url") val url: String
) : NoPasaran, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageEntity> = object : Parcelable.Creator<ImageEntity> {
            // Reads happen in write order. Swapping the two reads would put the url into id.
            override fun createFromParcel(source: Parcel): ImageEntity = ImageEntity(source.readString(), source.readString())

            override fun newArray(size: Int): Array<ImageEntity?> = arrayOfNulls(size)
        }
    }
}
