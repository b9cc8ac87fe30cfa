/*
 * Holds a hashtag sticker's text and optional style, and converts it to and from a Serializer
 * stream and JSON. The Serializer constructor reads fields in the order serializeTo writes them,
 * and parse reads the keys toJson writes.
 */
package com.vk.superapp.api.dto.story.actions

import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.story.WebStickerType
import org.json.JSONObject

data class WebActionHashtag(val hashtag: String, val style: String?) : StickerAction() {
    /**
     * The non-null assertion throws if the stored hashtag string is null; serializeTo always
     * writes a non-null hashtag first.
     */
    constructor(serializer: Serializer) : this(serializer.readString()!!, serializer.readString())

    override val type: WebStickerType = WebStickerType.HASHTAG

    override fun serializeTo(s: Serializer) {
        s.writeString(hashtag)
        s.writeString(style)
    }

    override fun toJson() = JSONObject().apply {
        put("hashtag", hashtag)
        // A null style removes the key under org.json rules, so it is omitted rather than written
        // as null.
        put("style", style)
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<WebActionHashtag> = object : Serializer.Creator<WebActionHashtag> {
            override fun createFromSerializer(s: Serializer) = WebActionHashtag(s)

            override fun newArray(size: Int): Array<WebActionHashtag?> = arrayOfNulls(size)
        }

        /**
         * getString throws JSONException if hashtag is missing; an absent style becomes null.
         */
        fun parse(json: JSONObject): WebActionHashtag {
            return WebActionHashtag(
                json.getString("hashtag"),
                json.optString("style", null)
            )
        }
    }
}
