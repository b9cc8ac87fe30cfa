/*
 * Holds a geo sticker action for a place, with a required id and title and an optional category,
 * style and subtitle, and converts it both ways with a Serializer stream and a JSONObject. The
 * order of fields in the stream constructor has to match serializeTo.
 */
package com.vk.superapp.api.dto.story.actions

import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.story.WebStickerType
import kotlin.jvm.JvmField
import org.json.JSONObject

data class WebActionPlace(
        val placeId: Int,
        val title: String,
        val categoryId: Int?,
        val style: String?,
        val subtitle: String?
) : StickerAction() {
    override val type: WebStickerType = WebStickerType.GEO

    /**
     * A null title read from the stream becomes an empty string here rather than failing, and the
     * optional int is read with readIntOpt to mirror writeIntOpt.
     */
    constructor(s: Serializer) : this(
        s.readInt(),
        s.readString().orEmpty(),
        s.readIntOpt(),
        s.readString(),
        s.readString()
    )

    override fun serializeTo(s: Serializer) {
        s.writeInt(placeId)
        s.writeString(title)
        s.writeIntOpt(categoryId)
        s.writeString(style)
        s.writeString(subtitle)
    }

    override fun toJson(): JSONObject? {
        return JSONObject()
                .put("place_id", placeId)
                .put("title", title)
                .put("category_id", categoryId)
                .put("style", style)
                .put("subtitle", subtitle)
    }

    override fun toString(): String {
        return "WebActionPlace(placeId=$placeId, title=$title, categoryId=$categoryId, style=$style, subtitle=$subtitle)"
    }

    companion object {

        @JvmField
        val CREATOR = object : Serializer.Creator<WebActionPlace> {
            override fun createFromSerializer(s: Serializer): WebActionPlace {
                return WebActionPlace(s)
            }

            override fun newArray(size: Int): Array<WebActionPlace?> {
                return arrayOfNulls(size)
            }
        }

        fun parse(json: JSONObject): WebActionPlace {
            // getInt and getString throw JSONException if place_id or title is missing.
            val placeId = json.getInt("place_id")
            val title = json.getString("title")
            // -1 marks an absent category: with no category_id key, optInt returns -1 and takeIf
            // yields null, while category_id 7 stays 7; a stored value of -1 also becomes null.
            val categoryId = json.optInt("category_id", -1).takeIf { it != -1 }
            val style = json.optString("style", null)
            val subtitle = json.optString("subtitle", null)
            return WebActionPlace(placeId, title, categoryId, style, subtitle)
        }
    }
}
