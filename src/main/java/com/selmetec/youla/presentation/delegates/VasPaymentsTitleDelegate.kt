/*
 * Matches VasPaymentsTitleItem entries and creates their holders, handing each one the inflater,
 * the parent and the click processor. The match depends only on the item's type, so a title can
 * appear at any position in the list.
 */
package com.selmetec.youla.presentation.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YListDelegate
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.presentation.VasPaymentsTitleItem
import com.selmetec.youla.presentation.view_holders.VasPaymentsTitleViewHolder

import io.reactivex.processors.PublishProcessor

/**
 * The clicks field is a PublishProcessor, so only subscribers already attached when a click is
 * emitted receive it.
 */
class VasPaymentsTitleDelegate(private val inflater: LayoutInflater,
                               private val clicks: PublishProcessor<UIEvent>
) : YListDelegate<VasPaymentsTitleItem, VasPaymentsTitleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup) = VasPaymentsTitleViewHolder(inflater, parent, clicks)
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int) = item is VasPaymentsTitleItem
}
