/*
 * Lists a store's contact block with a title row and contact rows, and both delegates forward UI
 * events to the parent processor passed in.
 */
package com.selmetec.youla.store.info.pages.presentation.adapter

import com.selmetec.youla.presentation.adapters.BaseAdapter
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.store.info.pages.presentation.delegate.StoreContactItemDelegate
import com.selmetec.youla.store.info.pages.presentation.delegate.StoreContactTitleItemDelegate

import org.reactivestreams.Processor

/**
 * Extends BaseAdapter rather than the async-differ base, so no AsyncDifferConfig is needed here.
 */
class StoreContactBlockAdapter(parentProcessor: Processor<UIEvent, UIEvent>) : BaseAdapter() {
    init {
        delegatesManager
            .addDelegate(StoreContactTitleItemDelegate(parentProcessor))
            .addDelegate(StoreContactItemDelegate(parentProcessor))
    }
}
