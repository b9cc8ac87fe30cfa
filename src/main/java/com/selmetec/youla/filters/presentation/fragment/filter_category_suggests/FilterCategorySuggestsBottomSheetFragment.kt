/*
 * Shows suggested categories in a bottom-sheet list, reading its input from the arguments bundle
 * written by createFilterCategorySuggestsBottomSheetFragment. On view creation it decorates the
 * RecyclerView and attaches a CategorySuggestsAdapter. It then maps the parcelled categories to
 * items, appends a spacer and an all-categories row, and forwards adapter events to the injected
 * FastFiltersFragment. The injected fields must be set before onViewCreated, because the adapter
 * is built from them there.
 */
package com.selmetec.youla.filters.presentation.fragment.filter_category_suggests

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.adapters.AdapterItemAsyncDiffConfig
import com.selmetec.youla.adapters.delegates.all_categories.AllCategoriesNavItem
import com.selmetec.youla.adapters.item.category.CategoryItem
import com.selmetec.youla.adapters.item.category.categoryItemDecoration
import com.selmetec.youla.adapters.item.padding.Padding16Item
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.filters.R
import com.selmetec.youla.filters.presentation.fragment.FastFiltersFragment
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.mapper.category.SuggestedCategoriesMapper
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import javax.inject.Inject

class FilterCategorySuggestsBottomSheetFragment : BaseFragment(R.layout.fragment_filter_category_suggests_bottom_sheet),
    Injectable {
    @Inject lateinit var diffConfig: AdapterItemAsyncDiffConfig

    @Inject lateinit var imageLoader: ImageLoaderProvider

    @Inject lateinit var fastFiltersFragment: FastFiltersFragment

    private lateinit var adapter: CategorySuggestsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val rv = view.findViewById<RecyclerView>(R.id.recycler_view)

        rv.addItemDecoration(
            categoryItemDecoration(requireContext(), true, 2, com.selmetec.youla.base.colors.R.color.ui_card)
        )

        // A new adapter is created for each view, so a recreated view also gets a fresh
        // subscription below.
        adapter = CategorySuggestsAdapter(imageLoader, diffConfig.get())

        rv.adapter = adapter

        val bundle = requireArguments()
        // The key is the class's simple name, matching the key used when the bundle is written.
        val key = FilterCategorySuggestsInitData::class.simpleName
        // API 33 adds the type-checked getParcelable overload, and older versions fall back to the
        // deprecated untyped one. The trailing !! throws if nothing was stored under the key.
        val data = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(key, FilterCategorySuggestsInitData::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<FilterCategorySuggestsInitData>(key)
        }!!

        val categories: List<CategoryItem> = SuggestedCategoriesMapper().mapToItems(
            data.suggestedCategories,
            data.currentCategory,
            true
        )

        // This order fixes the layout: all suggested categories first, then the spacer, and the
        // navigation row last.
        val adapterItems = mutableListOf<AdapterItem>().apply {
            addAll(categories)
            add(Padding16Item())
            add(AllCategoriesNavItem())
        }

        adapter.setItems(adapterItems)

        // The subscription is added to disposables so it can be released together with the
        // fragment's other subscriptions.
        disposables.plusAssign(adapter.events.subscribe(fastFiltersFragment::postEvent))
    }
}
