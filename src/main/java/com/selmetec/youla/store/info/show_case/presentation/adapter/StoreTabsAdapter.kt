/*
 * Builds the adapter for the store's tabs. It uses an async-diffing base class and registers one
 * delegate for normal tab pages and one for the add-page tab.
 */
package com.selmetec.youla.store.info.show_case.presentation.adapter

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.info.show_case.presentation.delegate.StoreTabAddPageDelegate
import com.selmetec.youla.store.info.show_case.presentation.delegate.StoreTabPageDelegate

class StoreTabsAdapter(
    config: AsyncDifferConfig<AdapterItem>
) : BaseAsyncDifferAdapter(config) {

    init {
        // Both delegates get the same processor, which is not declared in this class. Their events
        // therefore share one stream.
        delegatesManager
            .addDelegate(StoreTabPageDelegate(processor))
            .addDelegate(StoreTabAddPageDelegate(processor))
    }
}
