/*
 * Builds the JSON params for a wallet payment from a wallet id and a bonus flag.
 */
package com.selmetec.youla.payment_services.models.domain

import com.selmetec.youla.base.utils.ktx.toInt
import org.json.JSONObject

class PayWalletParams(
    val walletId: String,
    val useBonus: Boolean = false
) {
    /**
     * builds json params
     */
    fun toJson(): JSONObject =
        JSONObject().apply {
            put("wallet_id", walletId)
            // As in the phone params, use_bonus appears only when the flag is true.
            if (useBonus) put("use_bonus", useBonus.toInt())
        }
}
