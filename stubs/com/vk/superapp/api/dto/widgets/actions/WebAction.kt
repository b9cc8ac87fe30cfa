// Stand-in for the maker's SuperApp SDK base of the widget/button actions (com.vk.superapp.api.dto.widgets.actions.WebAction), from its
// subclasses in this package and its callers: the shared fields, and parse, which picks the subclass by the action's "type".
package com.vk.superapp.api.dto.widgets.actions

import android.os.Parcelable
import android.os.Parcel
import org.json.JSONException
import org.json.JSONObject

abstract class WebAction : Parcelable {

    /** The action to take when this one cannot be run. */
    open val fallbackAction: WebAction? get() = null

    open val accessibilityLabel: String? get() = null

    /** The action's kind as the API names it. */
    open val type: String get() = ""

    override fun describeContents(): Int = 0

    /** Subclasses write their own fields after calling this; the base has none. */
    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    companion object {
        /** The action this JSON describes; throws JSONException for a missing action or an unknown kind. */
        @JvmStatic
        @Throws(JSONException::class)
        fun parse(json: JSONObject?): WebAction {
            if (json == null) throw JSONException("No action")
            return when (val type = json.getString("type")) {
                "call" -> WebActionCall.parse(json)
                "open_section" -> WebActionOpenSection.parse(json)
                "send_message" -> WebActionSendMessage.parse(json)
                "locality_picker" -> WebActionLocalityPicker.parse(json)
                "onboarding_redesign_v3" -> WebActionOnboardingRedesignV3.parse(json)
                "share_me" -> WebActionShareMe.parse(json)
                else -> throw JSONException("Unknown action type: $type")
            }
        }

        /** The nested "fallback_action", if any and readable. */
        @JvmStatic
        fun parseFallbackAction(json: JSONObject): WebAction? =
            json.optJSONObject("fallback_action")?.let { runCatching { parse(it) }.getOrNull() }

        /** The "accessibility" object's "label", if any. */
        @JvmStatic
        fun parseAccessibilityLabel(json: JSONObject): String? =
            json.optJSONObject("accessibility")?.optString("label")?.takeIf { it.isNotEmpty() }
    }
}
