/*
 * Shows MtAdPlacementItem entries of a mixed AdapterItem list in a RecyclerView through the
 * adapter-delegates library. It claims only those items, inflates the configured layout into an
 * MtNativeAdvertViewHolder along with the ratio flag and both callbacks, and passes each bound
 * item to the holder. Recycling events are forwarded to the holder so it can react to them.
 */
package com.selmetec.youla.adverts.impl.internal.presentation.mt

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.adverts.api.domain.MtMediationNativeAd
import com.selmetec.youla.adverts.api.presentation.mt.MtAdPlacementItem
import com.selmetec.youla.adverts.impl.R
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.model.AdapterItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class MtNativeAdvertDelegate(
    @LayoutRes
    private val layoutId: Int = R.layout.item_native_ad_mt_block,
    private val useFixedRatio: Boolean = false,
    private val bindCallback: ((slotId: String, extras: Any?) -> Unit)? = null,
    private val hideCallback: ((position: Int, ad: MtMediationNativeAd) -> Unit)? = null
) : AbsListItemAdapterDelegate<MtAdPlacementItem, AdapterItem, MtNativeAdvertViewHolder>() {

    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean = item is MtAdPlacementItem

    override fun onCreateViewHolder(parent: ViewGroup): MtNativeAdvertViewHolder =
        MtNativeAdvertViewHolder(
            view = parent.inflate(layoutId),
            useFixedRatio,
            bindCallback,
            hideCallback
        )

    override fun onBindViewHolder(
        item: MtAdPlacementItem,
        viewHolder: MtNativeAdvertViewHolder,
        payloads: MutableList<Any>
    ) {
        viewHolder.bindAdv(item)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean =
        super.onFailedToRecycleView(holder).apply {
            if (holder is MtNativeAdvertViewHolder) {
                holder.onFailedToRecycle(this)
            }
        }

    /**
     * The holder is notified before the base class runs its own recycling logic.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is MtNativeAdvertViewHolder) {
            holder.onViewRecycled()
        }

        super.onViewRecycled(holder)
    }
}
