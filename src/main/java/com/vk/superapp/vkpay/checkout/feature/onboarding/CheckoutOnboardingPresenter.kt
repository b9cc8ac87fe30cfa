/*
 * Drives the checkout onboarding screen. It builds the view data from the repository's pages and a
 * checkbox text with a clickable agreement span, and remembers whether the last page is showing.
 * That flag decides whether unchecking the box turns the proceed button off. Proceed and agreement
 * clicks are routed to the PIN setup and offer screens.
 */
package com.vk.superapp.vkpay.checkout.feature.onboarding

import com.vk.superapp.vkpay.checkout.R
import com.vk.superapp.vkpay.checkout.VkPayCheckout
import com.vk.superapp.vkpay.checkout.bottomsheet.VkCheckoutRouter
import com.vk.superapp.vkpay.checkout.data.CheckoutOnboardingRepository
import com.vk.superapp.vkpay.checkout.util.SpanUtils

/**
 * Реализация [CheckoutOnboardingContract.Presenter].
 */
internal class CheckoutOnboardingPresenter(
    private val view: CheckoutOnboardingContract.View,
    private val onboardingRepository: CheckoutOnboardingRepository,
    private val router: VkCheckoutRouter = VkPayCheckout.router,
) : CheckoutOnboardingContract.Presenter {

    /**
     * Set by onPageScrolled and read by onCheckboxClicked; it stays false until the view reports
     * the last page.
     */
    private var lastPageScrolled: Boolean = false

    override fun initOnboardingView() {
        // Without a context the span can't be built, so the view gets no data at all.
        val safeContext = view.context ?: return
        val checkboxString = SpanUtils.createClickableSpan(
            safeContext,
            R.string.vk_pay_checkout_onboarding_checkbox_text,
            R.string.vk_pay_checkout_bind_card_terms_target,
            R.attr.vk_text_link,
            this@CheckoutOnboardingPresenter::onAgreementTextClicked
        )
        val pages = onboardingRepository.getOnboardingData()
        val viewData = CheckoutOnboardingViewData(
            pages = pages,
            checkboxString = checkboxString
        )
        view.setOnboardingView(viewData)
    }

    override fun onPageScrolled(isLastPage: Boolean) {
        lastPageScrolled = isLastPage
        // The two branches cover both values of the flag, so exactly one view callback runs on
        // each scroll report.
        when {
            isLastPage -> view.toLastPageScrolled()
            isLastPage.not() -> view.fromLastPageScrolled()
        }
    }

    override fun onCheckboxClicked(isChecked: Boolean) {
        // Checking always activates the button, whatever page is shown; unchecking away from the
        // last page leaves the button as it is.
        if (isChecked) {
            view.activateProceedButton()
        } else if (isChecked.not() && lastPageScrolled) {
            view.deactivateProceedButton()
        }
    }

    override fun onProceedButtonClicked(pagesLeft: Int) {
        // A value of 1 means the current page is the final one, e.g. page 3 of 3, so proceeding
        // leaves onboarding; otherwise the view scrolls on.
        if (pagesLeft == 1) {
            router.navigateToWalletCreateSetPin()
        } else {
            view.scrollFurther()
        }
    }

    /**
     * Also reached from the clickable span built in initOnboardingView.
     */
    override fun onAgreementTextClicked() {
        val offerData = onboardingRepository.getAgreementData()
        router.navigateToOffer(offerData)
    }
}
