/*
 * Inner adapter for a horizontal or grouped set of payment cards. A single VasPaymentTypeDelegate
 * renders every item. It uses the card config and processor passed in by the parent, so events
 * join the parent's stream.
 */
package com.selmetec.youla.adapter

import android.view.LayoutInflater
import com.selmetec.youla.adapter.delegate.VasPaymentTypeDelegate
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.providers.ImageLoaderProvider
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import org.reactivestreams.Processor

class VasPaymentTypeBlockAdapter(
    private val inflater: LayoutInflater,
    private val imageLoader: ImageLoaderProvider,
    cardConfig: PaymentTypeCardConfig,
    private val processor: Processor<UIEvent, UIEvent>
) : ListDelegationAdapter<List<AdapterItem>>() {

    /**
     * Only one delegate is registered. Items that this delegate does not accept have no renderer
     * here.
     */
    init {
        delegatesManager.addDelegate(
            VasPaymentTypeDelegate(
                inflater,
                imageLoader,
                cardConfig,
                processor
            )
        )
    }

}
