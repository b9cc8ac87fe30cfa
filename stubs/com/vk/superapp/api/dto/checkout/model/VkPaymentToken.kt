// Stand-in for the maker's SuperApp SDK checkout payment token (com.vk.superapp.api.dto.checkout.model.VkPaymentToken), from its callers:
// a token from an outside wallet and the kind of wallet that issued it.
package com.vk.superapp.api.dto.checkout.model

data class VkPaymentToken(
    val token: String,
    val type: TokenType,
) {
    enum class TokenType { GOOGLE_PAY }
}
