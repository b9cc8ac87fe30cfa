/*
 * Builds the categories list adapter by registering five row delegates with the base adapter's
 * delegates manager. The ad, separator and category delegates get the base adapter's processor, so
 * their rows can push UI events into it. The ad and category delegates also get the image loader
 * for row images, and the category rows use the default style.
 */
package com.selmetec.youla.categories.presentation.adapter

import com.selmetec.youla.adapters.BaseAdapter
import com.selmetec.youla.adapters.delegates.CategoryAdapterDelegate
import com.selmetec.youla.adapters.delegates.CategoryGroupHeaderAdapterDelegate
import com.selmetec.youla.adapters.delegates.CategorySeparatorAdapterDelegate
import com.selmetec.youla.categories.presentation.adapter.delegate.CategoriesAdAdapterDelegate
import com.selmetec.youla.categories.presentation.adapter.delegate.CategoriesSeparatorAdapterDelegate
import com.selmetec.youla.providers.ImageLoaderProvider

class CategoryAdapter(
    imageLoaderProvider: ImageLoaderProvider,
) : BaseAdapter() {
    init {
        delegatesManager.apply {
            addDelegate(CategoriesAdAdapterDelegate(imageLoaderProvider, processor))
            addDelegate(CategoriesSeparatorAdapterDelegate(processor))
            addDelegate(CategoryAdapterDelegate(imageLoaderProvider, processor, CategoryAdapterDelegate.Style.Default))
            addDelegate(CategorySeparatorAdapterDelegate())
            addDelegate(CategoryGroupHeaderAdapterDelegate())
        }
    }
}
