/*
 * Lists profile payments with title and error rows. Events from the payment and error delegates go
 * into the public clicks processor. An item that no delegate claims is drawn by the fallback
 * delegate instead of making the adapter fail.
 */
package com.selmetec.youla.adapters

import android.view.LayoutInflater
import com.selmetec.youla.presentation.adapters.dummy.ErrorDelegate
import com.selmetec.youla.adapters.delegates.FallbackDelegate
import com.selmetec.youla.adapters.delegates.ProfilePaymentDelegate
import com.selmetec.youla.adapters.delegates.TitleDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.reactivex.processors.PublishProcessor

class ProfilePaymentsAdapter(inflater: LayoutInflater) : ListDelegationAdapter<MutableList<AdapterItem>>() {

    val clicks: PublishProcessor<UIEvent> = PublishProcessor.create()

    init {
        this.items = ArrayList()
        this.delegatesManager.addDelegate(TitleDelegate(inflater))
        this.delegatesManager.addDelegate(ProfilePaymentDelegate(inflater, clicks))
        this.delegatesManager.addDelegate(ErrorDelegate(inflater, clicks))
        // The unchecked cast is needed because FallbackDelegate is typed on AdapterItem, while the
        // manager expects the adapter's MutableList type.
        delegatesManager.setFallbackDelegate(FallbackDelegate<AdapterItem>(inflater) as AdapterDelegate<MutableList<AdapterItem>>)
    }

    fun setData(items: List<AdapterItem>) {
        // Copies into the existing list instead of keeping the caller's list, then redraws every
        // row.
        this.items!!.clear()
        this.items!!.addAll(items)
        notifyDataSetChanged()
    }
}
