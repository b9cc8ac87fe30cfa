/*
 * Turns one leaderboard JSON row into a parcelable entry and attaches the player's profile from a
 * map keyed by user id. The row's value comes from points, level or score, checked in that order,
 * and place starts at 0 as a mutable field.
 */
package com.vk.superapp.api.dto.app

import android.os.Parcelable
import android.text.TextUtils
import com.vk.dto.common.id.UserId
import com.vk.dto.common.id.toUserId
import com.vk.superapp.api.dto.user.WebUserShortInfo
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject

@Parcelize
data class WebGameLeaderboard(
    val userProfile: WebUserShortInfo?,
    val userId: UserId,
    val intValue: Int,
    var place: Int = 0,
    val isPoints: Boolean
) : Parcelable {

    companion object {
        private val KEY_USER_ID = "user_id"
        private val KEY_POINTS = "points"
        private val KEY_LEVEL = "level"
        private val KEY_SCORE = "score"

        @Throws(JSONException::class)
        fun parse(json: JSONObject, profiles: Map<UserId, WebUserShortInfo>): WebGameLeaderboard {
            // getLong throws JSONException when user_id is missing or not a number; the other keys
            // may be absent.
            val userId: UserId = json.getLong(KEY_USER_ID).toUserId()
            val sPoints = json.optString(KEY_POINTS)
            val sLevel = json.optString(KEY_LEVEL)
            val sScore = json.optString(KEY_SCORE)
            var points = 0
            var isPoints = false
            val profile = profiles[userId]
            // The first non-empty field wins, and isPoints stays false only for level: for
            // example, level "7" gives intValue 7 and isPoints false.
            if (!TextUtils.isEmpty(sPoints)) {
                points = parseInt(sPoints)
                isPoints = true
            } else if (!TextUtils.isEmpty(sLevel)) {
                points = parseInt(sLevel)
            } else if (!TextUtils.isEmpty(sScore)) {
                points = parseInt(sScore)
                isPoints = true
            }
            return WebGameLeaderboard(profile, userId, points, 0, isPoints)
        }

        /**
         * Returns 0 for text that is not an Int, such as "12.5" or an out-of-range number.
         */
        fun parseInt(value: String): Int {
            val res: Int
            res = try {
                value.toInt()
            } catch (e: Exception) {
                0
            }
            return res
        }
    }


}
