/*
 * Recycler adapter for the default category list. It registers three delegates on the base class's
 * delegatesManager, and each delegate renders the AdapterItems it claims. Category rows and the
 * all-categories entry receive the shared processor and the Default style, so their events reach
 * whoever subscribes to it. Padding rows get no processor.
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

internal class CategoryAdapter(
    imageLoader: ImageLoader,
    diffConfig: AsyncDifferConfig<AdapterItem>
) : BaseAsyncDifferAdapter(diffConfig) {

    init {
        delegatesManager.apply {
            // This is the same delegate set as CategorySuggestsAdapter; only the style passed here
            // differs.
            addDelegate(CategoryAdapterDelegate(
                imageLoader,
                processor,
                CategoryAdapterFactory.Style.Default
            ))
            addDelegate(Padding16Delegate())
            addDelegate(AllCategoriesNavDelegate(processor, CategoryAdapterFactory.Style.Default))
        }
    }
}
