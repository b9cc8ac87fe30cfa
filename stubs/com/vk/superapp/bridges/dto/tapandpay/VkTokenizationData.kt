// Stand-in for the maker's SuperApp SDK card tokenization data and card network (com.vk.superapp.bridges.dto.tapandpay); its default bridge only passes them on.
package com.vk.superapp.bridges.dto.tapandpay

data class VkTokenizationData(
    val opaquePaymentCard: String,
    val network: VkTokenizationNetworkName,
    val displayName: String? = null,
    val lastDigits: String? = null,
)

enum class VkTokenizationNetworkName {
    MASTERCARD,
    VISA,
    MIR,
}
