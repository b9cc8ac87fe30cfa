/*
 * Holds an object id and two URLs for a web button, built either from JSON or from a Parcel. The
 * Parcel constructor and writeToParcel must handle the fields in the same order.
 */
package com.vk.superapp.api.dto.widgets.actions

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

data class WebButtonContext(
    val objectId: Long,
    val originalUrl: String?,
    val viewUrl: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<WebButtonContext> {
        /**
         * Missing keys give 0 for the id and empty strings for the URLs, so parsed URLs are not
         * null even though their type allows it.
         */
        fun parse(json: JSONObject): WebButtonContext = WebButtonContext(
            objectId = json.optLong("object_id"),
            originalUrl = json.optString("original_url"),
            viewUrl = json.optString("view_url")
        )

        override fun createFromParcel(parcel: Parcel): WebButtonContext {
            return WebButtonContext(parcel)
        }

        override fun newArray(size: Int): Array<WebButtonContext?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the long first, then originalUrl, then viewUrl, matching writeToParcel; changing
     * either order moves values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        objectId = parcel.readLong(),
        originalUrl = parcel.readString(),
        viewUrl = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(objectId)
        parcel.writeString(originalUrl)
        parcel.writeString(viewUrl)
    }

    override fun describeContents(): Int {
        return 0
    }
}
