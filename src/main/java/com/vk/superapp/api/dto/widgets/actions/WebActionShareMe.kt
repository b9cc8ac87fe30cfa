/*
 * Holds a share action's payload string, which is written to a Parcel after the base WebAction
 * data and rebuilt through CREATOR or parse.
 */
package com.vk.superapp.api.dto.widgets.actions

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

class WebActionShareMe(val payload: String) : WebAction() {
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(payload)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WebActionShareMe> {
        override fun createFromParcel(parcel: Parcel): WebActionShareMe {
            return WebActionShareMe(parcel)
        }

        override fun newArray(size: Int): Array<WebActionShareMe?> {
            return arrayOfNulls(size)
        }

        /**
         * A null json gives an empty payload, while any other object keeps its whole JSON text as
         * the payload.
         */
        fun parse(json: JSONObject?) = WebActionShareMe(json?.toString() ?: "")
    }
}
