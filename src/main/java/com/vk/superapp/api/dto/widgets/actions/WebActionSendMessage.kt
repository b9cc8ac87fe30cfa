/*
 * Holds a widget action made of a peer id, a WebMessage and the common WebAction fields. It is
 * built from JSON by CREATOR.parse or restored from a Parcel by the secondary constructor.
 * writeToParcel must write fields in the same order that constructor reads them.
 */
package com.vk.superapp.api.dto.widgets.actions

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONException
import org.json.JSONObject

data class WebActionSendMessage(
    val peerId: Long,
    val message: WebMessage,
    override val fallbackAction: WebAction?,
    override val accessibilityLabel: String?,
    override val type: String
) : WebAction() {
    companion object CREATOR : Parcelable.Creator<WebActionSendMessage> {
        override fun createFromParcel(parcel: Parcel): WebActionSendMessage = WebActionSendMessage(parcel)
        override fun newArray(size: Int): Array<WebActionSendMessage?> = arrayOfNulls(size)

        @Throws(JSONException::class)
        fun parse(json: JSONObject): WebActionSendMessage {
            val peerId = json.getLong("peer_id")
            val message = WebMessage.CREATOR.parse(json.getJSONObject("message"))
            val type = json.getString("type")
            val fallbackAction = WebAction.parseFallbackAction(json)
            val accessibilityLabel = WebAction.parseAccessibilityLabel(json)
            return WebActionSendMessage(peerId, message, fallbackAction, accessibilityLabel, type)
        }
    }

    /**
     * Reads long, message, fallback action, label and type in writeToParcel's order. A null
     * message or type fails the !! assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readParcelable(WebMessage::class.java.classLoader)!!,
        parcel.readParcelable(WebAction::class.java.classLoader),
        parcel.readString(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(peerId)
        parcel.writeParcelable(message, flags)
        parcel.writeParcelable(fallbackAction, flags)
        parcel.writeString(accessibilityLabel)
        parcel.writeString(type)
    }

    override fun toString(): String {
        return "WebActionSendMessage(peerId=$peerId, message=$message, fallbackAction=$fallbackAction, accessibilityLabel=$accessibilityLabel, type=$type)"
    }
}
