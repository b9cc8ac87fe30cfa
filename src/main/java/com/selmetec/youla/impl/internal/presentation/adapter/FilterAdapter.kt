/*
 * Main filter list adapter. It diffs AdapterItem lists asynchronously through the supplied
 * AsyncDifferConfig and picks a view delegate for each item from the chain registered in init. All
 * delegates write user actions into the one processor inherited from the base adapter, so a single
 * subscriber receives events from every filter row. The layout inflater is shared by most
 * delegates, and the image loader goes only to the category delegate.
 */
package com.selmetec.youla.impl.internal.presentation.adapter

import android.view.LayoutInflater
import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.impl.internal.presentation.delegate.FilterBottomSpaceAdapterDelegate
import com.selmetec.youla.impl.internal.presentation.delegate.FilterCategoryAdapterDelegate
import com.selmetec.youla.impl.internal.presentation.delegate.FilterCoastRangeAdapterDelegate
import com.selmetec.youla.impl.internal.presentation.delegate.FilterFeedViewAdapterDelegate
import com.selmetec.youla.impl.internal.presentation.delegate.FilterItemSeparatorAdapterDelegate
import com.selmetec.youla.impl.internal.presentation.delegate.FilterLabelAdapterDelegate
import com.selmetec.youla.impl.internal.presentation.delegate.FilterLocationAdapterDelegate
import com.selmetec.youla.impl.internal.presentation.delegate.FilterLocationRadiusAdapterDelegate
import com.selmetec.youla.impl.internal.presentation.delegate.FilterPickerAdapterDelegate
import com.selmetec.youla.impl.internal.presentation.delegate.FilterRealtyAddressAdapterDelegate
import com.selmetec.youla.impl.internal.presentation.delegate.FilterRealtyCityAdapterDelegate
import com.selmetec.youla.impl.internal.presentation.delegate.FilterRealtyRadiusDelegate
import com.selmetec.youla.impl.internal.presentation.delegate.FilterSalaryRangeAdapterDelegate
import com.selmetec.youla.impl.internal.presentation.delegate.FilterSalaryTypeAdapterDelegate
import com.selmetec.youla.impl.internal.presentation.delegate.FilterSectionSeparatorAdapterDelegate
import com.selmetec.youla.impl.internal.presentation.delegate.FilterSectionTitleAdapterDelegate
import com.selmetec.youla.impl.internal.presentation.delegate.FilterSwitchAdapterDelegate
import com.selmetec.youla.impl.internal.presentation.delegate.field.FilterFieldRangeIntAdapterDelegate
import com.selmetec.youla.impl.internal.presentation.delegate.field.FilterFieldSelectAdapterDelegate
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.model.AdapterItem

/**
 * The config's ItemCallback decides which rows count as the same and which changed. An
 * ItemCallback<AdapterItem> such as AdapterItemFilterCallback also supplies typed payloads, so
 * changed rows can be updated without a full rebind.
 */
class FilterAdapter(
    layoutInflater: LayoutInflater,
    imageLoader: ImageLoader,
    config: AsyncDifferConfig<AdapterItem>
) : BaseAsyncDifferAdapter(config) {

    /**
     * Registration happens in the constructor so every delegate is in place before the first list
     * is submitted and any view type is requested. The salary range, salary type and bottom space
     * delegates are built without the inflater. A new AdapterItem type for this list needs a
     * delegate added here. If it should update in place, it also needs a payload branch in
     * AdapterItemFilterCallback.
     */
    init {
        delegatesManager
            .addDelegate(FilterCategoryAdapterDelegate(layoutInflater, imageLoader, processor))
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
