/*
 * Identifies a widget by uid, numeric id, peer and owner, and is built either from JSON or from a
 * Parcel read in the same field order that writeToParcel uses.
 */
package com.vk.superapp.api.dto.menu

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

data class WidgetIds(val uid: String, val id: Int, val peerId: String, val ownerId: String) : Parcelable {

    /**
     * The !! asserts make reading throw if a string slot holds null; writeToParcel writes the
     * non-null String properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeInt(id)
        parcel.writeString(peerId)
        parcel.writeString(ownerId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WidgetIds> {

        const val UNKNOWN_WIDGET_ID = -1

        fun parse(json: JSONObject): WidgetIds {
            val uid = json.optString("uid", "")
            // A missing widget_id gives 0, and missing string keys give empty strings, so absent
            // fields do not make parse throw.
            val id = json.optInt("widget_id", 0)
            val peerId = json.optString("peer_id", "")
            val ownerId = json.optString("owner_id", "")
            return WidgetIds(uid, id, peerId, ownerId)
        }

        override fun createFromParcel(parcel: Parcel): WidgetIds {
            return WidgetIds(parcel)
        }

        override fun newArray(size: Int): Array<WidgetIds?> {
            return arrayOfNulls(size)
        }
    }
}
