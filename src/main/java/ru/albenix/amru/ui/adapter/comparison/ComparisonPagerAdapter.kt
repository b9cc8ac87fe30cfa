/*
 * Base pager adapter that sizes comparison columns. The page count comes from the shared
 * comparator. Each page gets columnWidth as a fraction of the pager width minus padding, and the
 * last page absorbs the leftover.
 */
package ru.albenix.amru.ui.adapter.comparison

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.service.advert.AdvertComparator

abstract class ComparisonPagerAdapter(
        pagerWidthWithoutPadding: Int, pagerPadding: Int, private val columnWidth: Float
) : PagerAdapter() {
    protected val comparator: AdvertComparator = Registry.registry().advertComparator
    private val pagerWidth = (pagerWidthWithoutPadding - pagerPadding).toFloat()
    /**
     * The last column gets the remainder plus one full column. For example, a width of 1000 and a
     * column of 300 give 100 + 300 = 400.
     */
    private val lastColumnWidth = pagerWidth % columnWidth + columnWidth

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) =
            container.removeView(obj as View)

    override fun getCount() = comparator.size()

    /**
     * With exactly two columns each takes half the pager. Otherwise widths become fractions of
     * pagerWidth.
     */
    override fun getPageWidth(position: Int) =
            if (count == 2) .5f
            else getColumnWidth(position)/pagerWidth

    private fun getColumnWidth(position: Int) =
            if (position == count - 1) lastColumnWidth
            else columnWidth

    override fun isViewFromObject(view: View, obj: Any) = view === obj

    protected val pageWidthPx get() = (if (count == 2) pagerWidth/2 else columnWidth).toInt()
}
