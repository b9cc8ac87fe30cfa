/*
 * Holds an onboarding redesign action with only the shared WebAction fields. It is built from JSON
 * through parse, or from a Parcel through CREATOR. The Parcel constructor and writeToParcel must
 * keep the same field order: fallback action, accessibility label, then type.
 */
package com.vk.superapp.api.dto.widgets.actions

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONException
import org.json.JSONObject

/**
 * Редизайн онбординга v3
 */
data class WebActionOnboardingRedesignV3(
    override val fallbackAction: WebAction?,
    override val accessibilityLabel: String?,
    override val type: String
) : WebAction() {
    /**
     * Reads the fields in the order writeToParcel writes them; type is asserted non-null, so a
     * parcel holding null there throws.
     */
    constructor(parcel: Parcel) : this(
        fallbackAction = parcel.readParcelable<WebAction>(
            WebAction::class.java.classLoader
        ),
        accessibilityLabel = parcel.readString(),
        type = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeParcelable(fallbackAction, flags)
        writeString(accessibilityLabel)
        writeString(type)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<WebActionOnboardingRedesignV3> {
            override fun createFromParcel(parcel: Parcel): WebActionOnboardingRedesignV3 = WebActionOnboardingRedesignV3(parcel)
            override fun newArray(size: Int): Array<WebActionOnboardingRedesignV3?> = arrayOfNulls(size)
        }

        /**
         * A missing "type" key makes getString throw JSONException; the fallback action and label
         * come from the WebAction helpers.
         */
        @Throws(JSONException::class)
        fun parse(json: JSONObject): WebActionOnboardingRedesignV3 =
            WebActionOnboardingRedesignV3(
                WebAction.parseFallbackAction(json),
                WebAction.parseAccessibilityLabel(json),
                json.getString("type")
            )

    }
}
