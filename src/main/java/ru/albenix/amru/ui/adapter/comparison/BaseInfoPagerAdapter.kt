/*
 * Builds one comparison page per advert from a data-bound layout. Each page gets the advert, its
 * position, click handlers and a photo size derived from the page width. The close handler logs an
 * analytics event and removes the advert from the comparator by id.
 */
package ru.albenix.amru.ui.adapter.comparison

import android.content.Context
import android.view.View
import android.view.ViewGroup

import ru.albenix.amru.R
import ru.albenix.amru.databinding.ItemComparisonBaseInfoBinding
import ru.albenix.amru.model.Advert
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.ui.listener.OnAdvertClickListener
import ru.albenix.amru.utils.inflate

class BaseInfoPagerAdapter(
        pagerWidth: Int,
        pagerPadding: Int,
        private val colWidth: Float,
        private val adverts: List<Advert>,
        private val advertInfoClickListener: OnAdvertClickListener
): ComparisonPagerAdapter(pagerWidth, pagerPadding, colWidth) {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = inflate<ItemComparisonBaseInfoBinding>(R.layout.item_comparison_base_info, container).apply {
            this.position = position
            photoWidth = getPhotoWidth(root.context)
            photoHeight = getPhotoHeight(root.context)
            advert = adverts[position]
            advertInfoClick = advertInfoClickListener
            closeClick = View.OnClickListener {
                Registry.registry().analytics.comparison.viewAdsDelete()
                // adverts[position] is read at click time, from the list given at construction.
                comparator.remove(adverts[position].id)
            }
        }
        return binding.root
    }

    private fun getPhotoWidth(context: Context): Int {
        // Photo width is the page width less one padding dimension. For example, a 400 px page
        // with 16 px padding gives 384.
        return pageWidthPx - context.resources.getDimensionPixelSize(R.dimen.default_padding_less_but_not_small)
    }

    private fun getPhotoHeight(context: Context): Int {
        // Height is 70% of the width, truncated, so a width of 384 gives 268.
        return (getPhotoWidth(context) * 0.7).toInt()
    }
}
