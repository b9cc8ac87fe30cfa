/*
 * Shows a nested horizontal-divided list of payment types inside one row of an outer list. The
 * inner adapter gets the holder's image loader and the event processor, so clicks inside the
 * nested rows reach the same event stream as the outer list. A full bind hands the new payment
 * types to the adapter through updateItems. A payload bind first replaces the adapter's list and
 * only then dispatches the precomputed diff, so the adapter already holds the new data when the
 * change notifications arrive.
 */
package com.selmetec.youla.payment_services.presentation.view_holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.design.view.recycler.itemdecorator.DividerItemDecorator
import com.selmetec.youla.payment_services.R
import com.selmetec.youla.payment_services.models.presentation.VasPaymentTypesExpandedBlockItem
import com.selmetec.youla.payment_services.presentation.adapters.VasPaymentTypesExpandedBlockAdapter
import com.selmetec.youla.payment_services.presentation.adapters.VasPaymentTypesExpandedBlockPayload
import com.selmetec.youla.payment_services.presentation.item_animator.SlideRegionsItemAnimator
import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class VasPaymentTypesExpandedBlockViewHolder(
		itemView: View,
		processor: Processor<UIEvent, UIEvent>,
		private val imageLoader: ImageLoader
) : YViewHolder<VasPaymentTypesExpandedBlockItem>(itemView, processor) {

	private val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view)
	/**
	 * Although lazy, the adapter is built during init, because init reads it; imageLoader is
	 * already assigned by then because it is a constructor property.
	 */
	private val adapter: VasPaymentTypesExpandedBlockAdapter by lazy {
		createAdapter(
				this,
				processor
		)
	}

	init {
		recyclerView.adapter = adapter
		recyclerView.itemAnimator = SlideRegionsItemAnimator()
		recyclerView.addItemDecoration(
				DividerItemDecorator(com.selmetec.youla.base.design_resources.R.drawable.shape_divider_horizontal)
		)
	}

	private fun createAdapter(
			holder: VasPaymentTypesExpandedBlockViewHolder,
			processor: Processor<UIEvent, UIEvent>
	) = VasPaymentTypesExpandedBlockAdapter(holder.imageLoader, processor)

	override fun bind(item: VasPaymentTypesExpandedBlockItem) {
		adapter.updateItems(item.paymentTypes);
	}

	override fun bind(payloads: List<Payload>) {
		// Only the first payload is examined; an empty list or a payload of another type leaves
		// the nested list unchanged.
		val payload = payloads.firstOrNull() as? VasPaymentTypesExpandedBlockPayload
				?: return
		adapter.setItems(payload.item.paymentTypes)
		payload.diff.dispatchUpdatesTo(adapter)
	}

}
