/*
 * Parses the block of friends using the app: a required description plus an items array whose
 * object entries each become a ProfileItem.
 */
package com.vk.external.miniapp.net.app

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * Друзья, использующие приложение
 *
 * @property description описание
 * @property profiles список профилей друзей
 */
@Parcelize
data class WebFriendsUseApp(
    val description: String,
    val profiles: List<ProfileItem>
) : Parcelable {

    companion object {
        fun parse(json: JSONObject): WebFriendsUseApp {
            val description = json.getString("description")
            val items = json.getJSONArray("items")
            val profiles = ArrayList<ProfileItem>(items.length())
            for (i in 0 until items.length()) {
                // Entries that are not JSON objects are skipped, so profiles may be shorter than
                // items. A missing description or items key throws JSONException to the caller.
                items.optJSONObject(i)?.let {
                    profiles.add(ProfileItem.parse(it))
                }
            }
            return WebFriendsUseApp(description, profiles)
        }
    }

}
