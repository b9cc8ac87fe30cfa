/*
 * Holder for a DeploymentItem.TariffB2bItem row. It finds the title, message and button views
 * once, bind copies the item's three texts into them, and a button press sends
 * DeploymentUiEvent.B2b to the consumer.
 */
package com.selmetec.youla.tariff.presentation.screen.deployment

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.features.tariff.R
import io.reactivex.functions.Consumer
import org.reactivestreams.Processor

class DeploymentItemB2bViewHolder(
    private val consumer: Consumer<UIEvent>,
    processor: Processor<UIEvent, UIEvent>,
    view: View
) : YViewHolder<DeploymentItem.TariffB2bItem>(view, processor) {

    private val titleTextView:TextView = view.findViewById(R.id.title_tv)
    private val messageTextView: TextView = view.findViewById(R.id.message_tv)
    private val actionBtnView: Button = view.findViewById(R.id.accent_button_view)

    init {
        // A new event is built on each click, and it does not depend on which item is bound.
        actionBtnView.setOnClickListener { consumer.accept(DeploymentUiEvent.B2b()) }
    }

    override fun bind(item: DeploymentItem.TariffB2bItem) {
        titleTextView.setText(item.title)
        messageTextView.setText(item.message)
        actionBtnView.setText(item.btnText)
    }
}
