/*
 * Delegate that turns CategoryItem entries into CategoryViewHolder rows and picks the row layout
 * either directly or through a Style. Holders get the image loader and the UIEvent processor when
 * they are created. When no inflater is given, as with the Style constructor, each view is
 * inflated from the parent's context.
 */
package com.selmetec.youla.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.item.category.CategoryItem
import com.selmetec.youla.adapters.viewholders.CategoryViewHolder
import com.selmetec.youla.core.R
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider

import org.reactivestreams.Processor

class CategoryAdapterDelegate(
        private val imageLoader: ImageLoaderProvider,
        private val processor: Processor<UIEvent, UIEvent>,
        private val inflater: LayoutInflater?,
        private val layoutRes: Int = R.layout.list_item_main_category
): YListDelegate<CategoryItem, CategoryViewHolder>(){
    /**
     * The style picks the layout; rows are inflated from the parent's context.
     */
    constructor(imageLoader: ImageLoaderProvider, processor: Processor<UIEvent, UIEvent>, style: Style) : this(
        imageLoader,
        processor,
        null,
        when (style) {
            Style.Default -> R.layout.list_item_main_category
            Style.Island -> R.layout.list_item_main_category_island
        }
    )

    override fun onCreateViewHolder(parent: ViewGroup): CategoryViewHolder{
        // For example, with Style.Island the inflater is null, so
        // LayoutInflater.from(parent.context) inflates list_item_main_category_island.
        return CategoryViewHolder(imageLoader, processor, (inflater ?: LayoutInflater.from(parent.context)).inflate(layoutRes, parent, false))
    }

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        // The test is against CategoryItem only, and any other AdapterItem is left to other
        // delegates.
        return item is CategoryItem
    }

    /**
     * Both styles render the same category row with different layouts.
     */
    enum class Style {
        Default,
        Island
    }
}
