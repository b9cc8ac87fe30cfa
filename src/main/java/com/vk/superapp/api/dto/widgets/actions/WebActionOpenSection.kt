/*
 * Holds an action that opens the section named by sectionId. It is built from JSON through parse,
 * or from a Parcel through CREATOR. sectionId sits ahead of the shared WebAction fields, so the
 * Parcel constructor and writeToParcel must both use the order sectionId, fallback action,
 * accessibility label, type.
 */
package com.vk.superapp.api.dto.widgets.actions

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONException
import org.json.JSONObject

/**
 * Открыть раздел
 */
data class WebActionOpenSection(
    val sectionId: String,
    override val fallbackAction: WebAction?,
    override val accessibilityLabel: String?,
    override val type: String
) : WebAction() {
    /**
     * sectionId and type are both asserted non-null, so a parcel with null in either slot throws
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        sectionId = parcel.readString()!!,
        fallbackAction = parcel.readParcelable<WebAction>(
            WebAction::class.java.classLoader
        ),
        accessibilityLabel = parcel.readString(),
        type = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        // Writing sectionId first matches the constructor's first read; a different order would
        // shift every later field.
        writeString(sectionId)
        writeParcelable(fallbackAction, flags)
        writeString(accessibilityLabel)
        writeString(type)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<WebActionOpenSection> {
            override fun createFromParcel(parcel: Parcel): WebActionOpenSection = WebActionOpenSection(parcel)
            override fun newArray(size: Int): Array<WebActionOpenSection?> = arrayOfNulls(size)
        }

        /**
         * Both "section_id" and "type" are required keys; if either is missing, getString throws
         * JSONException.
         */
        @Throws(JSONException::class)
        fun parse(json: JSONObject): WebActionOpenSection =
            WebActionOpenSection(
                json.getString("section_id"),
                WebAction.parseFallbackAction(json),
                WebAction.parseAccessibilityLabel(json),
                json.getString("type")
            )

    }
}
