/*
 * Collects checkout settings through chained setters, each storing one value and returning the
 * same builder, then turns them into a VkPayCheckoutConfig in build(). Until changed, the
 * environment is Production, there is no parent app id, extra options are defaults and all three
 * flags are false. build() reads the current state each time it is called, so settings made after
 * a build only affect later builds.
 */
package com.vk.superapp.vkpay.checkout.config

import com.vk.superapp.api.dto.checkout.model.VkExtraPaymentOptions
import com.vk.superapp.api.dto.checkout.model.VkMerchantInfo
import com.vk.superapp.vkpay.checkout.config.VkPayCheckoutConfig.Environment
import com.vk.superapp.vkpay.checkout.config.VkPayCheckoutConfig.Environment.Production
import com.vk.superapp.vkpay.checkout.config.VkPayCheckoutConfig.Environment.Sandbox

class VkPayCheckoutConfigBuilder(merchantConfiguration: VkMerchantInfo) {

    private val merchantInfo: VkMerchantInfo = merchantConfiguration
    private var parentAppId: Int? = null
    private var environment: Environment = Production()
    private var extraPaymentOptions: VkExtraPaymentOptions = VkExtraPaymentOptions()
    private var googlePayHidden: Boolean = false
    private var bonusesVisible: Boolean = false
    private var nativePayForced: Boolean = false

    fun build(): VkPayCheckoutConfig {
        // The cast is needed because environment is a mutable property, which Kotlin will not
        // smart-cast; Sandbox passes its userInfo, Production takes none.
        val userInfoProvider = when (environment) {
            is Sandbox -> SandboxUserInfoProvider((environment as Sandbox).userInfo)
            is Production -> ProductionUserInfoProvider()
        }
        return VkPayCheckoutConfig(
            merchantInfo,
            userInfoProvider,
            environment,
            extraPaymentOptions,
            parentAppId,
            googlePayHidden,
            bonusesVisible,
            nativePayForced = nativePayForced
        )
    }

    fun forceNativePay(forceNativePay: Boolean): VkPayCheckoutConfigBuilder {
        this.nativePayForced = forceNativePay
        return this
    }

    /**
     * Calling hideGooglePay() with no argument sets the flag to false, showing Google Pay.
     */
    fun hideGooglePay(hideGooglePay: Boolean = false): VkPayCheckoutConfigBuilder {
        this.googlePayHidden = hideGooglePay
        return this
    }

    fun setEnvironment(environment: Environment): VkPayCheckoutConfigBuilder {
        this.environment = environment
        return this
    }

    fun setExtraOptions(extraPaymentOptions: VkExtraPaymentOptions): VkPayCheckoutConfigBuilder {
        this.extraPaymentOptions = extraPaymentOptions
        return this
    }

    /**
     * Once set, the id cannot be reset to null here.
     */
    fun setParentAppId(parentAppId: Int): VkPayCheckoutConfigBuilder {
        this.parentAppId = parentAppId
        return this
    }

    fun showBonuses(showBonuses: Boolean): VkPayCheckoutConfigBuilder {
        this.bonusesVisible = showBonuses
        return this
    }
}
