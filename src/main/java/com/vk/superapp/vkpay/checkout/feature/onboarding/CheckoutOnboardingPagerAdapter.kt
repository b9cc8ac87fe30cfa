/*
 * Pager adapter that gives the onboarding pager one fragment per page data entry. Each fragment is
 * built from the position and its data.
 */
package com.vk.superapp.vkpay.checkout.feature.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

internal class CheckoutOnboardingPagerAdapter(
    activity: FragmentActivity,
    private val pagerItems: List<OnboardingPagerData>
) : FragmentStateAdapter(activity) {

    /**
     * The page count is fixed by the list passed in at construction.
     */
    override fun getItemCount(): Int = pagerItems.size

    /**
     * Called by the pager on demand for each position, which must lie within pagerItems.
     */
    override fun createFragment(position: Int): Fragment =
        CheckoutOnboardingPagerFragment.newInstance(
            position,
            pagerItems[position]
        )
}
