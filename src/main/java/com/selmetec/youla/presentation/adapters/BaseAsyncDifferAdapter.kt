/*
 * Delegation adapter for AdapterItem lists that are diffed by an AsyncListDiffer. Items are
 * submitted through setItems, and UI events from rows are published on a shared processor exposed
 * as events. Delegates are registered with the += and indexed-set operators.
 */
package com.selmetec.youla.presentation.adapters

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

open class BaseAsyncDifferAdapter constructor(
    differConfig: AsyncDifferConfig<AdapterItem>,
    delegatesManager: AdapterDelegatesManager<List<AdapterItem>> = AdapterDelegatesManager()
) : AsyncListDifferDelegationAdapter<AdapterItem>(
    differConfig,
    delegatesManager
) {

    /**
     * PublishProcessor is hot, so events emitted before anything subscribes to events are not
     * replayed.
     */
    protected val processor: PublishProcessor<UIEvent> = PublishProcessor.create()

    val events: Flowable<UIEvent>
        get() = processor

    /**
     * These are member extensions, so += and [key] = work only where a BaseAsyncDifferAdapter is
     * the implicit receiver, such as inside subclasses.
     */
    operator fun BaseAsyncDifferAdapter.plusAssign(
        adapterDelegate: AdapterDelegate<List<AdapterItem>>
    ) {
        this.delegatesManager.addDelegate(adapterDelegate)
    }

    operator fun BaseAsyncDifferAdapter.set(
        key: Int,
        adapterDelegate: AdapterDelegate<List<AdapterItem>>
    ) {
        this.delegatesManager.addDelegate(key, adapterDelegate)
    }
    

    fun setItems(items: List<AdapterItem>, commitCallback: () -> Unit) {
        // commitCallback runs once the differ commits the new list, which happens after the
        // background diff finishes.
        differ.submitList(items) { commitCallback.invoke() }
    }
}
