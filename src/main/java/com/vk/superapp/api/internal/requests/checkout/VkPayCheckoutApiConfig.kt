package com.vk.superapp.api.internal.requests.checkout

/**
 * What the VK Pay checkout requests need to know: where each call goes, and whether payments are
 * signed for the test merchant.
 */
class VkPayCheckoutApiConfig(
    val apiRouter: VkPayCheckoutApiRouter,
    val useTestMerchant: Boolean = false
)

/**
 * The address of each VK Pay checkout call. The host app supplies it.
 */
interface VkPayCheckoutApiRouter {
    val initUrl: String
    val payUrl: String
    val tokenCreateUrl: String
    val transactionStatusUrl: String
    val walletCreateUrl: String
    val pinSetUrl: String
    val pinForgotUrl: String
    val pinCheckCodeUrl: String
    val cardDeleteUrl: String
    val calculateAmountsUrl: String
    val setBonusModeUrl: String
    val merchantSignatureUrl: String
}
