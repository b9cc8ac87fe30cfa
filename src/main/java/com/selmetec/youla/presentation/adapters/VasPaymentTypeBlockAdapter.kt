/*
 * Adapter for a list of payment-type cards. Its one delegate draws each card with the given config
 * and forwards the card's UI events into the supplied processor.
 */
package com.selmetec.youla.presentation.adapters

import android.view.LayoutInflater
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.presentation.delegates.VasPaymentTypeDelegate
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
     * cardConfig is used only here, so it is not kept as a property.
     */
    init {
        delegatesManager.addDelegate(VasPaymentTypeDelegate(inflater, imageLoader, cardConfig, processor))
    }
}
