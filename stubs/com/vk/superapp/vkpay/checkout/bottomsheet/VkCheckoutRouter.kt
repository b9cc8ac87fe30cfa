// Stand-in for the maker's SuperApp SDK VK Pay checkout navigation (com.vk.superapp.vkpay.checkout.bottomsheet.VkCheckoutRouter), the moves the checkout screens ask for.
package com.vk.superapp.vkpay.checkout.bottomsheet

import com.vk.superapp.api.dto.checkout.model.VkCheckoutPayMethod
import com.vk.superapp.vkpay.checkout.data.model.PayMethodData
import com.vk.superapp.vkpay.checkout.feature.onboarding.CheckoutOnboardingAgreementData
import com.vk.superapp.vkpay.checkout.feature.success.CheckoutStatusFragment
import com.vk.superapp.vkpay.checkout.feature.success.Status

abstract class VkCheckoutRouter {
    internal abstract fun navigateToStatusFragment(status: Status, backPressedListener: CheckoutStatusFragment.OnBackPressedListener? = null)
    abstract fun navigateToStandaloneLoader(method: VkCheckoutPayMethod, transactionId: String, tag: String?)
    abstract fun navigateToMethod(payMethodData: PayMethodData)
    abstract fun navigateToOnboarding()
    abstract fun navigateToOffer(offerData: CheckoutOnboardingAgreementData)
    abstract fun navigateToWalletCreateSetPin()
    abstract fun popBackStack()
    abstract fun popToTag(tag: String?)
    abstract fun finishCheckoutSuccess()
    abstract fun finishCheckoutByClosingDialog()
}
