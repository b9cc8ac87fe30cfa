// Stand-in for the maker's SuperApp SDK checkout extra options (com.vk.superapp.api.dto.checkout.model.VkExtraPaymentOptions), from its callers:
// extra named values the host app adds to a payment; none by default.
package com.vk.superapp.api.dto.checkout.model

data class VkExtraPaymentOptions(
    val options: Map<String, String> = emptyMap(),
)
