/*
 * Sets up the orders list adapter, which runs diffing on the given executor. Both delegates share
 * the adapter's processor, so row clicks and the placeholder's LoadMore reach one event stream.
 */
package com.selmetec.youla.safe_deal.deals.presentation.adapter

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.adapters.toAsyncDiffConfig
import java.util.concurrent.Executor

class OrdersPageAdapter(
    workExecutor: Executor,
    imageLoader: ImageLoader,
) : BaseAsyncDifferAdapter(AdapterItemDiffItemCallback().toAsyncDiffConfig(workExecutor)) {

    init {
        delegatesManager.addDelegate(OrderAdapterDelegate(imageLoader, processor))
        delegatesManager.addDelegate(OrderEmptyDummyDelegate(processor))
    }
}
