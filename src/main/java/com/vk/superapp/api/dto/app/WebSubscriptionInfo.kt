/*
 * Holds a subscription order's fields, built from a JSON object by the companion's parse and
 * written to a Parcel by Parcelize-generated code.
 */
package com.vk.superapp.api.dto.app

import android.os.Parcelable
import com.vk.external.miniapp.net.app.WebPhoto
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties, so each new field must be a
 * parcelable type and changes the parcel layout.
 */
@Parcelize
class WebSubscriptionInfo(
    val orderId: Int,
    val itemId: String,
    val status: Status,
    val icon: WebPhoto?,
    val title: String?,
    val balance: Int,
    val price: Int,
    val trialDuration: Int,
    val isAutoBuyEnabled: Boolean,
    val isAutoBuyChecked: Boolean,
    val confirmHash: String?,
    val period: Int,
    val expireTime: Long,
    val description: String?
) : Parcelable {
    /**
     * Missing numeric and boolean keys become 0 or false; title, confirmHash and description are
     * null only when their key is absent. A present empty string stays empty, and icon is null
     * unless "icon" is an array.
     */
    companion object {
        /** Reads the subscription object of orders.createSubscription / orders.resumeSubscription. */
        fun parse(json: org.json.JSONObject): WebSubscriptionInfo = WebSubscriptionInfo(
            orderId = json.optInt("order_id"),
            itemId = json.optString("item_id"),
            status = Status.fromString(json.optString("status")),
            icon = json.optJSONArray("icon")?.let { WebPhoto(com.vk.external.miniapp.net.app.WebImage.parse(it)) },
            title = json.optString("title").takeIf { json.has("title") },
            balance = json.optInt("balance"),
            price = json.optInt("price"),
            trialDuration = json.optInt("trial_duration"),
            isAutoBuyEnabled = json.optBoolean("is_auto_buy_enabled"),
            isAutoBuyChecked = json.optBoolean("is_auto_buy_checked"),
            confirmHash = json.optString("confirm_hash").takeIf { json.has("confirm_hash") },
            period = json.optInt("period"),
            expireTime = json.optLong("expire_time"),
            description = json.optString("description").takeIf { json.has("description") },
        )
    }
}
