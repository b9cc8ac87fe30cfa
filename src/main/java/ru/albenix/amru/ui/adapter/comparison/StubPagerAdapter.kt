/*
 * Fills a comparison pager with empty placeholder views; page sizing, removal and view matching
 * come from the base class.
 */
package ru.albenix.amru.ui.adapter.comparison

import android.view.View
import android.view.ViewGroup

class StubPagerAdapter(
        pagerWidth: Int, pagerPadding: Int, columnWidth: Float
) : ComparisonPagerAdapter(pagerWidth, pagerPadding, columnWidth) {

    override fun instantiateItem(container: ViewGroup, position: Int): View {
        val view = View(container.context)
        container.addView(view)
        return view
    }
}
