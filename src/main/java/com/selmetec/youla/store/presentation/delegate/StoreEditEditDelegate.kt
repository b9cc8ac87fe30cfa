/*
 * Takes every StoreEditEditItem and creates its row by inflating the edit layout into a
 * StoreEditEditViewHolder. The holder gets the shared event processor, so its events join the
 * adapter's single stream. It also gets the schedulers factory, which is the one dependency that
 * sets this row apart from the others. Every holder created here shares the same two references.
 */
package com.selmetec.youla.store.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.presentation.models.StoreEditEditItem
import com.selmetec.youla.store.presentation.view_holder.StoreEditEditViewHolder
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.utils.rx.SchedulersFactory
import org.reactivestreams.Processor

internal class StoreEditEditDelegate(
    private val processor: Processor<UIEvent, UIEvent>,
    private val schedulersFactory: SchedulersFactory
) : YListDelegate<StoreEditEditItem, StoreEditEditViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): StoreEditEditViewHolder {
        return StoreEditEditViewHolder(
            parent.inflate(R.layout.store_edit_item_edit),
            processor,
            schedulersFactory
        )
    }

    /**
     * Only the item's class matters, so an edit item matches at any position in the list.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is StoreEditEditItem
    }
}
