/*
 * List adapter for the auto-answer screen, built on the async-differ base adapter with the given
 * config.
 */
package com.selmetec.youla.autoanswers.ui.listscreen.adapter

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.presentation.adapters.BaseAsyncDifferAdapter
import com.selmetec.youla.presentation.model.AdapterItem

/**
 * Адаптер списка AutoAnswer.
 */
class ListAutoAnswersAdapter(config: AsyncDifferConfig<AdapterItem>): BaseAsyncDifferAdapter(config) {
    /**
     * Registers both row delegates; the auto-answer delegate receives the processor held by the
     * base adapter.
     */
    init {
        delegatesManager.addDelegate(ListAutoAnswerItemDelegate(processor))
        delegatesManager.addDelegate(ListAutoAnswerInfoItemDelegate())
    }
}
