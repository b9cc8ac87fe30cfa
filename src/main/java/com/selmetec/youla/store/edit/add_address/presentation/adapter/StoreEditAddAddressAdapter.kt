/*
 * RecyclerView adapter for the add address screen: it diffs item lists with
 * StoreItemDiffItemCallback through the given executor and renders title, address and editable
 * text rows.
 */
package com.selmetec.youla.store.edit.add_address.presentation.adapter

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.adapters.toAsyncDiffConfig
import com.selmetec.youla.store.common.presentation.delegate.StoreEditEditDelegate
import com.selmetec.youla.store.common.presentation.delegate.StoreEditTitleDelegate
import com.selmetec.youla.store.common.presentation.recycler.StoreItemDiffItemCallback
import com.selmetec.youla.store.edit.add_address.presentation.delegate.StoreEditAddressDelegate
import java.util.concurrent.Executor

class StoreEditAddAddressAdapter(
        workExecutor: Executor,
        schedulersFactory: SchedulersFactory
) : BaseAsyncDifferAdapter(
        StoreItemDiffItemCallback().toAsyncDiffConfig(workExecutor)
) {
    init {
        // All three delegates share the adapter's processor, so their row events reach one stream;
        // the edit delegate also takes the schedulers factory.
        delegatesManager.addDelegate(StoreEditTitleDelegate(processor))
                .addDelegate(
                        StoreEditAddressDelegate(processor)
                )
                .addDelegate(
                        StoreEditEditDelegate(processor, schedulersFactory)
                )
    }
}
