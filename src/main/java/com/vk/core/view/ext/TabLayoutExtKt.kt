/*
 * Strips tooltip text from every tab view of a TabLayout, once when called and again each time a
 * tab is selected.
 */
package com.vk.core.view.ext

import androidx.appcompat.widget.TooltipCompat
import com.google.android.material.tabs.TabLayout

private fun clearTabTooltips(layout: TabLayout) {
    for (i in 0 until layout.tabCount) {
        // getTabAt can return null, and those indices are skipped.
        layout.getTabAt(i)?.let { tab ->
            TooltipCompat.setTooltipText(tab.view, null)
        }
    }
}

fun TabLayout.addDisableTabLayoutTooltipsListener() {
    clearTabTooltips(this)
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // Clears every tab, not only the selected one, so tabs added after the initial call
            // lose their tooltips at the next selection.
            clearTabTooltips(this@addDisableTabLayoutTooltipsListener)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

        override fun onTabReselected(tab: TabLayout.Tab?) = Unit
    })
}
