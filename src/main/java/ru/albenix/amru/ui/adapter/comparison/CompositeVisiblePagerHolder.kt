/*
 * Forwards pager add and remove calls to each wrapped holder in list order, so several holders
 * track the same pagers.
 */
package ru.albenix.amru.ui.adapter.comparison

import androidx.viewpager.widget.ViewPager

data class CompositeVisiblePagerHolder(val holders: List<ComparisonAdapter.VisiblePagerHolder>)
    : ComparisonAdapter.VisiblePagerHolder {
    override fun addPager(viewPager: ViewPager) = holders.forEach { it.addPager(viewPager) }

    override fun removePager(viewPager: ViewPager) = holders.forEach { it.removePager(viewPager) }

    companion object {
        /**
         * Exposed as static so Java callers can pass holders as varargs.
         */
        @JvmStatic
        fun composite(vararg holders: ComparisonAdapter.VisiblePagerHolder)
                = CompositeVisiblePagerHolder(holders.asList())
    }
}
