/*
 * Builds the JSON body for a wallet payment, always with wallet_id.
 */
package com.selmetec.youla.models.dto

import com.selmetec.youla.utils.ktx.toInt

import org.json.JSONObject

class PayWalletParams(
    val useBonus: Boolean,
    val walletId: String
) {
    fun toJson(): JSONObject {
        val json = JSONObject()

        json.put("wallet_id", walletId)

        val useBonusInt = useBonus.toInt()
        // When useBonus maps to 0, use_bonus is left out entirely rather than sent as 0.
        if (useBonusInt != 0) {
            json.put("use_bonus", useBonusInt)
        }

        return json
    }
}
