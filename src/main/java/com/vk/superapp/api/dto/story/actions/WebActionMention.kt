/*
 * Holds a story mention sticker action, made of a required mention and an optional style, and
 * converts it to and from a Serializer stream and a JSONObject.
 */
package com.vk.superapp.api.dto.story.actions

import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.story.WebStickerType
import kotlin.jvm.JvmField
import org.json.JSONObject

data class WebActionMention(
        val mention: String,
        val style: String?
) : StickerAction() {
    override val type = WebStickerType.MENTION

    /**
     * Reads mention and then style, matching the order in serializeTo; a null mention in the
     * stream makes !! throw.
     */
    constructor(s: Serializer) : this(
            s.readString()!!,
            s.readString()
    )

    override fun serializeTo(s: Serializer) {
        s.writeString(mention)
        s.writeString(style)
    }

    override fun toJson(): JSONObject? {
        return JSONObject()
                .put("mention", mention)
                .put("style", style)
    }

    override fun toString(): String =
            "WebActionMention(mention=$mention, style=$style)"

    companion object {

        @JvmField
        val CREATOR = object : Serializer.Creator<WebActionMention> {
            override fun createFromSerializer(s: Serializer): WebActionMention? {
                return WebActionMention(s)
            }

            override fun newArray(size: Int): Array<WebActionMention?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A missing mention key throws JSONException, and an absent style gives null, which toJson
         * then leaves out because org.json removes keys put with null.
         */
        fun parse(json: JSONObject): WebActionMention {
            val mention = json.getString("mention")
            val style = json.optString("style", null)
            return WebActionMention(mention, style)
        }
    }
}
