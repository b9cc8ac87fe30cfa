/*
 * Adapter delegate that claims every AdMobNativeAdvertItem not flagged as small, inflates a layout
 * picked from the cached AB config and binds the item's ad into an AdMobNativeAdvertViewHolder.
 * Each holder gets the shared UI-event processor and the AB provider. RecyclerView recycle
 * callbacks are forwarded to the holder so it can react when its view is recycled or fails to
 * recycle. The layout is resolved once per created holder, so reused holders keep the layout
 * chosen when they were inflated.
 */
package com.selmetec.youla.adverts.presentation.adapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adverts.R
import com.selmetec.youla.adverts.presentation.model.AdMobNativeAdvertItem
import com.selmetec.youla.adverts.presentation.view_holder.AdMobNativeAdvertViewHolder
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.base.utils.ktx.inflater
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import org.reactivestreams.Processor

/**
 * Delegate for AdMob native adverts that are not small; the layout depends on the AB test config.
 */
class AdMobNativeAdvertDelegate(
        private val processor: Processor<UIEvent, UIEvent>,
        private val abConfigProvider: AbConfigProvider
) : AbsListItemAdapterDelegate<AdMobNativeAdvertItem, AdapterItem, AdMobNativeAdvertViewHolder>() {

    /**
     * Read on every onCreateViewHolder call, e.g. advNativeFeedLayout 2 yields
     * item_native_ad_mob_block_2, while 0 or any value other than 1 or 2 yields
     * item_native_ad_mob_block.
     */
    @LayoutRes
    private fun resolveLayoutRes(): Int = when (abConfigProvider.provideAbTestConfigCached().tests.advNativeFeedLayout) {
        1 -> R.layout.item_native_ad_mob_block_1
        2 -> R.layout.item_native_ad_mob_block_2
        else -> R.layout.item_native_ad_mob_block
    }

    /**
     * The base result is still returned unchanged; also only passes it to the holder so the holder
     * sees whether recycling was allowed.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return super.onFailedToRecycleView(holder)
                .also { result ->
                    if (holder is AdMobNativeAdvertViewHolder) {
                        holder.onFailedToRecycle(result)
                    }
                }
    }

    /**
     * The holder's own cleanup runs before the base delegate's handling.
     */
    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is AdMobNativeAdvertViewHolder) {
            viewHolder.onViewRecycled()
        }
        super.onViewRecycled(viewHolder)
    }

    /**
     * The complement of AdMobNativeAdvertSmallDelegate's check, so each AdMobNativeAdvertItem is
     * matched by exactly one of the two delegates.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is AdMobNativeAdvertItem && !item.isSmallAdv
    }

    /**
     * Payloads are ignored, so a partial update rebinds the whole ad.
     */
    override fun onBindViewHolder(item: AdMobNativeAdvertItem, viewHolder: AdMobNativeAdvertViewHolder, payloads: MutableList<Any>) {
        viewHolder.bindAdv(item.item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): AdMobNativeAdvertViewHolder
            = AdMobNativeAdvertViewHolder(parent.inflater(), parent, processor, abConfigProvider, resolveLayoutRes())
}
