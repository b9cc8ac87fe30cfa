/*
 * Builds the list adapter for the payment screen. It registers four delegates: title, plans block,
 * single payment card and payment card block. Every delegate is handed the same PublishProcessor,
 * so events from all row kinds meet in one stream. Callers read that stream through
 * getClickEvents.
 */
package com.selmetec.youla.adapter

import android.content.Context
import com.selmetec.youla.adapter.delegate.VasPaymentTypeBlockDelegate
import com.selmetec.youla.adapter.delegate.VasPaymentTypeDelegate
import com.selmetec.youla.adapter.delegate.VasPaymentsTitleDelegate
import com.selmetec.youla.adapter.delegate.VasPlansBlockDelegate
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.ktx.getLayoutInflater
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

class VasPaymentTypeAdapter constructor(
    private val context: Context,
    private val imageLoader: ImageLoaderProvider
) : ListDelegationAdapter<List<AdapterItem>>() {

    /**
     * Hot stream with no replay: events pushed before a subscriber attaches are lost to it.
     */
    private val subject = PublishProcessor.create<UIEvent>()

    init {
        delegatesManager.addDelegate(
            VasPaymentsTitleDelegate(context.getLayoutInflater(), subject)
        )
        delegatesManager.addDelegate(
            VasPlansBlockDelegate(context.getLayoutInflater(), subject)
        )
        // Standalone payment cards get config 0, the full-width card. Cards inside the block
        // delegate below get config 1, the compact card with small margins.
        delegatesManager.addDelegate(
            VasPaymentTypeDelegate(
                context.getLayoutInflater(),
                imageLoader,
                PaymentTypeCardConfig.create(0),
                subject
            )
        )
        delegatesManager.addDelegate(
            VasPaymentTypeBlockDelegate(
                context.getLayoutInflater(),
                imageLoader,
                PaymentTypeCardConfig.create(1),
                subject
            )
        )
    }

    /**
     * Exposes the processor only as a Flowable, so callers read events through this method instead
     * of pushing them.
     */
    fun getClickEvents(): Flowable<UIEvent> {
        return subject
    }

}
