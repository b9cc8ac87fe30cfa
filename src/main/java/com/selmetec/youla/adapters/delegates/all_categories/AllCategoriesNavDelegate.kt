/*
 * Adapter delegate for the all-categories navigation row. The Style passed at construction picks
 * one of two layouts. onCreateViewHolder inflates that layout and gives the shared processor to
 * AllCategoriesViewHolder, which sends the click events.
 */
package com.selmetec.youla.adapters.delegates.all_categories

import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.core.R
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.base.utils.ktx.inflate
import org.reactivestreams.Processor

class AllCategoriesNavDelegate(
        private val processor: Processor<UIEvent, UIEvent>,
        style: Style
) : YListDelegate<AllCategoriesNavItem, AllCategoriesViewHolder>() {
    override fun isForViewType(
            item: AdapterItem,
            items: MutableList<AdapterItem>,
            position: Int
    ): Boolean = item is AllCategoriesNavItem

    /**
     * Resolved once, at construction. The when has no else branch, so adding a Style value
     * requires a new branch here.
     */
    private val layoutRes = when (style) {
        Style.Default -> R.layout.list_item_all_categories_nav
        Style.Island -> R.layout.list_item_all_categories_nav_island
    }

    override fun onCreateViewHolder(parent: ViewGroup): AllCategoriesViewHolder =
            AllCategoriesViewHolder(processor, parent.inflate(layoutRes))

    enum class Style {
        Default,
        Island
    }
}
