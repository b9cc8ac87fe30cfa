/*
 * Backs the page list with a base adapter whose AdapterItem diffing runs on the given executor, so
 * list updates are compared off the main thread.
 */
package com.selmetec.youla.store.edit.presentation.adapter

import com.selmetec.youla.presentation.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.adapters.toAsyncDiffConfig
import com.selmetec.youla.store.common.presentation.delegate.StoreEditErrorDelegate
import com.selmetec.youla.store.common.presentation.delegate.StoreEditTitleDelegate
import com.selmetec.youla.store.edit.presentation.delegate.StoreEditDragAndDropPageDelegate
import com.selmetec.youla.store.edit.presentation.delegate.StoreEditEmptyListPagesDelegate
import com.selmetec.youla.store.edit.presentation.delegate.StoreEditStaticPageDelegate
import java.util.concurrent.Executor

class StoreEditListPagesAdapter(
    workExecutor: Executor
) : BaseAsyncDifferAdapter(AdapterItemDiffItemCallback().toAsyncDiffConfig(workExecutor)) {

    init {
        // Five delegates are registered: static page, title, drag-and-drop page, empty list pages
        // and error, all given the processor inherited from the base adapter.
        delegatesManager.addDelegate(StoreEditStaticPageDelegate(processor))
            .addDelegate(StoreEditTitleDelegate(processor))
            .addDelegate(StoreEditDragAndDropPageDelegate(processor))
            .addDelegate(StoreEditEmptyListPagesDelegate(processor))
            .addDelegate(StoreEditErrorDelegate(processor))
    }
}
