// Stand-in for the maker's SuperApp SDK VK Pay checkout settings (com.vk.superapp.vkpay.checkout.config.VkPayCheckoutConfig), from its builder and readers:
// the merchant, the user info source, the environment, the extra payment options and the screen switches.
package com.vk.superapp.vkpay.checkout.config

import com.vk.superapp.api.dto.checkout.model.VkExtraPaymentOptions
import com.vk.superapp.api.dto.checkout.model.VkMerchantInfo
import com.vk.superapp.vkpay.checkout.data.VkCheckoutUserInfo
import com.vk.superapp.vkpay.checkout.feature.verification.PayVerificationInfo

class VkPayCheckoutConfig internal constructor(
    val merchantInfo: VkMerchantInfo,
    internal val userInfoProvider: UserInfoProvider,
    val environment: Environment,
    val extraPaymentOptions: VkExtraPaymentOptions,
    val parentAppId: Int?,
    val hideGooglePay: Boolean,
    val showBonuses: Boolean,
    /** The pin state of the current payment; the pin screens change it. */
    val verificationInfo: PayVerificationInfo = PayVerificationInfo(),
    val nativePayForced: Boolean = false,
) {
    val maskedPhone: String? get() = userInfoProvider.maskedPhone

    /** Where payments go: the real service, or a sandbox with a given user. */
    sealed class Environment {
        class Production : Environment()

        class Sandbox(val userInfo: VkCheckoutUserInfo) : Environment()
    }
}
