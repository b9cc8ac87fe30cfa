package com.vk.superapp.api.dto.checkout.response

import com.vk.superapp.api.dto.checkout.model.VkCardBindList
import org.json.JSONObject

/**
 * Start of a checkout: the bound cards, the VK Pay wallet if the user has one, and the screen
 * title. A missing bind list or wallet is null.
 */
class InitResponse(json: JSONObject) : VkCheckoutResponse(json) {

    val bindList: VkCardBindList? = json.optJSONArray("bind_list")?.let(::VkCardBindList)

    val wallet: Wallet? = json.optJSONObject("wallet")?.let(::Wallet)

    val title: String = json.optString("title")

    /**
     * Balances are in the smallest currency unit; a missing one reads as 0.
     */
    class Wallet(json: JSONObject) {
        val balance: Int = json.optInt("balance")
        val bonusBalance: Int = json.optInt("bonus_balance")
        val bonusModeSpend: Boolean = json.optBoolean("bonus_mode_spend")
        val brokerBalance: Int = json.optInt("broker_balance")
    }
}
