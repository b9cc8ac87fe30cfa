/*
 * Builds the list adapter for the carousel block edit screen, diffing items with
 * StoreItemDiffItemCallback on the given work executor. Items are drawn by two delegates
 * registered in the inherited delegatesManager, and both receive the inherited processor.
 */
package com.selmetec.youla.store.edit.carousel_block.presentation.adapter

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.adapters.toAsyncDiffConfig
import com.selmetec.youla.store.common.presentation.delegate.StoreEditAddLinkDelegate
import com.selmetec.youla.store.common.presentation.delegate.StoreEditEditDelegate
import com.selmetec.youla.store.common.presentation.recycler.StoreItemDiffItemCallback
import java.util.concurrent.Executor

internal class StoreEditCarouselBlockAdapter(
    workExecutor: Executor,
    schedulersFactory: SchedulersFactory
) : BaseAsyncDifferAdapter(StoreItemDiffItemCallback().toAsyncDiffConfig(workExecutor)) {

    /**
     * Registration happens in the constructor, so both delegates are in place before the adapter
     * can be given items.
     */
    init {
        delegatesManager.addDelegate(StoreEditEditDelegate(processor, schedulersFactory))
            .addDelegate(StoreEditAddLinkDelegate(processor))
    }


}
