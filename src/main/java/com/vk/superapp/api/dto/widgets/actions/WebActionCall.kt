/*
 * Defines a parcelable widget action that carries a peer id and can be built from a JSON object or
 * read back from a Parcel. The parcel constructor reads the fields in the same order that
 * writeToParcel writes them: peer id, fallback action, accessibility label, type.
 */
package com.vk.superapp.api.dto.widgets.actions

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONException
import org.json.JSONObject

data class WebActionCall(
    val peerId: Int,
    override val fallbackAction: WebAction?,
    override val accessibilityLabel: String?,
    override val type: String
) : WebAction() {

    companion object CREATOR : Parcelable.Creator<WebActionCall> {
        /**
         * Parses [WebActionCall] from json
         */
        @Throws(JSONException::class)
        fun parse(json: JSONObject) = WebActionCall(
            peerId = json.getInt("peer_id"),
            fallbackAction = parseFallbackAction(json),
            accessibilityLabel = parseAccessibilityLabel(json),
            type = json.getString("type")
        )

        override fun createFromParcel(parcel: Parcel) = WebActionCall(parcel)

        override fun newArray(size: Int): Array<WebActionCall?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * If the stored type is null, the !! assertion makes reading this parcel throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readParcelable(WebAction::class.java.classLoader),
        parcel.readString(),
        parcel.readString()!!
    )

    /**
     * Keep this write order in step with the parcel constructor, because a mismatch shifts every
     * later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(peerId)
        parcel.writeParcelable(fallbackAction, flags)
        parcel.writeString(accessibilityLabel)
        parcel.writeString(type)
    }
}
