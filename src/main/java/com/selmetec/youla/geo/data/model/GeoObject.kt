/*
 * Holds one geographic place read from JSON through Gson annotations and passed between Android
 * components as a Parcelable. The id and name come through the primary constructor, and the other
 * fields are set afterwards, by Gson or by the Parcel constructor. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, and CREATOR rebuilds instances through
 * that constructor.
 */
package com.selmetec.youla.geo.data.model

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.location.Location
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GeoObject(
    @Expose
    @SerializedName("id")
    val id: String,
    @Expose
    @SerializedName("name")
    private val name: String?
) : Parcelable {
    /**
     * Settable only inside the class, so outside code sees whatever Gson or a parcel supplied.
     */
    @SerializedName("level")
    @Expose
    var level: Int? = null
        private set
    @SerializedName("slug")
    @Expose
    var slug: String? = null
    @SerializedName("coords")
    @Expose
    var coords: Location? = null
    @SerializedName("parent_name")
    @Expose
    private var parentName: String? = null
    @SerializedName("is_nearest")
    @Expose
    var isNearest: Boolean = false
    @SerializedName("delivery")
    @Expose
    var delivery: List<String>? = null

    fun getName(): String = name ?: ""

    /**
     * Joins the non-blank values of name and parentName with ", ": "Tver" and "Tver Oblast" give
     * "Tver, Tver Oblast", while a null or blank parent leaves just "Tver".
     */
    fun getFullName(): String {
        return listOf(name, parentName)
            .filterNot { it.isNullOrBlank() }
            .joinToString(", ")
    }

    // Reads fields in the same order as writeToParcel writes them
    constructor(`in`: Parcel) : this(`in`.readString()!!, `in`.readString()) {
        slug = `in`.readString()
        coords = `in`.readParcelable(Location::class.java.classLoader)
        parentName = `in`.readString()
        isNearest = `in`.readByte() != 0.toByte()
        delivery = `in`.createStringArrayList()
        level = `in`.readValue(Int::class.java.classLoader) as Int?
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(slug)
        dest.writeParcelable(coords, flags)
        dest.writeString(parentName)
        dest.writeByte((if (isNearest) 1 else 0).toByte())
        dest.writeStringList(delivery)
        // writeValue tags the value with its type, so a null level survives the trip and readValue
        // returns null.
        dest.writeValue(level)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeoObject> = object : Parcelable.Creator<GeoObject> {
            override fun createFromParcel(`in`: Parcel): GeoObject {
                return GeoObject(`in`)
            }

            override fun newArray(size: Int): Array<GeoObject?> {
                return arrayOfNulls(size)
            }
        }

        const val EXTRA_KEY = "geo_obj_key"
    }
}
