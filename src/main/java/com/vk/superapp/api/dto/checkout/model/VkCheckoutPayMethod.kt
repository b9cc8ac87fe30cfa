/*
 * Lists checkout payment methods, each paired with the string value it stands for.
 */
package com.vk.superapp.api.dto.checkout.model

enum class VkCheckoutPayMethod(val value: String) {

    WALLET("wallet"),
    WALLET_BIND_ID("wallet_bind_id"),
    WALLET_NEW_CARD("wallet_card_data"),
    BIND_ID("bind_id"),
    NEW_CARD("card_data"),
    TOKEN("token");

}
