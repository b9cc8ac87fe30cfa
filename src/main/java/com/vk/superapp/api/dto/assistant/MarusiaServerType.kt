/*
 * Describes a server by its type, its URL and an optional skill server, built from JSON and passed
 * between Android components as a Parcelable. The Parcel constructor reads the three strings in
 * the order writeToParcel writes them, so the two must change together.
 */
package com.vk.superapp.api.dto.assistant

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

data class MarusiaServerType(
    val serverType: String,
    val serverUrl: String,
    val skillServer: String?
) :
    Parcelable {

    /**
     * The first two strings must not be null, and a null read throws; skillServer may stay null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serverType)
        parcel.writeString(serverUrl)
        parcel.writeString(skillServer)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarusiaServerType> {
        override fun createFromParcel(parcel: Parcel): MarusiaServerType {
            return MarusiaServerType(parcel)
        }

        override fun newArray(size: Int): Array<MarusiaServerType?> {
            return arrayOfNulls(size)
        }

        /**
         * A missing or blank skill field becomes null, so skillServer never holds an empty string;
         * a missing server_type or server_url throws.
         */
        fun parse(json: JSONObject): MarusiaServerType {
            return MarusiaServerType(
                serverType = json.getString("server_type"),
                serverUrl = json.getString("server_url"),
                skillServer = json.optString("skill").takeIf { it.isNotBlank() }
            )
        }
    }
}
