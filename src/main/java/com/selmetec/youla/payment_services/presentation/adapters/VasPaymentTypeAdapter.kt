/*
 * Builds the main adapter for the payment services screen from seven delegates. Every delegate
 * except the padding one receives the base adapter's processor, so their UI events share one
 * stream.
 */
package com.selmetec.youla.payment_services.presentation.adapters

import android.content.Context
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.getLayoutInflater
import com.selmetec.youla.payment_services.presentation.delegates.VasPaymentPadding16AdapterDelegate
import com.selmetec.youla.payment_services.presentation.delegates.VasPaymentTypeBlockDelegate
import com.selmetec.youla.payment_services.presentation.delegates.VasPaymentTypeDelegate
import com.selmetec.youla.payment_services.presentation.delegates.VasPaymentTypesExpandedBlockDelegate
import com.selmetec.youla.payment_services.presentation.delegates.VasPaymentsDescriptionDelegate
import com.selmetec.youla.payment_services.presentation.delegates.VasPaymentsTitleDelegate
import com.selmetec.youla.payment_services.presentation.delegates.VasPlansBlockDelegate
import com.selmetec.youla.presentation.adapters.BaseAdapter
import com.selmetec.youla.presentation.utils.plusAssign

class VasPaymentTypeAdapter(val context: Context, val imageLoader: ImageLoader) : BaseAdapter() {
	init {
		delegatesManager += VasPaymentsTitleDelegate(processor)
		delegatesManager += VasPaymentsDescriptionDelegate(processor)
		delegatesManager += VasPlansBlockDelegate(processor)
		// Standalone payment type cards use the big card config, while the block delegate below is
		// given the small one; each of the two gets its own inflater from
		// context.getLayoutInflater().
		delegatesManager += VasPaymentTypeDelegate(
			context.getLayoutInflater(),
			imageLoader,
			PaymentTypeCardConfig.create(bigCard),
			processor
		)
		delegatesManager += VasPaymentTypeBlockDelegate(
			context.getLayoutInflater(),
			imageLoader,
			PaymentTypeCardConfig.create(smallCard),
			processor
		)
		// The expanded block delegate takes no inflater or card config, only the image loader and
		// the processor.
		delegatesManager += VasPaymentTypesExpandedBlockDelegate(imageLoader, processor)
		delegatesManager += VasPaymentPadding16AdapterDelegate()
	}
}
