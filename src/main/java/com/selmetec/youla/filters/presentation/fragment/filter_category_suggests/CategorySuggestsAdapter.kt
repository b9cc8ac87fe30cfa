/*
 * Builds the list adapter for the category suggestions sheet by registering delegates on the
 * differ-based base adapter: category cards, a 16 padding spacer and an all-categories navigation
 * row. The category and navigation delegates both receive the adapter's shared processor and the
 * Island style.
 */
package com.selmetec.youla.filters.presentation.fragment.filter_category_suggests

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.adapters.delegates.CategoryAdapterDelegate
import com.selmetec.youla.adapters.delegates.all_categories.AllCategoriesNavDelegate
import com.selmetec.youla.adapters.item.padding.Padding16Delegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider

class CategorySuggestsAdapter(
    imageLoader: ImageLoaderProvider,
    diffConfig: AsyncDifferConfig<AdapterItem>
) : BaseAsyncDifferAdapter(diffConfig = diffConfig) {
    init {
        delegatesManager.run {
            addDelegate(
                CategoryAdapterDelegate(
                    imageLoader,
                    processor,
                    CategoryAdapterDelegate.Style.Island
                )
            )
            // The spacer delegate needs no dependencies; it handles the Padding16Item the fragment
            // puts between the categories and the navigation row.
            addDelegate(
                Padding16Delegate()
            )
            addDelegate(
                AllCategoriesNavDelegate(
                    processor,
                    AllCategoriesNavDelegate.Style.Island
                )
            )
        }
    }
}
