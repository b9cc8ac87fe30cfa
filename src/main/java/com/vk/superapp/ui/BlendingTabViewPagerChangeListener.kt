/*
 * Sets the text blend ratio of each tab whose custom view is a BlendingTabView from ViewPager
 * scroll progress, so the outgoing and incoming pages cross-fade and every other such tab is set
 * to zero.
 */
package com.vk.superapp.ui

import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

class BlendingTabViewPagerChangeListener(
    private val tabLayout: TabLayout
) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        for (tabIndex in 0 until tabLayout.tabCount) {
            val blendingTabView = tabLayout.getTabAt(tabIndex)?.customView as? BlendingTabView
            // Example: position 0 with offset 0.25 gives tab 0 a ratio of 0.75 and tab 1 a ratio
            // of 0.25; tabs without a BlendingTabView are skipped.
            blendingTabView?.textBlendRatio = when (tabIndex) {
                position -> 1 - positionOffset
                position + 1 -> positionOffset
                else -> 0f
            }
        }
    }
}
