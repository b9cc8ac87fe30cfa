/*
 * Sends "superApp.markBadgeAsClicked" for the badge identified by uid, then hands the reply's
 * "response" object to BadgeInfo.CREATOR.parse to build the result.
 */
package com.vk.superapp.api.requests.superapp

import com.vk.superapp.api.dto.menu.BadgeInfo
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class SuperAppMarkBadgeAsClicked(uid: String) : WebApiRequest<BadgeInfo>("superApp.markBadgeAsClicked") {

    init {
        param("uid", uid)
    }

    override fun parse(responseJson: JSONObject): BadgeInfo {
        return BadgeInfo.CREATOR.parse(responseJson.getJSONObject("response"))
    }
}
