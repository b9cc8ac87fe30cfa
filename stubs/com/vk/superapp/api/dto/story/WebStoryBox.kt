// Stand-in for the maker's SuperApp SDK story-editor request of a mini app (com.vk.superapp.api.dto.story.WebStoryBox), from its callers:
// the request's JSON as the mini app sent it.
package com.vk.superapp.api.dto.story

import org.json.JSONObject

data class WebStoryBox(val json: JSONObject) {
    companion object {
        @JvmStatic
        fun parse(json: JSONObject): WebStoryBox = WebStoryBox(json)
    }
}
