/*
 * Carries a title, a description, two URLs and the list of LimitPackage offers, all filled by
 * Gson. The whole response can pass between components as a Parcelable, and each package in it is
 * written and read through the list methods of Parcel.
 */
package com.selmetec.youla.models.limit

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LimitPackagesResponse(
        @SerializedName("title")
        val title: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("link_url")
        val linkUrl: String,
        @SerializedName("offer_url")
        val offerUrl: String,
        @SerializedName("packages")
        val packages: List<LimitPackage>
):Parcelable{
    /**
     * Reads the four strings in writeToParcel's order and asserts that each one is non-null. It
     * then fills a new ArrayList through readList with LimitPackage's class loader, so that each
     * element can be rebuilt as a LimitPackage.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            ArrayList<LimitPackage>().apply { source.readList(this, LimitPackage::class.java.classLoader) }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(description)
        writeString(linkUrl)
        writeString(offerUrl)
        writeList(packages)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LimitPackagesResponse> = object : Parcelable.Creator<LimitPackagesResponse> {
            override fun createFromParcel(source: Parcel): LimitPackagesResponse = LimitPackagesResponse(source)
            override fun newArray(size: Int): Array<LimitPackagesResponse?> = arrayOfNulls(size)
        }
    }
}
