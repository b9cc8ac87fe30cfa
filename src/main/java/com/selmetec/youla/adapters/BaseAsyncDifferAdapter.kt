/*
 * Base for list adapters whose AdapterItem rows are diffed off the main thread by an
 * AsyncListDiffer and drawn by the delegates that subclasses register in the manager. Those
 * delegates get the shared processor to push UI events, and screens subscribe to them through
 * events.
 */
package com.selmetec.youla.adapters

import androidx.recyclerview.widget.AsyncDifferConfig
import com.selmetec.youla.models.AdapterItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

open class BaseAsyncDifferAdapter(differConfig: AsyncDifferConfig<AdapterItem>,
                                  delegatesManager: AdapterDelegatesManager<List<AdapterItem>> = AdapterDelegatesManager())
    : AsyncListDifferDelegationAdapter<AdapterItem>(differConfig, delegatesManager) {

    /**
     * The processor is a hot stream with no replay, so a subscriber only sees events sent after it
     * subscribes.
     */
    protected val processor = PublishProcessor.create<UIEvent>()

    val events: Flowable<UIEvent> get() = processor

    //стабильный id берется из самого итема,
    //при выходе позиции за границы списка используется значение по умолчанию
    override fun getItemId(position: Int): Long {
        return try {
            items[position].stableId
        } catch (e: IndexOutOfBoundsException) {
            super.getItemId(position)
        }
    }
}
