/*
 * Builds the filter screen's list adapter by registering nineteen delegates with the
 * delegatesManager inherited from BaseAsyncDifferAdapter. Each delegate renders the AdapterItem
 * types it handles. List updates go through the differ built from the AsyncDifferConfig passed in,
 * and that config's diff callback decides which rows change. Every delegate receives the inherited
 * processor, most also receive the LayoutInflater, and only FilterCategoryAdapterDelegate receives
 * the image loader.
 */
package com.selmetec.youla.filters.presentation.adapter

import android.view.LayoutInflater
import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.filters.presentation.delegate.FilterBottomSpaceAdapterDelegate
import com.selmetec.youla.filters.presentation.delegate.FilterCategoryAdapterDelegate
import com.selmetec.youla.filters.presentation.delegate.FilterCoastRangeAdapterDelegate
import com.selmetec.youla.filters.presentation.delegate.FilterFeedViewAdapterDelegate
import com.selmetec.youla.filters.presentation.delegate.FilterLabelAdapterDelegate
import com.selmetec.youla.filters.presentation.delegate.FilterLocationAdapterDelegate
import com.selmetec.youla.filters.presentation.delegate.FilterLocationRadiusAdapterDelegate
import com.selmetec.youla.filters.presentation.delegate.FilterPickerAdapterDelegate
import com.selmetec.youla.filters.presentation.delegate.FilterRealtyAddressAdapterDelegate
import com.selmetec.youla.filters.presentation.delegate.FilterRealtyCityAdapterDelegate
import com.selmetec.youla.filters.presentation.delegate.FilterRealtyRadiusDelegate
import com.selmetec.youla.filters.presentation.delegate.FilterSalaryRangeAdapterDelegate
import com.selmetec.youla.filters.presentation.delegate.FilterSalaryTypeAdapterDelegate
import com.selmetec.youla.filters.presentation.delegate.FilterSectionSeparatorAdapterDelegate
import com.selmetec.youla.filters.presentation.delegate.FilterSectionTitleAdapterDelegate
import com.selmetec.youla.filters.presentation.delegate.FilterSwitchAdapterDelegate
import com.selmetec.youla.filters.presentation.delegate.field.FilterFieldRangeIntAdapterDelegate
import com.selmetec.youla.filters.presentation.delegate.field.FilterFieldSelectAdapterDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.filters.presentation.delegate.FilterItemSeparatorAdapterDelegate

/**
 * layoutInflater and imageLoader are plain constructor parameters. They are used only while the
 * delegates are built in init and are not kept as properties. config goes straight to the base
 * adapter.
 */
class FilterAdapter(
    layoutInflater: LayoutInflater,
    imageLoader: ImageLoaderProvider,
    config: AsyncDifferConfig<AdapterItem>,
) : BaseAsyncDifferAdapter(config) {
    /**
     * Runs after the BaseAsyncDifferAdapter constructor has finished, so delegatesManager and
     * processor are already set when each delegate is built.
     */
    init {
        // addDelegate returns the manager, which lets the calls chain. A new filter row type needs
        // its delegate added to this chain. FilterFieldPhotoAdapterDelegate is not registered
        // here; FilterFieldPhotosAdapter registers it.
        delegatesManager.addDelegate(FilterCategoryAdapterDelegate(layoutInflater, imageLoader, processor))
            .addDelegate(FilterCoastRangeAdapterDelegate(layoutInflater, processor))
            .addDelegate(FilterFeedViewAdapterDelegate(layoutInflater, processor))
            .addDelegate(FilterSalaryRangeAdapterDelegate(processor))
            .addDelegate(FilterSalaryTypeAdapterDelegate(processor))
            .addDelegate(FilterLabelAdapterDelegate(layoutInflater, processor))
            .addDelegate(FilterLocationAdapterDelegate(layoutInflater, processor))
            .addDelegate(FilterLocationRadiusAdapterDelegate(layoutInflater, processor))
            .addDelegate(FilterPickerAdapterDelegate(layoutInflater, processor))
            .addDelegate(FilterRealtyAddressAdapterDelegate(layoutInflater, processor))
            .addDelegate(FilterRealtyCityAdapterDelegate(layoutInflater, processor))
            .addDelegate(FilterRealtyRadiusDelegate(layoutInflater, processor))
            .addDelegate(FilterSectionSeparatorAdapterDelegate(layoutInflater, processor))
            .addDelegate(FilterSectionTitleAdapterDelegate(layoutInflater, processor))
            .addDelegate(FilterSwitchAdapterDelegate(layoutInflater, processor))
            .addDelegate(FilterItemSeparatorAdapterDelegate(layoutInflater, processor))
            .addDelegate(FilterFieldRangeIntAdapterDelegate(layoutInflater, processor))
            .addDelegate(FilterFieldSelectAdapterDelegate(layoutInflater, processor))
            .addDelegate(FilterBottomSpaceAdapterDelegate(processor))
    }
}
