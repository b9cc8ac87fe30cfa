/*
 * Sets the text blend ratio of each tab whose custom view is a BlendingTabView from ViewPager2
 * scroll progress, so the page being left and the page being entered cross-fade and every other
 * such tab is set to zero.
 */
package com.vk.superapp.ui

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

class BlendingTabViewPager2ChangeListener(
    private val tabLayout: TabLayout
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        for (tabIndex in 0 until tabLayout.tabCount) {
            val blendingTabView = tabLayout.getTabAt(tabIndex)?.customView as? BlendingTabView
            // Example: position 2 with offset 0.3 gives tab 2 a ratio of 0.7 and tab 3 a ratio of
            // 0.3; the two ratios always sum to 1.
            blendingTabView?.textBlendRatio = when (tabIndex) {
                position -> 1 - positionOffset
                position + 1 -> positionOffset
                else -> 0f
            }
        }
    }
}
