/*
 * Base for story sticker actions, where each subclass is stream-parcelable, reports its
 * WebStickerType and renders itself as JSON, which may be null.
 */
package com.vk.superapp.api.dto.story.actions

import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.story.WebStickerType
import kotlin.jvm.Throws
import org.json.JSONException
import org.json.JSONObject

abstract class StickerAction : Serializer.StreamParcelableAdapter() {
    @Throws(JSONException::class) abstract fun toJson(): JSONObject?
    abstract val type: WebStickerType
}
