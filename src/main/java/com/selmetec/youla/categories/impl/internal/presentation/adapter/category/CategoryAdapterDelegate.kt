/*
 * Supplies list rows for CategoryItem entries: it claims any item of that type and builds each
 * CategoryViewHolder from a layout chosen once by style. It passes the shared image loader and
 * processor to every holder, which binds the item data and reports taps through that processor.
 */
package com.selmetec.youla.categories.impl.internal.presentation.adapter.category

import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.categories.api.presentation.CategoryAdapterFactory
import com.selmetec.youla.categories.api.presentation.model.CategoryItem
import com.selmetec.youla.categories.impl.R
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

internal class CategoryAdapterDelegate(
    private val imageLoader: ImageLoader,
    private val processor: Processor<UIEvent, UIEvent>,
    style: CategoryAdapterFactory.Style
) : YListDelegate<CategoryItem, CategoryViewHolder>() {

    /**
     * Fixed at construction. Each layout must contain the view ids CategoryViewHolder looks up,
     * because its non-null fields are filled by findViewById when the holder is built.
     */
    private val layoutRes: Int = when (style) {
        CategoryAdapterFactory.Style.Default -> R.layout.list_item_main_category
        CategoryAdapterFactory.Style.Island -> R.layout.list_item_main_category_island
    }

    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean {
        return item is CategoryItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): CategoryViewHolder {
        return CategoryViewHolder(
            imageLoader = imageLoader,
            processor = processor,
            itemView = parent.inflate(layoutRes, false)
        )
    }

}
