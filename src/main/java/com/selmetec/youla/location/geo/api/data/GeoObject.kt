/*
 * Models a geographic object that Gson reads from JSON by the serialized field names and that
 * travels between Android components as a Parcelable. The Parcel constructor and writeToParcel
 * must handle the same fields in the same order: id, name, slug, coords, parent name, nearest
 * flag, delivery list. CREATOR rebuilds instances through that constructor.
 */
package com.selmetec.youla.location.geo.api.data

import android.os.Parcel
import android.os.Parcelable
import com.selmetec.youla.location.common.data.model.Location
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GeoObject(
    @SerializedName("id") @Expose val id: String,
    @SerializedName("name") @Expose private val rawName: String?
) : Parcelable {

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

    /**
     * Falls back to an empty string when the JSON left name out or null.
     */
    val name: String
        get() = rawName ?: ""

    /**
     * Joins name and parent name with a comma, skipping null or blank parts; for example "A" and
     * "B" give "A, B", and "A" with a blank parent gives just "A".
     */
    val fullName: String
        get() = listOf(rawName, parentName).filter{ it.isNullOrBlank().not() }.joinToString(", ")

    /**
     * The id is read with !!, so a Parcel whose first string is null throws NullPointerException.
     */
    constructor(source: Parcel) : this(source.readString()!!, source.readString()) {
        slug = source.readString()
        coords = source.readParcelable<Location>(Location::class.java.classLoader)
        parentName = source.readString()
        // The flag is stored as a single byte, and any nonzero byte reads back as true.
        isNearest = source.readByte().toInt() != 0
        delivery = source.createStringArrayList()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(rawName)
        dest.writeString(slug)
        dest.writeParcelable(coords, flags)
        dest.writeString(parentName)
        dest.writeByte((if (isNearest) 1 else 0).toByte())
        dest.writeStringList(delivery)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        const val EXTRA_KEY = "geo_obj_key"

        @JvmField val  CREATOR: Parcelable.Creator<GeoObject> = object : Parcelable.Creator<GeoObject> {
            override fun createFromParcel(source: Parcel): GeoObject {
                return GeoObject(source)
            }

            override fun newArray(size: Int): Array<GeoObject?> {
                return arrayOfNulls(size)
            }
        }
    }
}
