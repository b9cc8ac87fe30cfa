/*
 * Plain list adapter holding one payment type delegate, built from the inflater, image loader,
 * card config and processor that the caller passes in.
 */
package com.selmetec.youla.payment_services.presentation.adapters

import android.view.LayoutInflater
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.payment_services.presentation.delegates.VasPaymentTypeDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import org.reactivestreams.Processor

/**
 * cardConfig is read only in init and is not kept as a property, unlike the other three arguments.
 */
class VasPaymentTypeBlockAdapter(val inflater: LayoutInflater, val imageLoader: ImageLoader, cardConfig: PaymentTypeCardConfig, val processor: Processor<UIEvent, UIEvent>) : ListDelegationAdapter<List<AdapterItem>>() {

	init {
		delegatesManager.addDelegate(
			VasPaymentTypeDelegate(inflater, imageLoader, cardConfig, processor)
		)
	}
}
