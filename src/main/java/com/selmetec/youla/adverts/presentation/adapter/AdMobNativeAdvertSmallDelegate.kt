/*
 * Adapter delegate for AdMobNativeAdvertItem entries flagged as small, the counterpart of
 * AdMobNativeAdvertDelegate. It always inflates item_native_ad_mob_block_small and takes no AB
 * provider, so small ads do not follow the advNativeFeedLayout test. Recycle callbacks are
 * forwarded to the holder in the same way as in the large delegate.
 */
package com.selmetec.youla.adverts.presentation.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adverts.R
import com.selmetec.youla.adverts.presentation.model.AdMobNativeAdvertItem
import com.selmetec.youla.adverts.presentation.view_holder.AdMobNativeAdvertSmallViewHolder
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.base.utils.ktx.inflater
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import org.reactivestreams.Processor

class AdMobNativeAdvertSmallDelegate(
        private val processor: Processor<UIEvent, UIEvent>
) : AbsListItemAdapterDelegate<AdMobNativeAdvertItem, AdapterItem, AdMobNativeAdvertSmallViewHolder>() {

    /**
     * Returns the base decision and also passes it to the holder.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return super.onFailedToRecycleView(holder)
                .also { result ->
                    if (holder is AdMobNativeAdvertSmallViewHolder) {
                        holder.onFailedToRecycle(result)
                    }
                }
    }

    /**
     * Holder cleanup runs before the base delegate's handling.
     */
    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is AdMobNativeAdvertSmallViewHolder) {
            viewHolder.onViewRecycled()
        }
        super.onViewRecycled(viewHolder)
    }

    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        // Items with isSmallAdv false fall to AdMobNativeAdvertDelegate instead.
        return item is AdMobNativeAdvertItem && item.isSmallAdv
    }

    /**
     * Payloads are ignored, so each bind rebinds the whole ad.
     */
    override fun onBindViewHolder(item: AdMobNativeAdvertItem, viewHolder: AdMobNativeAdvertSmallViewHolder, payloads: MutableList<Any>) {
        viewHolder.bindAdv(item.item)
    }

    /**
     * The holder receives the processor, so it is the path for this view's UI events.
     */
    override fun onCreateViewHolder(parent: ViewGroup): AdMobNativeAdvertSmallViewHolder
            = AdMobNativeAdvertSmallViewHolder(parent.inflater(), parent, processor, R.layout.item_native_ad_mob_block_small)
}
