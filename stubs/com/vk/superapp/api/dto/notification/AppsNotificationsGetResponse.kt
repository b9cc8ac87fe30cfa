// Stand-in for the VK SuperApp SDK's com.vk.superapp.api.dto.notification.AppsNotificationsGetResponse (the maker's own SDK): the answer of the
// notifications script; no caller in this tree reads its parts, so it keeps the answer object as it came.
package com.vk.superapp.api.dto.notification

import org.json.JSONObject

class AppsNotificationsGetResponse(val json: JSONObject) {
    companion object {
        fun parse(json: JSONObject): AppsNotificationsGetResponse = AppsNotificationsGetResponse(json)
    }
}
