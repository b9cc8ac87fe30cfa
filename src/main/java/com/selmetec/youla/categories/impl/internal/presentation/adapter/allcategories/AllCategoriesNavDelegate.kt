/*
 * Supplies list rows for AllCategoriesNavItem entries: it claims any item of that type and builds
 * an AllCategoriesViewHolder from a layout picked once by the style given at construction. The
 * shared processor goes unchanged to every holder it creates, so clicks from these rows reach
 * whoever subscribes to that processor.
 */
package com.selmetec.youla.categories.impl.internal.presentation.adapter.allcategories

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.categories.api.presentation.CategoryAdapterFactory
import com.selmetec.youla.categories.api.presentation.model.AllCategoriesNavItem
import com.selmetec.youla.categories.impl.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

internal class AllCategoriesNavDelegate(
    private val processor: Processor<UIEvent, UIEvent>,
    style: CategoryAdapterFactory.Style
) : YListDelegate<AllCategoriesNavItem, AllCategoriesViewHolder>() {

    /**
     * Chosen once per delegate, and the when covers every Style value, so a different style needs
     * a new delegate.
     */
    private val layoutRes: Int = when (style) {
        CategoryAdapterFactory.Style.Default -> R.layout.list_item_all_categories_nav
        CategoryAdapterFactory.Style.Island -> R.layout.list_item_all_categories_nav_island
    }

    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean {
        return item is AllCategoriesNavItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): AllCategoriesViewHolder {
        return AllCategoriesViewHolder(
            processor = processor,
            itemView = parent.inflate(layoutRes, false)
        )
    }

}
