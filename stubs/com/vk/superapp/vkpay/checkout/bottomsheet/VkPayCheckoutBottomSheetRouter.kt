// Stand-in for the maker's SuperApp SDK VK Pay checkout bottom-sheet router (com.vk.superapp.vkpay.checkout.bottomsheet.VkPayCheckoutBottomSheetRouter): no checkout sheet is shown here, so every move is dropped.
package com.vk.superapp.vkpay.checkout.bottomsheet

import com.vk.superapp.api.dto.checkout.model.VkCheckoutPayMethod
import com.vk.superapp.vkpay.checkout.data.model.PayMethodData
import com.vk.superapp.vkpay.checkout.feature.onboarding.CheckoutOnboardingAgreementData
import com.vk.superapp.vkpay.checkout.feature.success.CheckoutStatusFragment
import com.vk.superapp.vkpay.checkout.feature.success.Status

open class VkPayCheckoutBottomSheetRouter : VkCheckoutRouter() {
    open fun expandBottomSheet() = Unit
    internal override fun navigateToStatusFragment(status: Status, backPressedListener: CheckoutStatusFragment.OnBackPressedListener?) = Unit
    override fun navigateToStandaloneLoader(method: VkCheckoutPayMethod, transactionId: String, tag: String?) = Unit
    override fun navigateToMethod(payMethodData: PayMethodData) = Unit
    override fun navigateToOnboarding() = Unit
    override fun navigateToOffer(offerData: CheckoutOnboardingAgreementData) = Unit
    override fun navigateToWalletCreateSetPin() = Unit
    override fun popBackStack() = Unit
    override fun popToTag(tag: String?) = Unit
    override fun finishCheckoutSuccess() = Unit
    override fun finishCheckoutByClosingDialog() = Unit
}
