/*
 * Holds an order's details read from a JSON answer: item id, status, price, balance, optional
 * icon, title and description, auto-buy flags and a confirm hash.
 */
package com.vk.superapp.api.dto.app

import com.vk.external.miniapp.net.app.WebImage
import com.vk.external.miniapp.net.app.WebPhoto
import org.json.JSONObject

/**
 * Optional strings are null only when their key is absent, and icon is null unless "icon" is an
 * array. A missing number reads as 0 and a missing flag as false. Status is WAITING unless the
 * answer says "loaded".
 */
class WebOrderInfo(
    val orderId: Int,
    val itemId: String,
    val status: Status,
    val description: String?,
    val icon: WebPhoto?,
    val title: String?,
    val balance: Int,
    val price: Int,
    val isAutoBuyEnabled: Boolean,
    val isAutoBuyCheckBoxVisible: Boolean,
    val isAutoBuyChecked: Boolean,
    val confirmHash: String?
) {
    /** Reads orders.createOrder's answer object. */
    constructor(json: JSONObject) : this(
        orderId = json.optInt("order_id"),
        itemId = json.optString("item_id"),
        status = Status.fromString(json.optString("status")),
        description = json.optString("description").takeIf { json.has("description") },
        icon = json.optJSONArray("icon")?.let { WebPhoto(WebImage.parse(it)) },
        title = json.optString("title").takeIf { json.has("title") },
        balance = json.optInt("balance"),
        price = json.optInt("price"),
        isAutoBuyEnabled = json.optBoolean("is_auto_buy_enabled"),
        isAutoBuyCheckBoxVisible = json.optBoolean("is_auto_buy_checkbox_visible"),
        isAutoBuyChecked = json.optBoolean("is_auto_buy_checked"),
        confirmHash = json.optString("confirm_hash").takeIf { json.has("confirm_hash") },
    )
}
