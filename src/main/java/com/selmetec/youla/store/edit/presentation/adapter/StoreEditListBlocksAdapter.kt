/*
 * Backs a RecyclerView with a base adapter whose AdapterItem diffing runs on the given executor,
 * and shows error and block items through two delegates that share the base class's processor.
 */
package com.selmetec.youla.store.edit.presentation.adapter

import com.selmetec.youla.presentation.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.adapters.toAsyncDiffConfig
import com.selmetec.youla.store.common.presentation.delegate.StoreEditBlockDelegate
import com.selmetec.youla.store.common.presentation.delegate.StoreEditErrorDelegate
import java.util.concurrent.Executor

class StoreEditListBlocksAdapter(
    workExecutor: Executor
) : BaseAsyncDifferAdapter(AdapterItemDiffItemCallback().toAsyncDiffConfig(workExecutor)) {

    init {
        delegatesManager.addDelegate(StoreEditErrorDelegate(processor))
            .addDelegate(StoreEditBlockDelegate(processor))
    }
}
