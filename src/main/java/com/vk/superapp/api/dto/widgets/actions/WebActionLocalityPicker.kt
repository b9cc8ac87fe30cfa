/*
 * Defines a parcelable locality-picker action with no payload beyond the fields shared by all
 * actions, built from JSON or from a Parcel. It follows the same pattern as the call action
 * without the peer id: the fallback action, the accessibility label and the type are written and
 * read in a fixed order.
 */
package com.vk.superapp.api.dto.widgets.actions

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONException
import org.json.JSONObject

data class WebActionLocalityPicker(
    override val fallbackAction: WebAction?,
    override val accessibilityLabel: String?,
    override val type: String
) : WebAction() {

    companion object CREATOR : Parcelable.Creator<WebActionLocalityPicker> {
        /**
         * Parses [WebActionLocalityPicker] from json
         */
        @Throws(JSONException::class)
        fun parse(json: JSONObject) = WebActionLocalityPicker(
            fallbackAction = parseFallbackAction(json),
            accessibilityLabel = parseAccessibilityLabel(json),
            type = json.getString("type")
        )

        override fun createFromParcel(parcel: Parcel) = WebActionLocalityPicker(parcel)

        override fun newArray(size: Int): Array<WebActionLocalityPicker?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The reads must mirror the writes in writeToParcel. A null type string fails the !!
     * assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(WebAction::class.java.classLoader),
        parcel.readString(),
        parcel.readString()!!
    )

    /**
     * The fallback action is written as a nested Parcelable, so it is restored through WebAction's
     * class loader on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(fallbackAction, flags)
        parcel.writeString(accessibilityLabel)
        parcel.writeString(type)
    }
}
