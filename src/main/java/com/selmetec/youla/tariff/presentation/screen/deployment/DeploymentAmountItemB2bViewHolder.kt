/*
 * Shows one B2B tariff row on the deployment amount screen and reports presses of its button. The
 * three views are looked up once at construction, and bind only copies the title, message and
 * button text from the item. The click listener, set in init, sends a
 * DeploymentAmountUiEvent.ItemClick.B2b to the consumer rather than to the processor passed to the
 * base class.
 */
package com.selmetec.youla.tariff.presentation.screen.deployment

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.tariff.presentation.screen.deployment_amount.DeploymentAmountItem
import com.selmetec.youla.tariff.presentation.screen.deployment_amount.DeploymentAmountUiEvent
import io.reactivex.functions.Consumer
import org.reactivestreams.Processor

class DeploymentAmountItemB2bViewHolder(
    private val consumer: Consumer<UIEvent>,
    processor: Processor<UIEvent, UIEvent>,
    view: View
) : YViewHolder<DeploymentAmountItem.TariffB2bItem>(view, processor) {

    private val titleTextView:TextView = view.findViewById(R.id.title_tv)
    private val messageTextView: TextView = view.findViewById(R.id.message_tv)
    private val actionBtnView: Button = view.findViewById(R.id.accent_button_view)

    init {
        // The event carries no data from the bound item, so the listener is installed once and
        // still holds when the holder is rebound to another item.
        actionBtnView.setOnClickListener { consumer.accept(DeploymentAmountUiEvent.ItemClick.B2b()) }
    }

    override fun bind(item: DeploymentAmountItem.TariffB2bItem) {
        titleTextView.setText(item.title)
        messageTextView.setText(item.message)
        actionBtnView.setText(item.btnText)
    }
}
