/*
 * Describes one purchasable limit package: its costs, discount, size, duration, texts and a geo
 * type id, which Gson fills from the listed JSON keys. It passes between Android components as a
 * Parcelable, so the Parcel constructor and writeToParcel must agree on every field's order and
 * type. It also copies a few of its fields into an analytics JSON object.
 */
package com.selmetec.youla.models.limit

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import org.json.JSONObject

data class LimitPackage(
        @SerializedName("id")
        val id: Int,
        @SerializedName("geo_type_id")
        val geoType: Int,
        @SerializedName("cost")
        val cost: Long,
        @SerializedName("single_cost")
        val singleCost: Long,
        @SerializedName("discount")
        val discount: Int,
        @SerializedName("title")
        val title: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("original_cost")
        val originalCost: Long,
        @SerializedName("size")
        val size: Int,
        @SerializedName("subtitle")
        val subtitle: String,
        @SerializedName("duration_days")
        val durationDays: Int,
        @SerializedName("duration_text")
        val durationText: String,
        @SerializedName("profit")
        val profit: Long,
        @SerializedName("category_slug_id")
        val slug: String?,
        @SerializedName("discount_text")
        val discountText: String
):Parcelable{
    /**
     * Reads the fifteen values in exactly the sequence writeToParcel writes them. Changing one
     * list without the other shifts every later field, so a title could be read as a description.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readInt(),
            source.readLong(),
            source.readLong(),
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readLong(),
            source.readInt(),
            source.readString(),
            source.readInt(),
            source.readString(),
            source.readLong(),
            source.readString(),
            source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeInt(geoType)
        writeLong(cost)
        writeLong(singleCost)
        writeInt(discount)
        writeString(title)
        writeString(description)
        writeLong(originalCost)
        writeInt(size)
        writeString(subtitle)
        writeInt(durationDays)
        writeString(durationText)
        writeLong(profit)
        // slug is the only nullable field: writeString stores the null, and the matching
        // readString in the Parcel constructor returns it as null again.
        writeString(slug)
        writeString(discountText)
    }

    /**
     * Представляет собой json со следующими полями
     * {
     * "cost":2,
     * "cost_before_discount":3,
     * "discount":5,
     * "limits_count":6,
     * "limit_geo":7
     * }
     */
    fun analyticsJson(initObj: JSONObject = JSONObject()): JSONObject {
        // Puts the keys into the object it is given and returns that same object, so a caller can
        // pass one that already holds other keys, and any same-named key is overwritten. For
        // example, a package with size 10 yields "limits_count":10.
        return initObj.apply {
            put("cost", cost)
            put("cost_before_discount", originalCost)
            put("discount", discount)
            put("limits_count", size)
            put("limit_geo", geoType)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LimitPackage> = object : Parcelable.Creator<LimitPackage> {
            override fun createFromParcel(source: Parcel): LimitPackage = LimitPackage(source)
            override fun newArray(size: Int): Array<LimitPackage?> = arrayOfNulls(size)
        }
    }
}
