/*
 * View holder for a switch row that shows a title and description and reports switch changes and
 * help-icon taps as events on the shared processor. Tapping anywhere on the row toggles the
 * switch. The listener turns the switch back on whenever it is turned off, so in the view it stays
 * on, while the event still carries the false value. Updates from bind go through
 * setSwitchChecked, which detaches the listener so they emit no event.
 */
package com.selmetec.youla.payment_services.presentation.view_holders

import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.models.Payload
import com.selmetec.youla.payment_services.R
import com.selmetec.youla.payment_services.models.presentation.VasVkWorkCheckBoxItem
import com.selmetec.youla.payment_services.presentation.adapters.VasVkWorkCheckBoxItemPayload
import com.selmetec.youla.payment_services.presentation.model.PaymentTypeUIEvents
import com.selmetec.youla.utils.ktx.updateText
import org.reactivestreams.Processor

class VasPaymentVkWorkCheckBoxViewHolder(
    view: View,
    processor: Processor<UIEvent, UIEvent>,
) : YViewHolder<VasVkWorkCheckBoxItem>(view, processor) {

    private val titleComponent: TextComponent = itemView.findViewById(R.id.title_tc)
    private val descriptionComponent: TextComponent = itemView.findViewById(R.id.description_tc)
    private val switchCompat: SwitchCompat = itemView.findViewById(R.id.switch_cmpt)
    private val helpIcon: ImageView = itemView.findViewById(R.id.help_iv)

    init {
        view.setOnClickListener { onRootClick() }
        helpIcon.setOnClickListener {
            processor.onNext(PaymentTypeUIEvents.VkWorkHelpClick(holderItem.meta))
        }
    }

    private fun onRootClick() {
        switchCompat.toggle()
    }

    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        if (!isChecked)
            // This runs with the listener detached, so turning the switch back on sends no second
            // event.
            setSwitchChecked(true)
        processor.onNext(PaymentTypeUIEvents.VkWorkSwitchChecked(isChecked))
    }

    private fun setSwitchChecked(isChecked: Boolean) {
        // Detaching first keeps this change from calling checkedChangeListener and sending
        // VkWorkSwitchChecked.
        switchCompat.setOnCheckedChangeListener(null)
        switchCompat.isChecked = isChecked
        switchCompat.setOnCheckedChangeListener(checkedChangeListener)
    }

    override fun bind(item: VasVkWorkCheckBoxItem) {
        titleComponent.updateText(item.title)
        descriptionComponent.updateText(item.description)
        titleComponent.updateText(item.title)
        setSwitchChecked(item.isChecked)
    }

    override fun bind(payloads: List<Payload>) {
        // Only the first payload is checked; any others in the list are ignored.
        val payload = payloads.firstOrNull()
        if (payload is VasVkWorkCheckBoxItemPayload) {
            setSwitchChecked(payload.item.isChecked)
        }
    }
}
