/*
 * View and presenter pair for the checkout onboarding screen. The presenter receives page scrolls,
 * proceed clicks, agreement taps and checkbox changes, and drives the view through the proceed
 * button state, paging and the last-page transitions.
 */
package com.vk.superapp.vkpay.checkout.feature.onboarding

import com.vk.superapp.core.ui.mvp.BaseScreenContract

internal interface CheckoutOnboardingContract {
    
    interface View : BaseScreenContract.View<Presenter> {

        fun setOnboardingView(data: CheckoutOnboardingViewData)

        fun activateProceedButton()

        fun deactivateProceedButton()

        fun scrollFurther()

        fun toLastPageScrolled()

        fun fromLastPageScrolled()
    }

    interface Presenter : BaseScreenContract.Presenter {

        fun initOnboardingView()

        fun onPageScrolled(isLastPage: Boolean)

        /**
         * pagesLeft is the number of pages still to show, so the presenter can choose between
         * scrolling further and proceeding.
         */
        fun onProceedButtonClicked(pagesLeft: Int)

        fun onAgreementTextClicked()

        fun onCheckboxClicked(isChecked: Boolean)
    }
}
