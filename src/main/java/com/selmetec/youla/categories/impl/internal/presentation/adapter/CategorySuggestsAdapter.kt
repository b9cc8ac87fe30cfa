/*
 * Recycler adapter for category suggestions. It registers the same three delegates as
 * CategoryAdapter but uses the Island style for category rows and for the all-categories entry.
 * Both of those receive the shared processor, so clicks on them travel through the same event
 * stream. Padding16Delegate is added without a processor, as in the default adapter.
 */
package com.selmetec.youla.categories.impl.internal.presentation.adapter

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.categories.api.presentation.CategoryAdapterFactory
import com.selmetec.youla.categories.impl.internal.presentation.adapter.allcategories.AllCategoriesNavDelegate
import com.selmetec.youla.categories.impl.internal.presentation.adapter.category.CategoryAdapterDelegate
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.adapters.item.padding.Padding16Delegate
import com.selmetec.youla.presentation.model.AdapterItem

internal class CategorySuggestsAdapter(
    imageLoader: ImageLoader,
    diffConfig: AsyncDifferConfig<AdapterItem>
) : BaseAsyncDifferAdapter(diffConfig) {

    init {
        delegatesManager.apply {
            addDelegate(CategoryAdapterDelegate(
                imageLoader,
                processor,
                CategoryAdapterFactory.Style.Island
            ))
            addDelegate(Padding16Delegate())
            addDelegate(AllCategoriesNavDelegate(processor, CategoryAdapterFactory.Style.Island))
        }
    }
}
