/*
 * List adapter for the moderation-errors screen. It diffs item lists through a config built with
 * the given executor and hands each row to the delegate that matches its kind.
 */
package com.selmetec.youla.store.edit.moderation_errors.presentation.adapter

import com.selmetec.youla.presentation.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.adapters.toAsyncDiffConfig
import com.selmetec.youla.store.common.presentation.delegate.StoreEditTitleDelegate
import com.selmetec.youla.store.edit.moderation_errors.presentation.delegate.StoreEditErrorBlockDelegate
import com.selmetec.youla.store.edit.moderation_errors.presentation.delegate.StoreEditInfoTextDelegate
import com.selmetec.youla.store.edit.moderation_errors.presentation.delegate.StoreEditPageErrorDelegate
import java.util.concurrent.Executor

class StoreEditModerationErrorsAdapter(
    workExecutor: Executor
) : BaseAsyncDifferAdapter(
    AdapterItemDiffItemCallback().toAsyncDiffConfig(workExecutor)
) {
    init {
        // Registers one delegate for each row kind the mapper produces: info text, error block,
        // title and page error. Each delegate gets the base class processor.
        delegatesManager
            .addDelegate(StoreEditInfoTextDelegate(processor))
            .addDelegate(StoreEditErrorBlockDelegate(processor))
            .addDelegate(StoreEditTitleDelegate(processor))
            .addDelegate(StoreEditPageErrorDelegate(processor))
    }

    /**
     * Replaces the items with an empty list, which removes every row.
     */
    fun clear() {
        setItems(emptyList())
    }
}
