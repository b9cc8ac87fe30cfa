/*
 * Sets up a list adapter whose diffing runs on the given executor through the base class's async
 * differ. It then registers a padding delegate and an additional-service row delegate.
 */
package com.selmetec.youla.additional_services.presentation.adapter

import com.selmetec.youla.presentation.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.adapters.item.padding.Padding16Delegate
import com.selmetec.youla.presentation.adapters.toAsyncDiffConfig
import java.util.concurrent.Executor

/**
 * Адаптер для отображения дополнительных услуг
 */
class AdditionalServicesAdapter(workExecutor: Executor) :
        BaseAsyncDifferAdapter(AdapterItemDiffItemCallback().toAsyncDiffConfig(workExecutor)) {

    init {
        delegatesManager.addDelegate(Padding16Delegate())
        // Rows get the processor held by the base adapter, so clicks from every row are published
        // on that same processor.
        delegatesManager.addDelegate(AdditionalServicesRowItemDelegate(processor))
    }
}
