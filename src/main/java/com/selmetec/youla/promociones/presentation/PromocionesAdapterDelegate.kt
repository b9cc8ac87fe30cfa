/*
 * Adapter delegate that handles PromocionesItem entries and creates their view holders from
 * promociones_item. It passes each holder the shared processor so the holder can publish UI
 * events.
 */
package com.selmetec.youla.promociones.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.promociones.R
import org.reactivestreams.Processor

class PromocionesAdapterDelegate(
        private val layoutInflater: LayoutInflater,
        private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<PromocionesItem, PromocionesViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        // Only the item type is checked; position and the rest of the list are ignored.
        return item is PromocionesItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): PromocionesViewHolder = PromocionesViewHolder(
            layoutInflater.inflate(R.layout.promociones_item, parent, false), processor
    )
}
