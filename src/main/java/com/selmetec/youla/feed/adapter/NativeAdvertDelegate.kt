/*
 * Delegate for native advert items. It claims NativeAdvertItem and binds the wrapped advert into a
 * NativeAdvertViewHolder. It also forwards RecyclerView's recycle and failed-recycle callbacks to
 * that holder.
 */
package com.selmetec.youla.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.viewholders.main.ad.NativeAdvertViewHolder
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.adverts.presentation.model.NativeAdvertItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import org.reactivestreams.Processor

class NativeAdvertDelegate(
        private val inflater: LayoutInflater,
        private val processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoaderProvider
) : AbsListItemAdapterDelegate<NativeAdvertItem, AdapterItem, NativeAdvertViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): NativeAdvertViewHolder =
        NativeAdvertViewHolder(inflater, parent, processor, imageLoader)

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean = item is NativeAdvertItem

    /**
     * Payloads are ignored and null is passed as the first argument, so every bind, including a
     * partial-change bind, rebinds the whole advert.
     */
    override fun onBindViewHolder(item: NativeAdvertItem, viewHolder: NativeAdvertViewHolder, payloads: MutableList<Any>) =
            viewHolder.bindAdv(null, item.item)

    /**
     * The type check skips holders of other types; the holder's own cleanup runs before the base
     * class handles the recycle.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is NativeAdvertViewHolder) {
            holder.onViewRecycled()
        }
        super.onViewRecycled(holder)
    }

    /**
     * The base result is computed first and passed to the holder, so the holder learns whether the
     * view will still be recycled; the returned value is not changed.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean =
            super.onFailedToRecycleView(holder).also {
                if (holder is NativeAdvertViewHolder) {
                    holder.onFailedToRecycle(it)
                }
            }
}
