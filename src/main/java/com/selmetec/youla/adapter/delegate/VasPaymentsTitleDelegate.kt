/*
 * Connects title rows to the list. isForViewType matches items of type VasPaymentsTitleItem.
 * onCreateViewHolder builds a VasPaymentsTitleViewHolder that publishes to the given
 * PublishProcessor.
 */
package com.selmetec.youla.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.adapter.view_holder.VasPaymentsTitleViewHolder
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.presentation.VasPaymentsTitleItem

import io.reactivex.processors.PublishProcessor

class VasPaymentsTitleDelegate(
    private val inflater: LayoutInflater,
    private val clicks: PublishProcessor<UIEvent>
) : YListDelegate<VasPaymentsTitleItem, VasPaymentsTitleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): VasPaymentsTitleViewHolder {
        return VasPaymentsTitleViewHolder(inflater, parent, clicks)
    }

    /**
     * The match ignores the list and position, so any VasPaymentsTitleItem at any index gets this
     * view holder.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean = item is VasPaymentsTitleItem
}
