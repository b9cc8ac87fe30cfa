/*
 * Builds the list adapter for the text-block edit screen. Item diffing runs on the given executor
 * through StoreItemDiffItemCallback. Rows are drawn by an editable-field delegate, which also gets
 * the schedulers, and an add-link delegate. Both delegates are handed the base adapter's
 * processor.
 */
package com.selmetec.youla.store.edit.text_block.presentation.adapter

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.adapters.toAsyncDiffConfig
import com.selmetec.youla.store.common.presentation.delegate.StoreEditAddLinkDelegate
import com.selmetec.youla.store.common.presentation.delegate.StoreEditEditDelegate
import com.selmetec.youla.store.common.presentation.recycler.StoreItemDiffItemCallback
import java.util.concurrent.Executor

class StoreEditTextBlockAdapter(
    workExecutor: Executor,
    schedulersFactory: SchedulersFactory
) : BaseAsyncDifferAdapter(
    StoreItemDiffItemCallback().toAsyncDiffConfig(workExecutor)
) {

    init {
        delegatesManager
            .addDelegate(StoreEditEditDelegate(processor, schedulersFactory))
            .addDelegate(StoreEditAddLinkDelegate(processor))
    }
}
