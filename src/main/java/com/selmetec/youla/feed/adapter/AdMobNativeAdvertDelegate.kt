/*
 * Matches native ad items in a feed list to their view holder and runs them through it. Any
 * AdMobNativeAdvertItem is claimed, each new holder gets the shared inflater and event processor,
 * and binding hands over the wrapped ad. Recycle and failed-recycle callbacks are passed on to the
 * holder.
 */
package com.selmetec.youla.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adverts.presentation.view_holder.AdMobNativeAdvertViewHolder
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.adverts.presentation.model.AdMobNativeAdvertItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import org.reactivestreams.Processor

class AdMobNativeAdvertDelegate(private val inflater: LayoutInflater,
                                private val processor: Processor<UIEvent, UIEvent>) :
        AbsListItemAdapterDelegate<AdMobNativeAdvertItem, AdapterItem, AdMobNativeAdvertViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): AdMobNativeAdvertViewHolder {
        return AdMobNativeAdvertViewHolder(inflater, parent, processor)
    }

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean {
        return item is AdMobNativeAdvertItem
    }

    /**
     * Payloads are ignored, so a partial rebind repeats the full bind of item.item.
     */
    override fun onBindViewHolder(item: AdMobNativeAdvertItem, viewHolder: AdMobNativeAdvertViewHolder, payloads: List<Any>) {
        viewHolder.bindAdv(item.item)
    }

    /**
     * The holder's own cleanup runs before the base class handling.
     */
    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is AdMobNativeAdvertViewHolder) {
            viewHolder.onViewRecycled()
        }
        super.onViewRecycled(viewHolder)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        // The base class decides the result; the holder is told what it is, and the same value is
        // returned.
        val result = super.onFailedToRecycleView(holder)
        if (holder is AdMobNativeAdvertViewHolder) {
            holder.onFailedToRecycle(result)
        }
        return result
    }
}
