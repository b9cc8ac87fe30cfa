/*
 * Supplies a three-page pager with one payments fragment per filter, in the order all, roubles,
 * bonuses, plus matching titles.
 */
package com.selmetec.youla.features.profile_payments.presentation

import android.content.res.Resources
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.selmetec.youla.R

class ProfilePaymentsViewPagerAdapter(
    fm: FragmentManager,
    resources: Resources
) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int) = when (position) {
        0 -> ProfilePaymentsFragment.getInstance(ProfilePaymentsTab.ALL)
        1 -> ProfilePaymentsFragment.getInstance(ProfilePaymentsTab.ROUBLES)
        2 -> ProfilePaymentsFragment.getInstance(ProfilePaymentsTab.BONUSES)
        else -> throw IllegalArgumentException("position must be in scope [0..2]")
    }

    /**
     * Titles are read once at construction, so they follow the resources passed in at that moment.
     */
    private val allTitle = resources.getString(R.string.all)
    private val roublesTitle = resources.getString(R.string.roubles)
    private val bonusesTitle = resources.getString(R.string.bonuses)

    override fun getPageTitle(position: Int) = when (position) {
        0 -> allTitle
        1 -> roublesTitle
        2 -> bonusesTitle
        else -> throw IllegalArgumentException("position must be in scope [0..2]")
    }

    /**
     * This must agree with the three positions handled in getItem and getPageTitle, because any
     * other position throws.
     */
    override fun getCount() = 3
}
