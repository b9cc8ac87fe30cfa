package com.vk.superapp.api.dto.checkout.model

/**
 * The merchant a checkout pays: its id and the signature of the order, which a test merchant gets
 * from the signature service before paying.
 */
data class VkMerchantInfo(
    val merchantId: Int,
    val signature: String? = null
) {
    val merchantSignature: String? get() = signature
}
