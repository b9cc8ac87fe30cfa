// Stand-in for the maker's SuperApp SDK note on a banned account (com.vk.superapp.core.api.models.BanInfo), from its callers.
package com.vk.superapp.core.api.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
data class BanInfo(
    val memberName: String?,
    val accessToken: String?,
    val secret: String?,
) : Parcelable {

    companion object {
        /** Reads the ban_info object of an API error. */
        @JvmStatic
        fun parse(json: JSONObject): BanInfo = BanInfo(
            memberName = json.optString("member_name").ifEmpty { null },
            accessToken = json.optString("access_token").ifEmpty { null },
            secret = json.optString("secret").ifEmpty { null },
        )
    }
}
