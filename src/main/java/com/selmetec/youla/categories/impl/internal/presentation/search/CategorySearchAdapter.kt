/*
 * Recycler adapter for the category search list, built from BaseAdapter's delegate manager. The ad
 * and category delegates receive the image loader and the base adapter's processor.
 * SearchTabCategoryFragment subscribes to this adapter's events stream and passes everything it
 * emits to CategorySearchVm.
 */
package com.selmetec.youla.categories.impl.internal.presentation.search

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.categories.api.presentation.CategoryAdapterFactory
import com.selmetec.youla.categories.impl.internal.presentation.adapter.ad.CategoriesAdAdapterDelegate
import com.selmetec.youla.categories.impl.internal.presentation.adapter.category.CategoryAdapterDelegate
import com.selmetec.youla.categories.impl.internal.presentation.adapter.header.CategoryGroupHeaderAdapterDelegate
import com.selmetec.youla.categories.impl.internal.presentation.adapter.separator.CategoriesSeparatorAdapterDelegate
import com.selmetec.youla.categories.impl.internal.presentation.adapter.separator.CategorySeparatorAdapterDelegate
import com.selmetec.youla.presentation.adapters.BaseAdapter

class CategorySearchAdapter(imageLoader: ImageLoader) : BaseAdapter() {

    /**
     * Registers one delegate per row kind: the ad, two separate separator types, category rows in
     * the Default style, and group headers. Only the ad, categories-separator and category
     * delegates are given the processor.
     */
    init {
        delegatesManager.addDelegate(CategoriesAdAdapterDelegate(imageLoader, processor))
        delegatesManager.addDelegate(CategoriesSeparatorAdapterDelegate(processor))
        delegatesManager.addDelegate(
            CategoryAdapterDelegate(
                imageLoader = imageLoader,
                processor = processor,
                style = CategoryAdapterFactory.Style.Default
            )
        )
        delegatesManager.addDelegate(CategorySeparatorAdapterDelegate())
        delegatesManager.addDelegate(CategoryGroupHeaderAdapterDelegate())
    }
}
