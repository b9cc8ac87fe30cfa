/*
 * Builds the list adapter for the contact-info edit block. Item diffs run on the given executor
 * through StoreItemDiffItemCallback, and four delegates render titles, the add-address row, block
 * rows and edit fields.
 */
package com.selmetec.youla.store.edit.contact_info_block.presentation.adapter

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.adapters.toAsyncDiffConfig
import com.selmetec.youla.store.common.presentation.delegate.StoreEditBlockDelegate
import com.selmetec.youla.store.common.presentation.delegate.StoreEditEditDelegate
import com.selmetec.youla.store.common.presentation.delegate.StoreEditTitleDelegate
import com.selmetec.youla.store.common.presentation.recycler.StoreItemDiffItemCallback
import com.selmetec.youla.store.edit.contact_info_block.presentation.delegate.StoreEditAddAddressDelegate
import java.util.concurrent.Executor

class StoreEditContactInfoBlockAdapter(
    workExecutor: Executor,
    schedulersFactory: SchedulersFactory
) : BaseAsyncDifferAdapter(StoreItemDiffItemCallback().toAsyncDiffConfig(workExecutor)) {

    init {
        // Each delegate gets the inherited processor, so clicks and edits from every row flow into
        // one event stream; only the edit delegate also needs schedulersFactory.
        delegatesManager
            .addDelegate(StoreEditTitleDelegate(processor))
            .addDelegate(StoreEditAddAddressDelegate(processor))
            .addDelegate(StoreEditBlockDelegate(processor))
            .addDelegate(StoreEditEditDelegate(processor, schedulersFactory))
    }
}
