/*
 * Gives the list adapter a view holder for TariffUpdateItem rows. Each holder is built from the
 * tariff_item_update layout and is handed the delegate's layout inflater and its shared UIEvent
 * processor.
 */
package com.selmetec.youla.tariff.presentation.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.tariff.models.presentation.TariffUpdateItem
import com.selmetec.youla.tariff.presentation.viewholders.TariffUpdateViewHolder

import org.reactivestreams.Processor

class TariffUpdateAdapterDelegate(
    private val layoutInflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<TariffUpdateItem, TariffUpdateViewHolder>() {
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean {
        return item is TariffUpdateItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): TariffUpdateViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself. The
        // parent is passed only so the root's layout params resolve against it.
        val view = layoutInflater.inflate(R.layout.tariff_item_update, parent, false)
        // The holder gets the same inflater and processor instances, so events from every update
        // row reach one processor.
        return TariffUpdateViewHolder(layoutInflater, processor, view)
    }
}
