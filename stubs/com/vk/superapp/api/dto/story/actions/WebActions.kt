// Stand-in for the maker's SuperApp SDK story sticker actions that the tree lacks (com.vk.superapp.api.dto.story.actions: text,
// link, time, question, emoji, sticker, service item, situational theme and template), from their caller DefaultStickerActionFactory:
// each keeps the "action" object it was parsed from and gives it back as its JSON.
package com.vk.superapp.api.dto.story.actions

import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.story.WebStickerType
import org.json.JSONObject

/** An action held as the JSON object it came in. */
abstract class WebActionJson(val json: JSONObject?) : StickerAction() {
    override fun serializeTo(s: Serializer) {
        s.writeString(json?.toString())
    }

    override fun toJson(): JSONObject? = json
}

class WebActionText(json: JSONObject) : WebActionJson(json) {
    override val type: WebStickerType = WebStickerType.TEXT

    companion object {
        @JvmField
        val CREATOR = creator { WebActionText(it ?: JSONObject()) }

        fun parse(json: JSONObject) = WebActionText(json)
    }
}

class WebActionLink(json: JSONObject) : WebActionJson(json) {
    override val type: WebStickerType = WebStickerType.LINK

    companion object {
        @JvmField
        val CREATOR = creator { WebActionLink(it ?: JSONObject()) }

        fun parse(json: JSONObject) = WebActionLink(json)
    }
}

class WebActionTime(json: JSONObject) : WebActionJson(json) {
    override val type: WebStickerType = WebStickerType.TIME

    companion object {
        @JvmField
        val CREATOR = creator { WebActionTime(it ?: JSONObject()) }

        fun parse(json: JSONObject) = WebActionTime(json)
    }
}

class WebActionQuestion(json: JSONObject) : WebActionJson(json) {
    override val type: WebStickerType = WebStickerType.QUESTION

    companion object {
        @JvmField
        val CREATOR = creator { WebActionQuestion(it ?: JSONObject()) }

        fun parse(json: JSONObject) = WebActionQuestion(json)
    }
}

class WebActionEmoji(json: JSONObject) : WebActionJson(json) {
    override val type: WebStickerType = WebStickerType.EMOJI

    companion object {
        @JvmField
        val CREATOR = creator { WebActionEmoji(it ?: JSONObject()) }

        fun parse(json: JSONObject) = WebActionEmoji(json)
    }
}

class WebActionSticker(json: JSONObject) : WebActionJson(json) {
    override val type: WebStickerType = WebStickerType.STICKER

    companion object {
        @JvmField
        val CREATOR = creator { WebActionSticker(it ?: JSONObject()) }

        fun parse(json: JSONObject) = WebActionSticker(json)
    }
}

class WebActionServiceYcItem(json: JSONObject) : WebActionJson(json) {
    override val type: WebStickerType = WebStickerType.SERVICE_YC_ITEM

    companion object {
        @JvmField
        val CREATOR = creator { WebActionServiceYcItem(it ?: JSONObject()) }

        fun parse(json: JSONObject) = WebActionServiceYcItem(json)
    }
}

/** A situational theme carries no action object. */
class WebActionSituationalTheme : WebActionJson(null) {
    override val type: WebStickerType = WebStickerType.SITUATIONAL_THEME

    companion object {
        @JvmField
        val CREATOR = creator { WebActionSituationalTheme() }
    }
}

/** A situational template, with the sticker object it came in when there was one. */
class WebActionSituationalTemplate(json: JSONObject?) : WebActionJson(json) {
    constructor() : this(null)

    override val type: WebStickerType = WebStickerType.SITUATIONAL_TEMPLATE

    companion object {
        @JvmField
        val CREATOR = creator { WebActionSituationalTemplate(it) }
    }
}

private inline fun <reified T : WebActionJson> creator(crossinline create: (JSONObject?) -> T) = object : Serializer.Creator<T> {
    override fun createFromSerializer(s: Serializer): T = create(s.readString()?.let { JSONObject(it) })

    override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
}
