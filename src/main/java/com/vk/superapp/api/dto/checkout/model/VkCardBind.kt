package com.vk.superapp.api.dto.checkout.model

import org.json.JSONObject

/**
 * A card bound to the VK Pay account: its bind id, masked number, expiry and card network.
 */
data class VkCardBind(
    val bindId: String,
    val cardMask: String,
    val expirationDate: String,
    val cardType: CardType
) {

    constructor(jo: JSONObject) : this(
        jo.optString("bind_id"),
        jo.optString("card_mask"),
        jo.optString("expiration_date"),
        CardType.parse(jo.optString("card_type"))
    )

    /**
     * Card network. A network this client does not know is UNKNOWN.
     */
    enum class CardType {
        VISA,
        MASTERCARD,
        MAESTRO,
        MIR,
        UNKNOWN;

        companion object {
            fun parse(value: String?): CardType =
                values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
        }
    }
}
