/*
 * Adapter delegate for MtNativeAdvertItem entries flagged as small. It inflates them into
 * MtNativeAdvertSmallViewHolder with the small block layout and the shared event processor, binds
 * the wrapped ad, and forwards the recycling callbacks from RecyclerView to the holder.
 */
package com.selmetec.youla.adverts.presentation.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adverts.R
import com.selmetec.youla.adverts.presentation.model.MtNativeAdvertItem
import com.selmetec.youla.adverts.presentation.view_holder.MtNativeAdvertSmallViewHolder
import com.selmetec.youla.models.AdapterItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import org.reactivestreams.Processor

class MtNativeAdvertSmallDelegate(
    private val eventProcessor: Processor<UIEvent, UIEvent>
) : AbsListItemAdapterDelegate<MtNativeAdvertItem, AdapterItem, MtNativeAdvertSmallViewHolder>() {

    /**
     * Items with isSmallAdv false are not claimed here and are left to other delegates on the
     * adapter.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is MtNativeAdvertItem && item.isSmallAdv
    }

    override fun onBindViewHolder(item: MtNativeAdvertItem, viewHolder: MtNativeAdvertSmallViewHolder, payloads: MutableList<Any>) {
        // Payloads are ignored, so a partial change still rebinds the whole ad.
        viewHolder.bindAdv(item.item)
    }

    /**
     * Every holder gets the same processor, so UI events from all small ad rows go into one
     * stream.
     */
    override fun onCreateViewHolder(parent: ViewGroup): MtNativeAdvertSmallViewHolder {
        return MtNativeAdvertSmallViewHolder(
            parent = parent,
            eventProcessor = eventProcessor,
            layoutRes = R.layout.item_native_ad_mt_block_small
        )
    }

    /**
     * The base result is worked out first and passed to the holder, then returned unchanged, so
     * the holder can react to whether the view will be recycled.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        val value = super.onFailedToRecycleView(holder)
        if (holder is MtNativeAdvertSmallViewHolder) {
            holder.onFailedToRecycle(value)
        }
        return value
    }

    /**
     * The type check is needed because RecyclerView passes a generic holder; holder cleanup runs
     * before the base call.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is MtNativeAdvertSmallViewHolder) {
            holder.onViewRecycled()
        }
        super.onViewRecycled(holder)
    }

}
