/*
 * Backs a three-page pager of payment lists: positions 0, 1 and 2 map to the ALL, ROUBLES and
 * BONUSES tabs in both getItem and getPageTitle, and getCount fixes the page count at three, so
 * all three methods must change together.
 */
package com.selmetec.youla.adapters.viewpager

import android.content.res.Resources

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.selmetec.youla.ProfilePaymentsTab
import com.selmetec.youla.R
import com.selmetec.youla.fragments.ProfilePaymentsFragment

class ProfilePaymentsViewPagerAdapter(
    fm: FragmentManager,
    resources: Resources
) : FragmentPagerAdapter(fm) {

    /**
     * Titles are read from resources once, when the adapter is built, and reused for every
     * getPageTitle call.
     */
    private val all: String = resources.getString(R.string.all)
    private val roubles: String = resources.getString(R.string.roubles)
    private val bonuses: String = resources.getString(R.string.bonuses)

    /**
     * Each call builds a new fragment for the tab; any position outside 0..2 throws
     * IllegalArgumentException instead of returning a default page.
     */
    override fun getItem(position: Int): ProfilePaymentsFragment {
        return when (position) {
            0 -> ProfilePaymentsFragment.getInstance(ProfilePaymentsTab.ALL)
            1 -> ProfilePaymentsFragment.getInstance(ProfilePaymentsTab.ROUBLES)
            2 -> ProfilePaymentsFragment.getInstance(ProfilePaymentsTab.BONUSES)
            else -> throw IllegalArgumentException("position must be in scope [0..2]")
        }
    }

    override fun getPageTitle(position: Int): String {
        return when (position) {
            0 -> all
            1 -> roubles
            2 -> bonuses
            else -> throw IllegalArgumentException("position must be in scope [0..2]")
        }
    }

    override fun getCount() = 3

}
