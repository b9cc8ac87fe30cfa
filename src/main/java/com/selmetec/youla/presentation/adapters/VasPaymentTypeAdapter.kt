/*
 * Builds a delegation adapter for the payment-type list and routes UI events from all four
 * delegates into one shared PublishProcessor. A single subscription to getClickEvents therefore
 * receives events from every row type. Delegates are registered once, in init.
 */
package com.selmetec.youla.presentation.adapters

import android.content.Context
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.presentation.delegates.VasPaymentTypeBlockDelegate
import com.selmetec.youla.presentation.delegates.VasPaymentTypeDelegate
import com.selmetec.youla.presentation.delegates.VasPaymentsTitleDelegate
import com.selmetec.youla.presentation.delegates.VasPlansBlockDelegate
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.ktx.layoutInflater
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

/**
 * Payment type for vas (title, plans, payment types)
 */
class VasPaymentTypeAdapter(
        private val context: Context,
        private val imageLoader: ImageLoaderProvider
) : ListDelegationAdapter<List<AdapterItem>>() {
    /**
     * A PublishProcessor delivers only to current subscribers, so events emitted before
     * getClickEvents is subscribed are lost.
     */
    private val subject: PublishProcessor<UIEvent> = PublishProcessor.create()

    init {
        delegatesManager.addDelegate(VasPaymentsTitleDelegate(context.layoutInflater, subject))
        delegatesManager.addDelegate(VasPlansBlockDelegate(context.layoutInflater, subject))
        // The standalone payment card uses the full-width config (type 0), while the block of
        // cards uses the compact one (type 1).
        delegatesManager.addDelegate(VasPaymentTypeDelegate(context.layoutInflater, imageLoader, PaymentTypeCardConfig.create(0), subject))
        delegatesManager.addDelegate(VasPaymentTypeBlockDelegate(context.layoutInflater, imageLoader, PaymentTypeCardConfig.create(1), subject))
    }

    /**
     * Returned as a Flowable, so the declared type exposes only the subscribing side and not the
     * emitting side.
     */
    fun getClickEvents(): Flowable<UIEvent> = subject
}
