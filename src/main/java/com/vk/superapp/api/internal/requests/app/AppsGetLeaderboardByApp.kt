/*
 * Loads an app's leaderboard with the global and user_result flags as given, then joins each item
 * with the profiles sent alongside it: profiles are indexed by user id first so every
 * WebGameLeaderboard.parse call can look up its user.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.dto.common.id.UserId
import com.vk.superapp.api.dto.app.WebGameLeaderboard
import com.vk.superapp.api.dto.user.WebUserShortInfo
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class AppsGetLeaderboardByApp(appId: Long, global: Int, userResult: Int) :
    WebApiRequest<List<WebGameLeaderboard>>("apps.getLeaderboardByApp") {

    init {
        param("global", global)
        param("user_result", userResult)
        param("app_id", appId)
    }

    override fun parse(responseJson: JSONObject): List<WebGameLeaderboard> {
        val response = responseJson.getJSONObject("response")

        val items = response.optJSONArray("items") ?: return emptyList()
        // If either array is absent the result is empty, even when items are present.
        val profiles = response.optJSONArray("profiles") ?: return emptyList()

        // Profiles keyed by user id; non-object entries are skipped
        val profilesMap = LinkedHashMap<UserId, WebUserShortInfo>()
        for (index in 0 until profiles.length()) {
            val profile = profiles.get(index) as? JSONObject ?: continue
            val info = WebUserShortInfo.CREATOR.parse(profile)
            // A repeated id keeps the profile seen last.
            profilesMap[info.id] = info
        }

        return List(items.length()) {
            val item = items.getJSONObject(it)
            WebGameLeaderboard.parse(item, profilesMap)
        }
    }
}
