/*
 * Holds a web menu entry's key and a mutable new flag, built from a JSON object or from a Parcel;
 * the Parcel constructor must read fields in the same order writeToParcel writes them.
 */
package com.vk.superapp.api.dto.menu

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmStatic
import org.json.JSONObject

data class WebMenuInfo(
    val key: String,
    var new: Boolean
) : Parcelable {

    /**
     * Reads the key string, then one byte where any nonzero value means true; a null key string
     * makes the !! throw.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readByte() != 0.toByte())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeByte(if (new) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WebMenuInfo> {
        @JvmStatic
        fun parse(json: JSONObject): WebMenuInfo {
            // The "name" field is required, and getString throws JSONException when it is missing;
            // a missing "is_new" gives false.
            val key = json.getString("name")
            val new = json.optBoolean("is_new", false)
            return WebMenuInfo(key, new)
        }

        override fun createFromParcel(parcel: Parcel): WebMenuInfo = WebMenuInfo(parcel)

        override fun newArray(size: Int): Array<WebMenuInfo?> = arrayOfNulls(size)
    }
}
