/*
 * Holds an app sticker action's id and optional context, and converts it to and from a Serializer
 * stream and JSON. The Serializer constructor and serializeTo must agree on field order, and
 * toJson and parse must use the same keys.
 */
package com.vk.superapp.api.dto.story.actions

import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.story.WebStickerType
import org.json.JSONObject

data class WebActionApp(val appId: Int, val appContext: String?) : StickerAction() {
    /**
     * Reads in the order serializeTo writes: the int id first, then the nullable context string.
     */
    constructor(serializer: Serializer) : this(serializer.readInt(), serializer.readString())

    override val type: WebStickerType = WebStickerType.APP

    override fun serializeTo(s: Serializer) {
        s.writeInt(appId)
        s.writeString(appContext)
    }

    override fun toJson() = JSONObject().apply {
        put("app_id", appId)
        // With org.json, putting a null value removes the key, so a null context leaves
        // app_context out of the output.
        put("app_context", appContext)
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<WebActionApp> = object : Serializer.Creator<WebActionApp> {
            override fun createFromSerializer(s: Serializer) = WebActionApp(s)

            override fun newArray(size: Int): Array<WebActionApp?> = arrayOfNulls(size)
        }

        /**
         * getInt throws JSONException if app_id is missing, while an absent app_context yields
         * null.
         */
        fun parse(json: JSONObject): WebActionApp {
            return WebActionApp(
                json.getInt("app_id"),
                json.optString("app_context", null)
            )
        }
    }
}
