/*
 * Contract for building a StickerAction from JSON, with the key names its implementations read.
 */
package com.vk.superapp.api.dto.story.actions

import org.json.JSONException
import org.json.JSONObject

interface StickerActionFactory {
    @Throws(JSONException::class)
    fun parse(json: JSONObject): StickerAction

    companion object {
        const val ACTION = "action"
        const val ACTION_TYPE = "action_type"
    }
}
