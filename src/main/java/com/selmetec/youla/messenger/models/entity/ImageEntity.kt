/*
 * Holds an image's optional id and required url, read from JSON through the Gson names and passed
 * between Android components as a Parcelable. Equality and hashing use both fields, so copies with
 * the same id and url match in sets and maps.
 */
package com.selmetec.youla.messenger.models.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ImageEntity(
        @SerializedName("id") val id: String? = null,
        @SerializedName("url") val url: String
) : Parcelable {
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        return other is ImageEntity
                && id == other.id
                && url == other.url
    }

    override fun hashCode(): Int {
        // A null id hashes as 0.
        var result = id?.hashCode() ?: 0
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        return "ImageEntity(id=$id, url=$url)"
    }

    /**
     * Writes id before url. createFromParcel reads in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<ImageEntity> {
        override fun createFromParcel(parcel: Parcel): ImageEntity {
            // The url is asserted non-null because the constructor requires it.
            return ImageEntity(parcel.readString(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ImageEntity?> {
            return arrayOfNulls(size)
        }
    }
}
