/*
 * Shows one description text row whose inflated root must itself be a TextComponent, since the
 * cast in the field initializer throws otherwise, and bind copies the item's description into it
 * through updateText.
 */
package com.selmetec.youla.payment_services.presentation.view_holders

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.payment_services.R
import com.selmetec.youla.payment_services.models.presentation.VasPaymentsDescriptionItem
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class VasPaymentsDescriptionViewHolder(
		parent: ViewGroup,
		processor: Processor<UIEvent, UIEvent>
) : YViewHolder<VasPaymentsDescriptionItem>(
		parent.inflate(R.layout.vas_item_vas_payments_description),
		processor
) {
	private val descriptionView: TextComponent = itemView as TextComponent

	override fun bind(item: VasPaymentsDescriptionItem) {
		descriptionView.updateText(item.description)
	}
}
