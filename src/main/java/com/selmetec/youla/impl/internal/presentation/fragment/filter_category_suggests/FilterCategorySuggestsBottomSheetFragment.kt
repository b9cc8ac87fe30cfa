/*
 * Shows a list of suggested categories as a bottom sheet, followed by padding and an
 * all-categories navigation item. Its dependencies are injected before onViewCreated runs.
 * onViewCreated then reads the init data from the fragment arguments, maps it into adapter items
 * and sends every adapter event to the injected FastFiltersFragment. The arguments must hold the
 * init data under the class simple name, which the companion factory function provides.
 */
package com.selmetec.youla.impl.internal.presentation.fragment.filter_category_suggests

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.categories.api.presentation.CategoryAdapterFactory
import com.selmetec.youla.categories.api.presentation.SuggestedCategoriesMapper
import com.selmetec.youla.categories.api.presentation.model.AllCategoriesNavItem
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.filters.impl.R
import com.selmetec.youla.impl.internal.presentation.fragment.FastFiltersFragment
import com.selmetec.youla.presentation.adapters.AdapterItemAsyncDiffConfig
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.adapters.item.padding.Padding16Item
import com.selmetec.youla.presentation.fragment.BaseFragment

import javax.inject.Inject

class FilterCategorySuggestsBottomSheetFragment :
    BaseFragment(R.layout.fragment_filter_category_suggests_bottom_sheet),
    Injectable {

    @Inject
    lateinit var categoryAdapterFactory: CategoryAdapterFactory

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var diffConfig: AdapterItemAsyncDiffConfig

    @Inject
    lateinit var fastFiltersFragment: FastFiltersFragment

    @Inject
    lateinit var suggestedCategoriesMapper: SuggestedCategoriesMapper

    /**
     * Assigned only in onViewCreated, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: BaseAsyncDifferAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.addItemDecoration(
            categoryAdapterFactory.createItemDecorator(
                requireContext(),
                true,
                2,
                com.selmetec.youla.base.design_resources.R.color.ui_card
            )
        )
        // A new adapter is created each time the view is created, replacing the previous
        // reference.
        adapter = categoryAdapterFactory.createCategorySuggestsAdapter(imageLoader, diffConfig.get())
        recyclerView.setAdapter(adapter)
        // The typed getParcelable overload is only available from API 33
        val initData = if (Build.VERSION.SDK_INT >= 33) {
            // The key must match the one written by
            // createFilterCategorySuggestsBottomSheetFragment. requireArguments throws
            // IllegalStateException when there are no arguments, and !! throws
            // NullPointerException when the entry is missing.
            requireArguments().getParcelable(
                FilterCategorySuggestsInitData::class.simpleName,
                FilterCategorySuggestsInitData::class.java
            )!!
        } else {
            requireArguments().getParcelable<FilterCategorySuggestsInitData>(
                FilterCategorySuggestsInitData::class.simpleName
            )!!
        }

        val data = suggestedCategoriesMapper.mapToItems(
            initData.suggestedCategories,
            initData.currentCategory,
            true
        )
        // The mapped suggestions come first, then the padding, then the navigation item last. For
        // example, three mapped items produce a list of five.
        adapter.setItems(
            ArrayList<AdapterItem>().apply {
                addAll(data)
                add(Padding16Item())
                add(AllCategoriesNavItem())
            }
        )

        // The subscription is added to the base fragment's disposables, and each event is passed
        // straight to postEvent.
        disposables += adapter.events.subscribe(fastFiltersFragment::postEvent)
    }
}
