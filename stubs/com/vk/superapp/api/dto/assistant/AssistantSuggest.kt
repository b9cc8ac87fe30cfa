// Stand-in for the VK SuperApp SDK's com.vk.superapp.api.dto.assistant.AssistantSuggest (the maker's own SDK): one suggestion of the voice
// assistant as marusia.getSuggests answers it; no caller in this tree reads its parts, so it keeps the item object as it came.
package com.vk.superapp.api.dto.assistant

import org.json.JSONObject

class AssistantSuggest(val json: JSONObject) {
    companion object CREATOR {
        fun parse(json: JSONObject): AssistantSuggest = AssistantSuggest(json)
    }
}
