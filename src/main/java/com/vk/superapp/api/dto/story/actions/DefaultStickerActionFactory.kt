/*
 * Turns a sticker action JSON object into a typed StickerAction by looking up its action_type and
 * handing the nested action object to the matching class's parse. Situational theme and template
 * are checked before the nested object is read, so they may arrive without it.
 */
package com.vk.superapp.api.dto.story.actions

import com.vk.superapp.api.dto.story.WebStickerType
import org.json.JSONException
import org.json.JSONObject

object DefaultStickerActionFactory : StickerActionFactory {
    @Throws(JSONException::class)
    override fun parse(json: JSONObject): StickerAction {
        val stickerType = WebStickerType.findByName(json.getString(StickerActionFactory.ACTION_TYPE))
        // A situational theme carries no payload, so nothing more of the JSON is read.
        if (stickerType == WebStickerType.SITUATIONAL_THEME) {
            return WebActionSituationalTheme()
        }

        if (stickerType == WebStickerType.SITUATIONAL_TEMPLATE) {
            // The template gets the whole JSON, not the nested action object, and only when an
            // action key is present.
            return if (json.has(StickerActionFactory.ACTION)) {
                WebActionSituationalTemplate(json)
            } else {
                WebActionSituationalTemplate()
            }
        }

        // getJSONObject throws JSONException when the key is missing or not an object, so each
        // type below needs an action object.
        val action = json.getJSONObject(StickerActionFactory.ACTION)

        return when (stickerType) {
            WebStickerType.TEXT -> WebActionText.parse(action)
            WebStickerType.HASHTAG -> WebActionHashtag.parse(action)
            WebStickerType.MENTION -> WebActionMention.parse(action)
            WebStickerType.GEO -> WebActionPlace.parse(action)
            WebStickerType.LINK -> WebActionLink.parse(action)
            WebStickerType.TIME -> WebActionTime.parse(action)
            WebStickerType.QUESTION -> WebActionQuestion.parse(action)
            WebStickerType.EMOJI -> WebActionEmoji.parse(action)
            WebStickerType.STICKER -> WebActionSticker.parse(action)
            WebStickerType.MARKET_ITEM -> WebActionMarketItem.parse(action)
            WebStickerType.SERVICE_YC_ITEM -> WebActionServiceYcItem.parse(action)
            WebStickerType.APP -> WebActionApp.parse(action)
            else -> throw JSONException("not supported action type $stickerType")
        }
    }
}
