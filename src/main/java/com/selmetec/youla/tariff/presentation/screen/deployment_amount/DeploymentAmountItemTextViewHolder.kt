/*
 * Binds one selectable amount row. It shows a marker image only for the selected item, sets the
 * title and its colour resource, and reports taps as ItemClick.Amount carrying the item's meta.
 */
package com.selmetec.youla.tariff.presentation.screen.deployment_amount

import android.view.View
import android.widget.ImageView
import com.selmetec.youla.utils.ktx.setTextColorResource
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.presentation.screen.deployment_amount.DeploymentAmountItem.Text
import com.selmetec.youla.tariff.presentation.screen.deployment_amount.DeploymentAmountUiEvent.ItemClick
import io.reactivex.functions.Consumer
import org.reactivestreams.Processor

internal class DeploymentAmountItemTextViewHolder(
    private val eventConsumer: Consumer<UIEvent>,
    private val itemView: View,
    eventProcessor: Processor<UIEvent, UIEvent>
) : YViewHolder<Text>(itemView, eventProcessor) {

    private val imageView: ImageView = itemView.findViewById(R.id.image_view)
    private val textView: TextComponent = itemView.findViewById(R.id.text_view)

    override fun bind(item: Text) {
        // GONE rather than INVISIBLE, so unselected rows take no space for the marker image.
        imageView.visibility = if (item.isSelected) View.VISIBLE else View.GONE
        textView.setText(item.title)
        textView.setTextColorResource(item.textColor)
        // Set on every bind so that a recycled holder reports the meta of the item it now shows,
        // not a stale one.
        itemView.setOnClickListener { eventConsumer.accept(ItemClick.Amount(item.meta)) }
    }
}
