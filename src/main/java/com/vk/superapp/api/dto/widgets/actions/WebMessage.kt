/*
 * Carries a widget message's text, payload and confirmation flag, built from JSON by parse or from
 * a Parcel, and written back to a Parcel in the same field order the Parcel constructor reads.
 */
package com.vk.superapp.api.dto.widgets.actions

import android.os.Parcel
import android.os.Parcelable
import com.vk.core.extensions.toInt
import org.json.JSONObject

data class WebMessage(val text: String?, val payload: String?, val showConfirmation: Boolean): Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them; showConfirmation is true only when
     * the stored int is exactly 1.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() == 1)

    companion object CREATOR : Parcelable.Creator<WebMessage> {
        // A missing show_confirmation key yields false.
        fun parse(json: JSONObject): WebMessage {
            return WebMessage(
                    json.optString("text"),
                    json.optString("payload"),
                    json.optBoolean("show_confirmation", false))
        }

        override fun createFromParcel(parcel: Parcel): WebMessage {
            return WebMessage(parcel)
        }

        override fun newArray(size: Int): Array<WebMessage?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(payload)
        parcel.writeInt(showConfirmation.toInt())
    }

    override fun describeContents(): Int {
        return 0
    }
}
