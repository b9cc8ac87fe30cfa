/*
 * Holds a link button's title, action and optional style, parsed from JSON or restored from a
 * Parcel in the same field order it is written.
 */
package com.vk.superapp.api.dto.article

import android.os.Parcel
import android.os.Parcelable
import com.vk.superapp.api.dto.widgets.actions.WebAction
import org.json.JSONObject

open class WebLinkButton(

    open val title: String,

    open val action: WebAction,

    open val style: String?
) : Parcelable {

    /**
     * Reads title, action, then style, mirroring writeToParcel; style may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable<WebAction>(WebAction::class.java.classLoader)!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeParcelable(action, flags)
        parcel.writeString(style)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WebLinkButton> {
        override fun createFromParcel(parcel: Parcel): WebLinkButton {
            return WebLinkButton(parcel)
        }

        override fun newArray(size: Int): Array<WebLinkButton?> {
            return arrayOfNulls(size)
        }

        @JvmStatic
        fun parse(buttonJson: JSONObject): WebLinkButton {
            // A missing title becomes an empty string and a missing style becomes null, but a
            // missing action object makes getJSONObject throw JSONException.
            val title = buttonJson.optString("title")
            val action = WebAction.parse(buttonJson.getJSONObject("action"))
            val style = buttonJson.optString("style", null)

            return WebLinkButton(title, action, style)
        }
    }
}
