/*
 * Pairs a user id with a WebImage, read from JSON and passed between Android components as a
 * Parcelable.
 */
package com.vk.external.miniapp.net.app

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
data class ProfileItem(
    val userId: Long,

    val photo: WebImage
) : Parcelable {
    companion object {
        fun parse(json: JSONObject): ProfileItem {
            // Throws JSONException if object_id or items is missing.
            return ProfileItem(userId = json.getLong("object_id"), photo = WebImage.parse(json.getJSONArray("items")))
        }
    }

}
