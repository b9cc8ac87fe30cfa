/*
 * Turns one subscription entry from a JSON object into a read-only record that is Parcelable, so
 * it can be passed between Android components. The companion parse reads every field with opt
 * getters. Absent keys therefore give 0, false or an empty string rather than throwing. The
 * cancellation flag comes from the text of the cancel reason and is not read as a field of its
 * own.
 */
package com.vk.superapp.api.dto.app

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * Parcelize generates the Parcelable writing and reading code from the constructor properties.
 */
@Parcelize
class GameSubscription(
    val id: Int,
    val itemId: String,
    val status: String,
    val price: Int,
    val period: Int,
    val createTime: Long,
    val updateTime: Long,
    val periodStartTime: Long,
    val iconUrl: String,
    val title: String,
    val applicationName: String,
    val expireTime: Long,
    val trialExpireTime: Long,
    val appId: Int,
    val isCancelled: Boolean,
    val isGame: Boolean,
    val nextBillTime: Long? = null,
): Parcelable {
    companion object {
        fun parse(json: JSONObject): GameSubscription {
            val id = json.optInt("id")
            val itemId = json.optString("item_id")
            val status = json.optString("status")
            val price = json.optInt("price")
            val period = json.optInt("period")
            // Time fields are read as Long, and a missing key gives 0.
            val createTime = json.optLong("create_time")
            val updateTime = json.optLong("update_time")
            val periodStartTime = json.optLong("period_start_time")
            // The icon URL comes from the "photo_url" key.
            val iconUrl = json.optString("photo_url")
            val title = json.optString("title")
            val applicationName = json.optString("application_name")
            val expireTime = json.optLong("expire_time")
            val trialExpireTime = json.optLong("trial_expire_time")
            val appId = json.optInt("app_id")
            val cancelReason = json.optString("cancel_reason")
            // optString gives "" for a missing key, so a subscription counts as cancelled only
            // when cancel_reason holds non-blank text.
            val isCancelled = cancelReason.isNullOrBlank().not()
            val isGame = json.optBoolean("is_game", false)
            // optLong gives 0 rather than null for a missing key, so parse always passes a number
            // here. A null nextBillTime arises only from direct construction.
            val nextBillTime = json.optLong("next_bill_time")
            return GameSubscription(
                id = id,
                itemId = itemId,
                status = status,
                price = price,
                period = period,
                createTime = createTime,
                updateTime = updateTime,
                periodStartTime = periodStartTime,
                iconUrl = iconUrl,
                title = title,
                applicationName = applicationName,
                expireTime = expireTime,
                trialExpireTime = trialExpireTime,
                appId = appId,
                isCancelled = isCancelled,
                isGame = isGame,
                nextBillTime = nextBillTime
            )
        }
    }
}
