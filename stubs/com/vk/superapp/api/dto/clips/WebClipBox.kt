// Stand-in for the maker's SuperApp SDK clip-editor request of a mini app (com.vk.superapp.api.dto.clips.WebClipBox), from its callers:
// the request's JSON as the mini app sent it.
package com.vk.superapp.api.dto.clips

import org.json.JSONObject

data class WebClipBox(val json: JSONObject) {
    companion object {
        @JvmStatic
        fun parse(json: JSONObject): WebClipBox = WebClipBox(json)
    }
}
